/*
 * Drives the MemoryGame activity under Robolectric through its board, taps, timers, dialogs,
 * sounds and menu. Each test builds a fresh game with start(), which stores it for the helpers; a
 * test that changes a preference does so before start(). Taps go through the render view's touch
 * dispatch in camera coordinates, so they reach tiles the way a finger would. Game time moves only
 * when pass() idles the main looper, which runs the engine's posted update steps. Tile state is
 * read off ToggleSprite regions, and private fields are read through Screen.
 */
package com.DraleNor.MemoryLibEx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdView;
import com.heyzap.sdk.HeyzapButton;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Set by start() and read by every helper below, so a test calls start() before tapping or
	 * reading tiles.
	 */
	private MemoryGame game;

	/** Every raw track plays; longer than any test runs, so no loop ends during one. */
	@Before
	public void allMediaPlays() {
		// A duration of 1,000,000 ms and a preparation delay of 0, so prepare finishes at once for
		// any source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1_000_000, 0));
	}

	private MemoryGame start() {
		// setup() takes the activity through create, start and resume, so the board, timers and
		// music exist when this returns.
		return game = Robolectric.buildActivity(MemoryGame.class).setup().get();
	}

	private static void setting(String key, boolean value) {
		// commit() writes synchronously, so the value is already stored when a game started
		// afterwards reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, value).commit();
	}

	private static void pass(int seconds) {
		// Advances the looper clock and runs whatever falls due, including the engine's repeating
		// steps; no game time passes otherwise.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** A press on the render view at a point of the 480 x 854 camera. */
	private void tap(float x, float y) {
		View view = game.findViewById(777);
		// Scales camera coordinates to the view's pixels; for example, on a view 960 wide, x 226
		// becomes 452.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				x * view.getWidth() / 480, y * view.getHeight() / 854, 0));
	}

	private void tap(ToggleSprite tile) {
		// Aims 50 past the tile's top-left corner, well short of the next column, which starts 105
		// further on.
		tap(tile.getX() + 50, tile.getY() + 50);
	}

	private static boolean faceDown(ToggleSprite tile) {
		return tile.getTextureRegion() != tile.getIcon().iconTextureRegion;
	}

	private ToggleSprite partner(ToggleSprite tile) {
		for (ToggleSprite other : game.cells) {
			// Matches by the same Icon instance and fails the test when no second tile holds it.
			if (other != tile && other.getIcon() == tile.getIcon()) return other;
		}
		throw new AssertionError("no pair");
	}

	private ToggleSprite other(ToggleSprite tile) {
		for (ToggleSprite other : game.cells) {
			// Takes the first face-down tile whose icon differs from the given one, so it never
			// returns the given tile or an already turned tile.
			if (other.getIcon() != tile.getIcon() && faceDown(other)) return other;
		}
		throw new AssertionError("no other tile");
	}

	private void solve() {
		for (ToggleSprite tile : game.cells) {
			// A partner turned up earlier in the loop fails this check and is skipped, so each
			// pair is tapped exactly once.
			if (faceDown(tile)) {
				tap(tile);
				tap(partner(tile));
			}
		}
	}

	private ShadowSoundPool sounds() {
		// Reads the game's private soundManager and, inside it, its SoundPool, so that Robolectric
		// can report which raw resources were played.
		return shadowOf((SoundPool) Screen.field(Screen.field(game, "soundManager"), "mSoundPool"));
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String[] texts() {
		return Screen.texts(game.getEngine().getScene()).toArray(new String[0]);
	}

	@Test
	public void newBoardDealsTenPairsFaceDown() {
		start();
		assertEquals(Arrays.asList("Settings", "Level: 1", "Time Left: 100"), Arrays.asList(texts()));
		Map<Integer, Integer> pairs = new HashMap<Integer, Integer>();
		for (int i = 0; i < 20; i++) {
			ToggleSprite tile = game.cells[i];
			assertTrue(faceDown(tile));
			// Four columns 105 apart: tile 5 sits at x = 30 + 105 × 1 = 135 and y = 74 + 105 × 1 =
			// 179.
			assertEquals(30 + 105 * (i % 4), tile.getX(), 0);
			assertEquals(74 + 105 * (i / 4), tile.getY(), 0);
			// Counts tiles per icon ID; ten keys each seen twice means twenty tiles in ten pairs.
			pairs.merge(tile.getIcon().ID, 1, Integer::sum);
		}
		assertEquals(10, pairs.size());
		assertTrue(pairs.values().stream().allMatch(n -> n == 2));
		assertTrue(game.findViewById(888) instanceof AdView);
	}

	@Test
	public void matchingPairStaysFaceUpAndAddsBonus() {
		start();
		ToggleSprite first = game.cells[0];
		tap(first);
		assertFalse(faceDown(first));
		tap(partner(first));
		assertFalse(faceDown(first));
		assertFalse(faceDown(partner(first)));
		// The match adds a 5-second bonus to the starting 100.
		assertEquals(105, game.time);
		// A tap after a match must leave the matched pair face up, unlike the tap that follows a
		// mismatch.
		tap(other(first));
		assertFalse(faceDown(first));
	}

	@Test
	public void matchBonusOffKeepsTime() {
		setting("getmatchpoints", false);
		start();
		tap(game.cells[0]);
		tap(partner(game.cells[0]));
		assertEquals(100, game.time);
	}

	@Test
	public void mismatchTurnsBackOnNextTap() {
		start();
		ToggleSprite first = game.cells[0];
		ToggleSprite second = other(first);
		tap(first);
		tap(second);
		assertFalse(faceDown(first));
		assertFalse(faceDown(second));
		assertEquals(100, game.time);
		ToggleSprite third = other(first);
		tap(third);
		// The mismatched pair turns back only when the next tile is tapped, and that tile itself
		// turns face up.
		assertTrue(faceDown(first));
		assertTrue(faceDown(second));
		assertFalse(faceDown(third));
	}

	@Test
	public void matchPlaysIconsOwnSoundElseSharedOne() {
		start();
		Icon own = null, plain = null;
		for (Icon icon : new ThemeManager(game).getIcons()) {
			// Keeps the last icon with its own match sound and the last without one; the theme
			// needs both, or own or plain stays null.
			if (icon.MatchSound != null) own = icon; else plain = icon;
		}
		game.doMatch(own);
		assertTrue(sounds().wasResourcePlayed(RuntimeEnvironment.getApplication().getResources()
				.getIdentifier(own.MatchSound, "raw", game.getPackageName())));
		// The icon's own sound replaces the shared match sound rather than adding to it.
		assertFalse(sounds().wasResourcePlayed(com.DraleNor.Memory.Egypt.R.raw.match));
		game.doMatch(plain);
		assertTrue(sounds().wasResourcePlayed(com.DraleNor.Memory.Egypt.R.raw.match));
	}

	@Test
	public void lastPairCompletesLevelAndNextLevelHasNinetySeconds() {
		start();
		solve();
		assertTrue(sounds().wasResourcePlayed(com.DraleNor.Memory.Egypt.R.raw.win));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		LinearLayout root = dialog.findViewById(R.id.layout_root);
		// The ad is the last child of the dialog's root layout; whether it has a background tells
		// a requested banner from a destroyed one.
		AdView ad = (AdView) root.getChildAt(root.getChildCount() - 1);
		assertNotNull(ad.getBackground());
		// 151 seconds is more than the 150 left, so if the dialog is still the latest one, the
		// countdown did not run out while it was open.
		pass(151);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertNull(ad.getBackground());
		assertEquals(2, game.currentLevel);
		// Level 2 starts with 90 seconds, 10 fewer than level 1.
		assertEquals(Arrays.asList("Settings", "Level: 2", "Time Left: 90"), Arrays.asList(texts()));
		assertTrue(faceDown(game.cells[0]));
		// Fixes the counts after the level change at 5 managed textures and 1 managed font, so
		// building level 2 must not leave more loaded.
		assertEquals(5, ((Set<?>) Screen.field(game.getEngine().getTextureManager(), "mTexturesManaged")).size());
		assertEquals(1, ((List<?>) Screen.field(game.getEngine().getFontManager(), "mFontsManaged")).size());
	}

	@Test
	public void heyzapButtonChecksInWithItsMessage() {
		start();
		solve();
		HeyzapButton button = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.button_heyzap);
		// 150 is the starting 100 plus ten 5-second match bonuses; no time passes because solve()
		// taps without idling the looper.
		String message = "I just finished Level 1 of Memory Egypt with 150 seconds left!";
		assertEquals(message, button.getCheckinMessage());
		button.performClick();
		// The check-in is seen through the line the HeyzapLib stub logs under its tag.
		assertTrue(ShadowLog.getLogsForTag("HeyzapLib").stream().anyMatch(log -> log.msg.contains(message)));
	}

	@Test
	public void timeLimitNeverDropsBelowThirty() {
		start();
		// The level is set directly and the board is rebuilt through the restart item, so the
		// limit is computed for level 9.
		game.currentLevel = 9;
		Menu menu = new RoboMenu(game);
		game.onCreateOptionsMenu(menu);
		game.onOptionsItemSelected(menu.findItem(R.id.gamerestart));
		assertEquals(30, game.time);
	}

	@Test
	public void countdownRunsOutAndRetryRebuildsLevel() {
		start();
		ToggleSprite picked = game.cells[0];
		// This tile is left face up, to show that the retry deals a fresh face-down board.
		tap(picked);
		MediaPlayer music = (MediaPlayer) Screen.field(game, "mediaPlayer");
		pass(1);
		// One second is eight engine steps of 125 ms; texts()[2] is the countdown, after
		// "Settings" and the level.
		assertEquals("Time Left: 99", texts()[2]);
		// 101 seconds in all, one past the 100-second limit.
		pass(100);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Out of Time!", shadowOf(dialog).getMessage());
		assertTrue(sounds().wasResourcePlayed(com.DraleNor.Memory.Egypt.R.raw.lose));
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(music).getState());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("Settings", "Level: 1", "Time Left: 100"), Arrays.asList(texts()));
		assertEquals(100, game.time);
		// A face-down tile on the rebuilt board still matches its partner, which shows that taps
		// reach the new tiles.
		ToggleSprite fresh = other(picked);
		tap(fresh);
		tap(partner(fresh));
		assertFalse(faceDown(fresh));
	}

	@Test
	public void outOfTimeDoneClosesGame() {
		start();
		pass(101);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void endlessModeHasNoTimer() {
		setting("endless", true);
		start();
		assertEquals(Arrays.asList("Settings", "Level: 1"), Arrays.asList(texts()));
		pass(200);
		// 200 seconds pass with neither the clock moving nor any dialog appearing.
		assertEquals(100, game.time);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void musicAndCountdownFollowPauseAndResume() {
		ActivityController<MemoryGame> controller = Robolectric.buildActivity(MemoryGame.class).setup();
		MediaPlayer music = (MediaPlayer) Screen.field(controller.get(), "mediaPlayer");
		assertTrue(music.isLooping());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
		pass(5);
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(music).getState());
		pass(5);
		controller.resume();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
		// Only the 5 seconds before the pause count, so 100 − 5 = 95; the 5 seconds spent paused
		// do not.
		assertEquals(95, controller.get().time);
	}

	@Test
	public void musicOffPlaysNothing() {
		setting("music", false);
		assertNull(Screen.field(start(), "mediaPlayer"));
	}

	@Test
	public void optionsMenuItems() {
		start();
		Menu menu = new RoboMenu(game);
		game.onCreateOptionsMenu(menu);
		assertEquals(5, menu.size());
		game.onOptionsItemSelected(menu.findItem(R.id.gamesettings));
		assertEquals(Settings.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		game.onOptionsItemSelected(menu.findItem(R.id.gameabout));
		assertEquals(About.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		game.onOptionsItemSelected(menu.findItem(R.id.gamemoreapps));
		Intent market = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:\"DraleNor\"", market.getDataString());
		pass(3);
		Scene board = game.getEngine().getScene();
		game.onOptionsItemSelected(menu.findItem(R.id.gamerestart));
		// Restart swaps in a new Scene and resets the clock to 100.
		assertNotSame(board, game.getEngine().getScene());
		assertEquals(100, game.time);
		game.onOptionsItemSelected(menu.findItem(R.id.gamequit));
		assertTrue(game.isFinishing());
	}

	@Test
	public void tapOnSettingsBarOpensSettings() {
		start();
		// A point in camera coordinates that falls on the settings bar.
		tap(226, 670);
		assertEquals(Settings.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
