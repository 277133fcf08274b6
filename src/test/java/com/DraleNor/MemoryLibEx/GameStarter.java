/*
 * Boots the app as the launcher would and prints what the player first sees. It resolves the
 * package's launch intent and starts that activity. It then advances the main looper by two
 * seconds so that the splash's delayed step runs, and starts whatever activity the splash asked
 * for. Last, it counts the tiles on the engine's scene and how many show their back, and searches
 * the window's view tree for an ad banner.
 */
package com.DraleNor.MemoryLibEx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: the launcher activity, 2 seconds of splash, then the activity
 * it starts. Prints what the game shows. Run with: mvn -B -q test -Dtest=GameStarter
 */
@RunWith(RobolectricTestRunner.class)
public class GameStarter {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry; Screen.start turns its
		// component name into the activity class.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Screen.start(launch);
		System.out.println("Launcher: " + splash.getClass().getSimpleName());
		// Without this wait the splash has started nothing yet, and getNextStartedActivity would
		// give null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Activity game = Screen.start(shadowOf(splash).getNextStartedActivity());
		System.out.println("Splash finished: " + splash.isFinishing() + "; started " + game.getClass().getSimpleName());
		Entity scene = ((BaseGameActivity) game).getEngine().getScene();
		System.out.println("Texts: " + Screen.texts(scene));
		int tiles = 0, faceDown = 0;
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChild(i) instanceof ToggleSprite) {
				ToggleSprite tile = (ToggleSprite) scene.getChild(i);
				tiles++;
				// The comparison is by reference: any region other than the icon's own face region
				// counts as face down.
				if (tile.getTextureRegion() != tile.getIcon().iconTextureRegion) faceDown++;
			}
		}
		System.out.println("Tiles: " + tiles + ", face down: " + faceDown);
		System.out.println("Ad banner in layout: " + hasAd(game.getWindow().getDecorView()));
	}

	/**
	 * Searches the view tree depth first, stops at the first AdView, and gives false for a leaf
	 * that is not one.
	 */
	private static boolean hasAd(View view) {
		if (view instanceof AdView) return true;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (hasAd(((ViewGroup) view).getChildAt(i))) return true;
			}
		}
		return false;
	}
}
