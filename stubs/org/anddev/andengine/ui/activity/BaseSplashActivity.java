// Stand-in for AndEngine's BaseSplashActivity: shows the splash picture, then after its duration
// starts the follow-up activity and finishes.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseSplashActivity extends BaseGameActivity {
	private IBitmapTextureAtlasSource mSplashSource;
	private TextureRegion mSplashTextureRegion;

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract float getSplashDuration();

	protected abstract float getSplashScaleFrom();

	@Override
	public Engine onLoadEngine() {
		mSplashSource = onGetSplashTextureAtlasSource();
		final Camera camera = new Camera(0, 0, mSplashSource.getWidth(), mSplashSource.getHeight());
		return new Engine(new EngineOptions(true, getScreenOrientation(), new FillResolutionPolicy(), camera));
	}

	@Override
	public void onLoadResources() {
		final BitmapTextureAtlas atlas = new BitmapTextureAtlas(mSplashSource.getWidth(), mSplashSource.getHeight(), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mSplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(atlas, mSplashSource, 0, 0);
		mEngine.getTextureManager().loadTexture(atlas);
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
		final Sprite splash = new Sprite(0, 0, mSplashTextureRegion);
		// The sprite keeps this scale for the whole duration; AndEngine's splash scene animates
		// the scale and fades the picture.
		splash.setScale(getSplashScaleFrom());
		scene.attachChild(splash);
		scene.registerUpdateHandler(new TimerHandler(getSplashDuration(), false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				startActivity(new Intent(BaseSplashActivity.this, getFollowUpActivity()));
				finish();
			}
		}));
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
}
