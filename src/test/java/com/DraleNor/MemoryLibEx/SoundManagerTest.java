/*
 * Tests SoundManager against Robolectric's SoundPool shadow. An effect plays only after it is
 * added under an ID. A looped play uses the music stream's volume and repeats forever. Effects
 * stay silent while the sounds preference is off. JUnit makes a new instance for each test, so the
 * manager and its pool are built fresh every time.
 */
package com.DraleNor.MemoryLibEx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	private static final int WIN = com.DraleNor.Memory.Egypt.R.raw.win;

	private final Context context = RuntimeEnvironment.getApplication();
	private final SoundManager manager = new SoundManager(context);
	/**
	 * The private mSoundPool is read by reflection so that the shadow can report which resources
	 * played.
	 */
	private final ShadowSoundPool pool = shadowOf((SoundPool) Screen.field(manager, "mSoundPool"));

	@Test
	public void playsAddedEffect() {
		manager.addSound(MemoryGame.SOUND_WIN, WIN);
		// No sound was added under SOUND_LOSE, so this plays nothing and does not throw.
		manager.playSound(MemoryGame.SOUND_LOSE);
		assertFalse(pool.wasResourcePlayed(WIN));
		manager.playSound(MemoryGame.SOUND_WIN);
		assertTrue(pool.wasResourcePlayed(WIN));
	}

	@Test
	public void loopPlaysAtStreamVolumeAndCanBeStopped() {
		AudioManager audio = context.getSystemService(AudioManager.class);
		// Sets the music stream to a third of its maximum; the loop's volume should follow it.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3, 0);
		manager.addSound(MemoryGame.SOUND_WIN, WIN);
		int stream = manager.playLoopedSound(MemoryGame.SOUND_WIN);
		ShadowSoundPool.Playback loop = pool.getResourcePlaybacks(WIN).get(0);
		// A loop count of -1 repeats until stopped.
		assertEquals(-1, loop.loop);
		// The maximum divided by 3 in integers lands only near a third, hence the 0.01 tolerance.
		assertEquals(1 / 3f, loop.leftVolume, 0.01);
		assertNotEquals(0, stream);
		manager.stopSound(stream);
	}

	@Test
	public void silentWhileSoundsAreOff() {
		// Written after the manager was built, so the setting is read when a sound plays, not when
		// the manager is made.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sounds", false).commit();
		manager.addSound(MemoryGame.SOUND_WIN, WIN);
		manager.playSound(MemoryGame.SOUND_WIN);
		assertFalse(pool.wasResourcePlayed(WIN));
	}
}
