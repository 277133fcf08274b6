/*
 * An Android memory-matching game that runs an AndEngine scene inside a view layout that also
 * holds a banner ad. onLoadScene builds each board: it picks a random theme, loads the background,
 * gradient header, font, settings button and tile textures, and deals ten icon pairs into a
 * 20-cell grid at random. Tile touches go through the handler made in CreateToggleSprite, which
 * tracks up to two face-up picks in selectFirst and selectSecond, calls doMatch on a pair and
 * FinishLevel once no tile shows its back. A one-second TimerHandler counts time down unless
 * endless mode is on, and at zero posts mTimesUp to show the out-of-time dialog. Initialize
 * rebuilds the whole scene for a restart, a retry or the next level.
 */
package com.DraleNor.MemoryLibEx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.heyzap.sdk.HeyzapButton;
import com.heyzap.sdk.HeyzapLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.decorator.LinearGradientFillBitmapTextureAtlasSourceDecorator;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.decorator.shape.RectangleBitmapTextureAtlasSourceDecoratorShape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MemoryGame  extends LayoutGameActivity  {

    // ===========================================================
    // Constants
    // ===========================================================
    private static final int CAMERA_WIDTH = 480;
    /**
     * Together with CAMERA_WIDTH, this is the fixed scene size in pixels. FillResolutionPolicy
     * stretches it to the screen, so every position set below is in these units.
     */
    private static final int CAMERA_HEIGHT = 854;
    /**
     * Sets both the size of each slot in the tile atlas and the on-screen size of each tile; the
     * grid adds a 5 pixel gap to it.
     */
    private static final int ICON_WIDTH = 100;
    /**
     * A 512x512 tile atlas with 100 pixel slots fits five icons per row, so the eleven tile images
     * (back plus ten faces) use rows at y 0, 100 and 200.
     */
    private static final int TEXTURE_WIDTH = 512;
    private static final int TEXTURE_HEIGHT = 512;
    public static final int TIMER_INTERVAL = 1000;
    /**
     * These three are the view ids set in onSetContentView and returned by getLayoutID and
     * getRenderSurfaceViewID.
     */
    private static final int LAYOUT_ID    = 800;
    private static final int RENDER_ID    = 777;
    private static final int AD_ID    = 888;
    /**
     * These are keys in the SoundManager table. AddIconSounds stores each icon's match sound in
     * the same table, under the icon's ID.
     */
    public static final int SOUND_MUSIC = 101;
    public static final int SOUND_SELECT = 102;
    public static final int SOUND_MATCH = 103;
    public static final int SOUND_LOSE = 104;
    public static final int SOUND_WIN = 105;
    
    /**
     * The countdown for a level starts at 100 - (level - 1) * 10 seconds, with a floor of 30.
     * Level 1 gets 100, level 5 gets 60, and level 9 would get 20, which is raised to 30.
     */
    public int currentLevel = 1;
    public int time = 100;
    /**
     * Holds the starting value of time for the current board.
     */
    public int maxTime = 100;
	/**
	 * Height of the gradient header. The background is pushed down by it, and the settings button
	 * is placed relative to it.
	 */
	private final float barheight = 54;
    
    // ===========================================================
    // Fields
    // ===========================================================

    private Camera mCamera;
    
    // Background
    private Sprite mBackground;
    private BitmapTextureAtlas mBackgroundTexture;
    private TextureRegion mBackgroundTextureRegion;
    
    // Header
    private Sprite mHeader;
    private BitmapTextureAtlas mGradientTexture;
    private TextureRegion mGradientTextureRegion;
    
    // Tiles
    private BitmapTextureAtlas mTileTexture;
        
    /**
     * Index 0 holds the tile back, and indexes 1 to 10 hold the ten face icons of the current
     * board. The back's texture region marks a tile as face down.
     */
    private List<Icon> activeIcons;
    /**
     * Each of the 20 slots holds one tile, and each face icon appears in exactly two slots.
     */
    public ToggleSprite[] cells;

    /**
     * The first face-up tile of the current turn, and below it the second. Both are null between
     * turns.
     */
    private ToggleSprite selectFirst = null;
    private ToggleSprite selectSecond = null;
    
    // Text
    private BitmapTextureAtlas mFontTexture;
    private Font mFont;
    private ChangeableText textLevel;
    private ChangeableText textTimer;
    private ChangeableText textSettings;
    
    // Banner
    private AdView adView = null;
    private Timer timer;
    
    // Settings Icon
    private BitmapTextureAtlas mSettingsTexture;
    private TextureRegion mSettingsTextureRegion;
    private Sprite mSettings;
    
    /**
     * The manager is built once, in the first onLoadScene, and kept across boards unless it has no
     * icons.
     */
    private Theme currentTheme;
    private ThemeManager manager = null;
    private SoundManager soundManager;
    /**
     * The current looping music track, or null when none has been created for this board.
     */
    private MediaPlayer mediaPlayer = null;
    
    /**
     * Replaced by each onLoadScene. While it is still null, onResumeGame knows no board has been
     * built yet.
     */
    private TimerHandler timerHandler = null;
    /**
     * Created with the activity, so the out-of-time dialog runs from this handler's thread rather
     * than from the engine's timer callback.
     */
    private Handler mHandler = new Handler();
    
    /**
     * The timer callback skips its tick while this is true. That happens during Initialize and
     * between onPauseGame and onResumeGame.
     */
    private Boolean isPaused = false;
    // ===========================================================
    // Constructors
    // ===========================================================


    public MemoryGame() {

    }

    /**
     * The ad view, the music and the sounds are released before the activity tears down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (soundManager != null) {
            soundManager.release();
        }
            
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
    
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true; only an item id not listed below makes the method return false.
        boolean handled = true;
            
        // Handle item selection
        if  (item.getItemId() == R.id.gamesettings) {
            startActivity(new Intent(this, Settings.class));

        } else if (item.getItemId() == R.id.gamerestart) {
            // Restart rebuilds the board at the same level, because Initialize leaves currentLevel
            // unchanged.
            Initialize();
        }
        else if (item.getItemId() == R.id.gamequit) {
            finish();
        }
        else if (item.getItemId() == R.id.gameabout) {
            
    	   Intent i = new Intent(getApplicationContext(), About.class);
           startActivity(i);
        } else if (item.getItemId() == R.id.gamemoreapps) {
            // The publisher name is wrapped in quotes, so the store search matches the whole name
            // as one phrase.
            String val = "market://search?q=pub:\"" + this.getResources().getString(R.string.publisher_name)+ "\"";
            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
               .setData(Uri.parse(val));
            this.startActivity(goToMarket); 
  
        }
        else
        {
            handled = false;
        }
            
        return handled;
    }
    
    public void playSound(int index)
    {
    	soundManager.playSound(index);
 
    }
    
    /**
     * Registers each icon's optional match sound under the icon's ID, so doMatch can later play it
     * by that ID.
     */
    private void AddIconSounds()
    {
        List<Icon> icons = manager.getIcons();
        
        for(Icon icon : icons) {
        	if (icon.MatchSound != null && icon.MatchSound.length() > 0) 
        		AddSound(icon.ID, icon.MatchSound);
        }
    }
    
    private void AddSound(int index, String soundName)
    {
        // getIdentifier returns 0 when no raw resource has this name, and the sound is then
        // silently left out.
        int resid = getResources().getIdentifier(soundName, "raw", this.getPackageName());
        
        if (resid != 0) {
        	soundManager.addSound(index,resid);
        }
    }
    
    private void PlayRandomTrack()
    {
    	// The track name is resolved to a raw resource and played through a looping MediaPlayer.
    	// Playback starts only when the music setting is on; otherwise the player is created but
    	// stays idle.
    	String track = manager.getRandomTrack();
    	
    	if (track != null && track != "") {
    		int resid = getResources().getIdentifier(track, "raw", this.getPackageName());
    		
    		if (resid != 0) {
    			// MediaPlayer.create returns null when the resource can't be prepared, so the
    			// check below guards the setup.
    			mediaPlayer = MediaPlayer.create(getApplicationContext(), resid);
    			
    			if (mediaPlayer != null) {
    				mediaPlayer.setLooping(true);
    				
	    			if (Settings.getMusic(getApplicationContext()))
	    				mediaPlayer.start();
    			}
    		}
    	}
    }
    
    private void Initialize()
    {
    	HeyzapLib.load(this, false);
    	
		// Stops the countdown from ticking while the board is rebuilt.
		isPaused = true;
		// A tile picked on the old board must not pair with one on the new board.
		selectFirst = selectSecond = null;
		// The old board's textures are unloaded once the new scene is in, and its font is let go.
		BitmapTextureAtlas[] oldTextures = { mBackgroundTexture, mGradientTexture, mFontTexture, mSettingsTexture, mTileTexture };
		// Font textures are dropped here because onLoadScene creates and loads a new font for the
		// new theme.
		this.getEngine().getFontManager().clear();
		
    	// The old atlases must be captured above before this call, because onLoadScene overwrites
    	// every texture field. It also resets time from currentLevel, and since the old
    	// TimerHandler was registered on the old scene, setScene ends the old countdown.
    	Scene scene = this.onLoadScene();
        mEngine.setScene(scene);
        this.mEngine.getTextureManager().unloadTextures(oldTextures);
        
        isPaused = false;
    }
    
    @Override
    public void onResumeGame() {
       super.onResumeGame();

	   // Resumes the paused track if there is one; otherwise it starts a fresh random track.
	   if (Settings.getMusic(getApplicationContext())) {
			if (mediaPlayer != null) 
				mediaPlayer.start();
			else 
				PlayRandomTrack();
       }

 	   if (Settings.getEndlessMode(getApplicationContext()) == false)
 	   {
 		   if (timerHandler == null) {
 			   // When endless mode is off and no scene has built its countdown yet, resuming sets
 			   // the countdown to the full limit for the current level.
 			   time = 100 - ((currentLevel - 1) * 10);
 			   if (time < 30) time = 30;
 			   maxTime = time;
 		   }

 	   }
 	   else
 	   {
 		   textTimer.setText("");
 	   }
 	   
 	   isPaused = false;
    }
    
    @Override
    public void onPauseGame() {
       
    	super.onPauseGame();
       	// Ticks stop here. The track is only paused, not released, so onResumeGame continues the
       	// same track.
       	isPaused = true;
		
		if (mediaPlayer != null)
    		mediaPlayer.pause();
    }

    // ===========================================================
    // OnCreate and Resources
    // ===========================================================

    @Override
    public Engine onLoadEngine() {

        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
    
        // Full-screen portrait engine. FillResolutionPolicy stretches the 480x854 camera to the
        // whole surface without keeping its aspect ratio.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), mCamera));
    }

    /**
     * All loading happens in onLoadScene instead, which Initialize calls again for every new board
     * and theme.
     */
    @Override
    public void onLoadResources() {

    }



    @Override
    public Scene onLoadScene() {

    	// The previous board's track is stopped and released. Because mediaPlayer becomes null,
    	// the music step near the end of this method starts a new random track.
    	if (mediaPlayer != null) {
    		try {
    			mediaPlayer.stop();
    			mediaPlayer.release();
        		mediaPlayer = null;
    		}
    		catch (Exception ex)
    		{
    			
    		}
    	}
     	// Example: at level 4 this gives 100 - 30 = 70 seconds.
     	time = 100 - ((currentLevel - 1) * 10);
		if (time < 30) time = 30;
		maxTime = time;
		
        Scene scene = new Scene();
        
        scene.setBackground(new ColorBackground(0, 0, 0));
        
        // Sounds are registered only when the manager is built, so later boards reuse the same
        // SoundManager.
        if (manager == null || (manager != null && manager.getIcons().size() == 0)) {
	        manager = new ThemeManager(this);
	        
	        soundManager = new SoundManager(this);
	        AddSound(SOUND_SELECT, manager.selectSound);
	        AddSound(SOUND_MATCH, manager.matchSound);
	        AddSound(SOUND_LOSE, manager.loseSound);
	        AddSound(SOUND_WIN, manager.winSound);
	
	        AddIconSounds();
        }
        
        // Each new board, including a restart or retry, picks a random theme. The theme decides
        // the background, gradient, font colour, tile back and icons.
        currentTheme = manager.getRandomTheme();
        
        Typeface font = Typeface.createFromAsset(getAssets(),"fonts/dsb.ttf");

        String backgroundName = currentTheme.Background;
        
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // The background image is placed at 0,0 in a 512x1024 atlas, so it has to fit within that
        // size.
        mBackgroundTexture = new BitmapTextureAtlas(512, 1024, TextureOptions.DEFAULT);
        
        mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBackgroundTexture, this, backgroundName, 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mBackgroundTexture);
        
        mBackground = new Sprite(0,0, mBackgroundTextureRegion);
        // Moves the background down by the header height, so the header doesn't cover its top
        // edge.
        mBackground.setPosition(0, barheight);
        
        scene.setBackground(new SpriteBackground(mBackground));

        // Setup Header
        mGradientTexture = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
      	// The gradient is drawn into a 480x54 blank source, which fits in the 512x64 atlas.
      	// Color.parseColor throws if a theme colour string can't be parsed.
      	final EmptyBitmapTextureAtlasSource bmp = new EmptyBitmapTextureAtlasSource(CAMERA_WIDTH, (int)barheight);
      	final LinearGradientFillBitmapTextureAtlasSourceDecorator lgSource = 
      		new LinearGradientFillBitmapTextureAtlasSourceDecorator(bmp,
      			    new RectangleBitmapTextureAtlasSourceDecoratorShape(),
      				Color.parseColor(currentTheme.GradientStart), 
      				Color.parseColor(currentTheme.GradientEnd), 
      				LinearGradientFillBitmapTextureAtlasSourceDecorator.LinearGradientDirection.TOP_TO_BOTTOM);
       		
      	this.mGradientTextureRegion 
      		= BitmapTextureAtlasTextureRegionFactory.createFromSource(mGradientTexture, lgSource, 0, 0);
      	
        this.mEngine.getTextureManager().loadTexture(this.mGradientTexture);

        // Sized to the full camera width and the bar height. Dithering is switched on when it is
        // drawn to soften banding in the gradient.
        mHeader = new Sprite(0,0, CAMERA_WIDTH, barheight,mGradientTextureRegion) {
        	@Override
        	protected void onInitDraw(final GL10 pGL) {
        		super.onInitDraw(pGL);
        		GLHelper.enableDither(pGL);
        	}
        };
        
        // The font atlas is loaded, then the 30 pixel anti-aliased font is built on it in the
        // theme's font colour and registered with the font manager.
        this.mFontTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR);
        this.getEngine().getTextureManager().loadTexture(this.mFontTexture);

        this.mFont = new Font(this.mFontTexture, font, 30, true, Color.parseColor(currentTheme.FontColor));
        
        this.getEngine().getFontManager().loadFont(this.mFont);
        
        // The last argument caps the text length. "Level: XX" allows 9 characters here, and "Time
        // Left: XXXX" allows 15 for the timer.
        textLevel = new ChangeableText(30,10,mFont,
                getResources().getString(R.string.label_level) + Integer.toString(currentLevel),
                "Level: XX".length());
        
        // Attached to the header further down only when endless mode is off.
        textTimer = new ChangeableText(260,10,mFont,
        				"Time Left: " + Integer.toString(time), 
        				"Time Left: XXXX".length());

        
        mHeader.attachChild(textLevel);
                
        mSettingsTexture = new BitmapTextureAtlas(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mSettingsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSettingsTexture, this, "settingsbar.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this.mSettingsTexture);
        
        mSettings = new Sprite(0, 0, mSettingsTextureRegion) {
        	@Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Only the press opens the settings, not the moves and the lift that follow it.
                if (pSceneTouchEvent.isActionDown()) {
                    Intent intent = new Intent(getApplicationContext(), Settings.class);
                    startActivity(intent);
                }
                
                return true;
            }
        };
        
        // Sits at x 206, y 854 - 54 - 150 = 650, below the last tile row, which ends at y 594.
        mSettings.setPosition(206, CAMERA_HEIGHT-barheight-150);
        scene.attachChild(mSettings);

        textSettings = new ChangeableText(80,10,mFont,
                getResources().getString(R.string.settings_label));
        
        mSettings.attachChild(textSettings);
       
        // Registering the touch area is what lets the scene route touches to this sprite's
        // onAreaTouched.
        scene.registerTouchArea(mSettings);
         
        // Fires every second and repeats. Example: when time is 1, a tick lowers it to 0 and shows
        // 0. The next tick finds 0, removes the handler so the loss is raised only once, and posts
        // mTimesUp.
        timerHandler = new TimerHandler(1, true, new ITimerCallback() {

        	 @Override
             public void onTimePassed(final TimerHandler pTimerHandler) {
        		 
        		 if (isPaused == true) return;
        		 
        		 if (Settings.getEndlessMode(getApplicationContext()) == false)
            	 {
                	 // Has time run out?
                     if (time == 0) {
                    	 scene.unregisterUpdateHandler(timerHandler);
                    	 
                     	mHandler.post(mTimesUp);
                     }
                     else if (time > 0) {
                         time--;
                    	 // Later ticks take the label from the label_time_left resource, while the
                    	 // first text on the board uses the literal "Time Left: ".
                    	 textTimer.setText(
                    			 getResources().getString(R.string.label_time_left) +
                    			 Integer.toString(time));                     
                     }
            	 }
                 else
                 {
                	 // With endless mode turned on mid-board, each tick blanks the timer text and
                	 // leaves time unchanged.
                	 textTimer.setText("");
                 }
        	 }});
        	 
        
        if (Settings.getEndlessMode(this) == false) 
        	mHeader.attachChild(textTimer);
        
        mHeader.setPosition(0, 0);
        scene.attachChild(mHeader);

        activeIcons = getRandomIcons(currentTheme);

        
    	// Packs the tile images left to right in 100 pixel slots and wraps once xPos passes 412:
    	// slots 0, 100, 200, 300 and 400, then a new row.
    	int xPos = 0;
    	int yPos = 0;
    	
    	mTileTexture = new BitmapTextureAtlas(TEXTURE_WIDTH, TEXTURE_HEIGHT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

    	for (Icon tile : activeIcons) 
    	{
    		String filename = tile.ImageName;
    		tile.iconTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTileTexture, this, filename, xPos, yPos);
    		xPos += ICON_WIDTH;
    		
    		if (xPos > (TEXTURE_WIDTH - ICON_WIDTH))
    		{
    			xPos = 0;
    			yPos += ICON_WIDTH;
    		}
    	}
    	
        this.mEngine.getTextureManager().loadTexture(this.mTileTexture);
        
        cells = new ToggleSprite[20];
        
        Random random = new Random();
        int i;
        
        // Starts at 1 to skip the tile back at index 0. Each of the ten icons gets two tiles.
        for(i = 1; i < 11; i++) {
        	Icon icon = activeIcons.get(i);
	        	
        	ToggleSprite tile = CreateToggleSprite();
        	tile.setIcon(icon);
        	
        	ToggleSprite pairTile = CreateToggleSprite();
        	pairTile.setIcon(icon);
        	
        	// Find two free locations
        	int pos = random.nextInt(20);
        	while(cells[pos] != null) {
        		pos = random.nextInt(20);
        	}
        	cells[pos] = tile;
        	
        	pos = random.nextInt(20);
        	while(cells[pos] != null) {
        		pos = random.nextInt(20);
        	}
        	cells[pos] = pairTile;
        }
        
        // The grid starts 20 pixels below the header and steps by 105. Columns fall at x 30, 135,
        // 240 and 345, and the next step reaches 450, which is at least 400 and wraps. That gives
        // 4 columns and 5 rows at y 74 to 494.
        float fX = 30;
        float fY = 74;
        
        for (i = 0; i < 20; i++)
        {
        	ToggleSprite tile = cells[i];
        	
	      	scene.registerTouchArea(tile);
	      	
	      	tile.setPosition(fX, fY);

	      	fX += (ICON_WIDTH + 5);
	      	
	      	if (fX >= CAMERA_WIDTH - 80)
	      	{
	  	      	fX = 30;
	  	      	fY += (ICON_WIDTH + 5);
	      	}
	      	
	      	scene.attachChild(tile);
        }
        
	   // With binding on, a touch that starts on a tile keeps going to that tile even if the
	   // finger moves off it.
	   scene.setTouchAreaBindingEnabled(true);
	   
	   if (Settings.getMusic(getApplicationContext())) {
			if (mediaPlayer != null) 
				mediaPlayer.start();
			else 
				PlayRandomTrack();
	   }
	   
	   if (Settings.getEndlessMode(getApplicationContext()) == false && timer == null)
	   {
		   time = 100 - ((currentLevel - 1) * 10);
		   if (time < 30) time = 30;
		   maxTime = time;
	   }
	   
	   // Registered on this scene, so the countdown ends when setScene replaces the scene.
	   scene.registerUpdateHandler(timerHandler);
	  
	   return scene;
    }
    
    /**
     * Stops the music before the loss dialog. The handler is removed before this is posted, so it
     * runs once per board.
     */
    final Runnable mTimesUp = new Runnable() {
        public void run() {
    		if (mediaPlayer != null)
    			mediaPlayer.stop();

        	OutofTime();
        }
     };

    private AdView setupAds() {
    	
    	// An id of 0 means the app defines no adwhirl_id string, and the literal default above it
    	// is kept.
    	int admobID = getResources().getIdentifier("adwhirl_id", "string", this.getPackageName());
    	
    	String adwhirl_ID = "ca-app-pub-0000000000000000/0000000000";

    	if (admobID != 0)
    		adwhirl_ID = this.getResources().getString(admobID); 	 

		AdView view = new AdView(this, AdSize.BANNER, adwhirl_ID);
		
		// Full width, wrap-content height, aligned to the bottom of its parent.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		view.setLayoutParams(params);
		view.setGravity(Gravity.BOTTOM);
        
        return view;
	}
    
    @Override
    protected void onSetContentView() {
        // A RelativeLayout holds the full-size render surface with the ad view added after it. Its
        // id matches getLayoutID.
        final RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setId(LAYOUT_ID);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));

        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setId(RENDER_ID);
        final RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        rParams.addRule(RelativeLayout.RIGHT_OF, RelativeLayout.LayoutParams.FILL_PARENT);
        this.mRenderSurfaceView.setLayoutParams(rParams);
        // The engine draws into this surface, and its id matches getRenderSurfaceViewID.
        this.mRenderSurfaceView.setRenderer(this.mEngine);
        relativeLayout.addView(this.mRenderSurfaceView);
        
        adView = setupAds();
        
        final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        adParams.addRule(RelativeLayout.BELOW, this.mRenderSurfaceView.getId());
        adView.setId(AD_ID);
        
        relativeLayout.addView(adView);
        adView.setVisibility(View.VISIBLE);
        // Keeps the banner drawn above the render surface, which fills the whole layout.
        adView.bringToFront();

        AdRequest request = new AdRequest();
        adView.loadAd(request);
        
        this.setContentView(relativeLayout);
}
    
    private ToggleSprite CreateToggleSprite() {
    	
        // Every tile starts face down, showing the back region at activeIcons index 0.
        ToggleSprite tile = new ToggleSprite(0, 0, ICON_WIDTH, ICON_WIDTH, activeIcons.get(0).iconTextureRegion) {
        @Override
        public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        	
        	// Touches on face-up tiles (the current picks or matched pairs) are ignored, but the
        	// touch is still reported as handled.
        	if (this.getTextureRegion() == activeIcons.get(0).iconTextureRegion) // only tiles still showing their back react
        	{
        		this.setTextureRegion(this.getIcon().iconTextureRegion);
        		
        		// Both picks are still set only after a mismatch, so the previous pair turns back
        		// over when a third tile is tapped.
        		if (selectSecond != null && selectFirst != null)
        		{
	        		selectSecond.setTextureRegion(activeIcons.get(0).iconTextureRegion);
	        		selectSecond = null;
	        		selectFirst.setTextureRegion(activeIcons.get(0).iconTextureRegion);
	        		selectFirst = null;
        		}
        		
        		// Example: tap A and selectFirst becomes A. Tap a non-matching B and selectSecond
        		// becomes B; both stay face up. Tap C and A and B turn face down, both picks
        		// clear, and the else branch below makes C the new first pick.
        		if (selectSecond == null && selectFirst != null)
        		{
        			selectSecond = this;
        			
        			if (selectFirst.getIcon().ID == selectSecond.getIcon().ID)
        			{
        				// Match
        				doMatch(selectFirst.getIcon());
        				
                		// Matched tiles are cleared from the picks without being turned back, so
                		// they stay face up for good.
                		selectFirst = null;
                		selectSecond = null;
                		
        				Boolean bSolved = true;
        				
        				// The board is solved when no cell still shows the back region.
        				for (int i=0;i<20;i++)
        				{
        					if (cells[i].getTextureRegion() == activeIcons.get(0).iconTextureRegion)
        					{
        						bSolved = false;
        						break;
        					}
        				}
        			
        				if(bSolved) FinishLevel();
        				
        				return true;
        				
        			}
        		}
        		else 
        		{
        			selectFirst = this;
        		}
        	}
        	
       	return true;
        }};
    	return tile;
    }
    
    private List<Icon> getRandomIcons(Theme theme)
    {
    	// Index 0 is a back-side icon with ID 0, built from the theme's back image. Ten distinct
    	// icons from the manager follow it.
    	List<Icon> activeIcons = new ArrayList<Icon>();
		
		Random random = new Random();
		
		// Back side of the tiles
		Icon backIcon = new Icon();
		backIcon.ID = 0;
		backIcon.ImageName = backIcon.Name = theme.IconBack;
		
		activeIcons.add(backIcon);
		
		// Pick ten distinct icons
		int countIcons = 0;
        // When the manager has no icons, it is rebuilt before drawing.
        int maxIcons = manager.getIcons().size();
        
        if (maxIcons == 0) 
    	{
    		manager = new ThemeManager(this);
    		maxIcons = manager.getIcons().size();
    	}
		
		// Unused slots are filled with -1, which no real index (0 or more) can equal, so hasNumber
		// only finds indexes already picked.
		int numbers[] = new int[10];
		for (int i = 0; i < 10; i++)
			numbers[i] = -1;
		
        while(countIcons < 10)
        {
        	int val = random.nextInt(maxIcons);
        	
        	// Redraws until the index isn't already among those picked, so the ten icons are
        	// distinct.
        	while (hasNumber(numbers, val))
        	{
        		val = random.nextInt(maxIcons);
        	}
        	
        	numbers[countIcons] = val;
        	    		
    		Icon icon = manager.getIcon(val);
    		activeIcons.add(icon);
        	
        	countIcons++;
        }
    	
        return activeIcons;
    }
    
    /**
     * A linear scan that returns true on the first slot equal to value.
     */
    private Boolean hasNumber(int[] values, int value)
    {
    	Boolean found = false;
    	
    	for (int i =0; i < values.length; i++)
        {
         	if (values[i] == value) 
        	{ 
        		found = true;
        		break;
        	}
        }
    	
    	return found;
    }
    
    @Override
    public void onLoadComplete() {

    }


    public void doMatch(Icon match) {
    	
    	// Plays the icon's own sound when it names one, because AddIconSounds registered it under
    	// the icon's ID; otherwise the generic match sound plays.
    	if (match.MatchSound != null && match.MatchSound.length() > 0) {
    		playSound(match.ID);
    	}
    	else
    		playSound(SOUND_MATCH);
    	
    	// Adjust Timer
    	if (Settings.getMatchBonus(getApplicationContext()) == true)
    	{
    		// With match bonus on, each pair adds 5 seconds. This can raise time above maxTime.
    		time += 5;
    	}
    }
    
    private void FinishLevel()
    {
      	playSound(SOUND_WIN);
      	// The level is won, so its countdown stops.
      	mEngine.getScene().unregisterUpdateHandler(timerHandler);
    	
    	// The dialog gets its own new AdView and does not reuse the one from the main layout. It
    	// is destroyed when the dialog closes.
    	final AdView newAd = setupAds();
    	newAd.loadAd(new AdRequest());
    	
    	LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflates the next-level view that the dialog below shows, including the check-in button
        // and the container that takes the ad.
        View layout = inflater.inflate(R.layout.nextlevel,
            (ViewGroup) findViewById(R.id.layout_root));
        
        final HeyzapButton hZap = (HeyzapButton)layout.findViewById(R.id.button_heyzap);
        String checkin = "I just finished Level " + Integer.toString(currentLevel) + 
        		" of " + getString(R.string.app_name) + " with " + Integer.toString(time) + " seconds left!";
        hZap.setCheckinMessage(checkin);
        
        // A reference to the activity, used inside the click listener below, where this refers to
        // the listener.
        final MemoryGame game = this;
        
        hZap.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
              HeyzapLib.checkin(game, hZap.getCheckinMessage());
            }
          });
        
        LinearLayout rlayout = (LinearLayout)layout.findViewById(R.id.layout_root);
        
        RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
          
        rlayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Adds the new banner, centred horizontally, to the root container of the inflated view.
        rlayout.addView(newAd, layoutParams);
        rlayout.invalidate();
        
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setView(layout);
	    
		builder.setPositiveButton("Next Level", new DialogInterface.OnClickListener() {
		     public void onClick(DialogInterface dialog, int which) {
		    	// The level is raised before Initialize, so the new board gets a countdown 10
		    	// seconds shorter, down to the 30 second floor.
		    	currentLevel++; 
		    	Initialize();
		     }
		 });
		
		AlertDialog alertDialog = builder.create();
		alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				newAd.destroy();
			}
		});
		alertDialog.show();
    }
    
    public void OutofTime() {
        playSound(SOUND_LOSE);
        
    	// Retry rebuilds the same level with a new theme and a full countdown; Done closes the
    	// activity.
    	AlertDialog dialog = new AlertDialog.Builder(MemoryGame.this).setMessage("Out of Time!").setIcon(R.drawable.icon)
        .setPositiveButton("Retry", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                	Initialize();
                }
        })
        .setNegativeButton("Done", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                	finish();
                }
        }).create();
    	
    	dialog.show();
    }


	@Override
	protected int getLayoutID() {
		// Returned to the LayoutGameActivity base; it matches the id given to the layout built in
		// onSetContentView.
		return LAYOUT_ID;
	}


	@Override
	protected int getRenderSurfaceViewID() {
		// Matches the id given to the render surface in onSetContentView.
		return RENDER_ID;
	}

}
