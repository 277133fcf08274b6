package com.DraleNor.MemoryLibEx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
	private final ShadowSoundPool pool = shadowOf((SoundPool) Screen.field(manager, "mSoundPool"));

	@Test
	public void playsAddedEffect() {
		manager.addSound(MemoryGame.SOUND_WIN, WIN);
		manager.playSound(MemoryGame.SOUND_LOSE);
		assertFalse(pool.wasResourcePlayed(WIN));
		manager.playSound(MemoryGame.SOUND_WIN);
		assertTrue(pool.wasResourcePlayed(WIN));
	}

	@Test
	public void silentWhileSoundsAreOff() {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sounds", false).commit();
		manager.addSound(MemoryGame.SOUND_WIN, WIN);
		manager.playSound(MemoryGame.SOUND_WIN);
		assertFalse(pool.wasResourcePlayed(WIN));
	}
}
