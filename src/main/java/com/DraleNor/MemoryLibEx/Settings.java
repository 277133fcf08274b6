/*
 * Shows a preferences screen built from the settings XML resource and offers static readers for
 * four on/off options. The readers take any Context and read the app's default shared preferences
 * directly, so they work whether or not this screen was ever opened. A key that was never stored
 * yields its default below.
 */
package com.DraleNor.MemoryLibEx;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Settings extends PreferenceActivity {
	
	private static final String OPT_SOUND = "sounds";	
	private static final String OPT_MUSIC = "music";
	private static final String OPT_ENDLESS = "endless";
	private static final String OPT_MATCHBONUS = "getmatchpoints";
	
	/**
	 * Sound, music and match bonus start on; endless mode starts off.
	 */
	private static final boolean OPT_SOUND_DEF = true;
	private static final boolean OPT_MUSIC_DEF = true;
	private static final boolean OPT_ENDLESS_DEF = false;
	private static final boolean OPT_MATCHBONUS_DEF = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		
		// Forces portrait so the screen does not rotate with the device.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
		
	
	public static boolean getMusic(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(OPT_MUSIC,OPT_MUSIC_DEF);
	}
	public static boolean getSound(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(OPT_SOUND, OPT_SOUND_DEF);
	}	
	public static boolean getEndlessMode(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(OPT_ENDLESS, OPT_ENDLESS_DEF);
	}
	
	public static boolean getMatchBonus(Context c) {
		return PreferenceManager.getDefaultSharedPreferences(c).getBoolean(OPT_MATCHBONUS, OPT_MATCHBONUS_DEF);
	}
}
