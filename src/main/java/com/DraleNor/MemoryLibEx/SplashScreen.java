/*
 * Shows the splash image in portrait for two seconds, growing from 30% of its size, then starts
 * MemoryGame. The AndEngine base splash activity calls these overrides and handles the timing and
 * the switch to the follow-up activity.
 */
package com.DraleNor.MemoryLibEx;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class SplashScreen extends BaseSplashActivity {
	
	private static final float SPLASH_DURATION = 2; // 2 seconds
	private static final float SPLASH_SCALE_FROM = 0.3f; // 30% size
	
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}

	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
		// The path is relative to the app's assets folder.
		return new AssetBitmapTextureAtlasSource(this, "gfx/splash.png");
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {		
		return MemoryGame.class;
	}

	@Override
	protected float getSplashDuration() {
		return SPLASH_DURATION;
	}

	@Override
	protected float getSplashScaleFrom() {
		return SPLASH_SCALE_FROM;
	}

}
