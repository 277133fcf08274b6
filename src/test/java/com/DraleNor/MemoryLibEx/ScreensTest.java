/*
 * Checks the screens around the game: the splash timing, the Settings defaults and check boxes,
 * About's texts and FinishLevel's title. Each activity is started through Screen.start, with an
 * explicit intent, or with the launch intent for the splash.
 */
package com.DraleNor.MemoryLibEx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceScreen;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private <T extends Activity> T start(Class<T> type) throws Exception {
		return Screen.start(new Intent(context, type));
	}

	@Test
	public void splashStartsGameAfterTwoSeconds() throws Exception {
		Activity splash = Screen.start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		assertTrue(splash instanceof SplashScreen);
		// 1875 ms is 125 ms short of two seconds, so nothing may start yet; the next 125 ms reach
		// exactly 2000 and must start the game.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1875));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(125));
		assertEquals(MemoryGame.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void settingsGiveDefaultsUntilCheckBoxesStoreChoice() throws Exception {
		// With nothing stored yet, sound, music and the match bonus default to on and endless mode
		// to off.
		assertTrue(Settings.getSound(context));
		assertTrue(Settings.getMusic(context));
		assertFalse(Settings.getEndlessMode(context));
		assertTrue(Settings.getMatchBonus(context));
		PreferenceScreen screen = start(Settings.class).getPreferenceScreen();
		// The screen holds exactly these four check boxes.
		assertEquals(4, screen.getPreferenceCount());
		for (String key : new String[] {"endless", "getmatchpoints", "sounds", "music"}) {
			((CheckBoxPreference) screen.findPreference(key)).performClick(screen);
		}
		assertFalse(Settings.getSound(context));
		assertFalse(Settings.getMusic(context));
		assertTrue(Settings.getEndlessMode(context));
		assertFalse(Settings.getMatchBonus(context));
	}

	@Test
	public void aboutShowsTitleAndText() throws Exception {
		About about = start(About.class);
		// Both texts must equal the string resources exactly.
		assertEquals(context.getString(R.string.about_title), ((TextView) about.findViewById(R.id.about_title)).getText().toString());
		assertEquals(context.getString(R.string.about_text), ((TextView) about.findViewById(R.id.about_content)).getText().toString());
	}

	@Test
	public void finishLevelSetTextSetsTitle() throws Exception {
		FinishLevel screen = start(FinishLevel.class);
		screen.setText("Level 3 done");
		assertEquals("Level 3 done", ((TextView) screen.findViewById(R.id.nextlevel_title)).getText().toString());
	}
}
