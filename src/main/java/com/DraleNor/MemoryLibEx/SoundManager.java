package com.DraleNor.MemoryLibEx;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Plays short effects, looked up by an index the caller chooses, at the music stream's volume.
 * Nothing plays while the sound setting is off or the index was never added.
 */
public class SoundManager {
	private SoundPool mSoundPool;
	private AudioManager  mAudioManager;
	private Context mContext;
	private HashMap<Integer, Integer> mSoundPoolMap;
	
	public SoundManager(Context theContext) 
	{
		mContext = theContext;
		// Allows up to 24 streams at once on the music stream.
		mSoundPool = new SoundPool(24, AudioManager.STREAM_MUSIC, 0);
    	mSoundPoolMap = new HashMap<Integer, Integer>();
    	mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	}
	
	public void addSound(int Index,int SoundID)
	{
		// Loading is asynchronous, so playing right after adding may be silent. Adding an index
		// again replaces its earlier sound.
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
	}
	 
	public void playSound(int index)
	{
		if (Settings.getSound(mContext) && mSoundPoolMap.containsKey(index))
        {
			float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        	mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
        }
	}
	
	/** Returns the stream to hand to stopSound, or 0 when nothing plays. */
	public int playLoopedSound(int index)
	{
		if (Settings.getSound(mContext) && mSoundPoolMap.containsKey(index))
        {
			float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ (float) mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        	// A loop count of -1 repeats the sound until it is stopped.
        	return mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);
        }
		return 0;
	}
	
	public void stopSound(int streamID)
	{
		mSoundPool.stop(streamID);
	}
	
	public void release()
	{
		mSoundPool.release();
	}
}
