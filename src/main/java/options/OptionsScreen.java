/*
 * Builds and drives a fixed-layout options screen as a Sprite3. load creates every widget with
 * hard-coded pixel positions, sizes, colours and string resources, then sets the loaded flag.
 * onAction and onRender forward to the child widgets only while that flag is set, so calling them
 * before load or after unload does nothing. unload clears the flag, calls prepare on the backdrop
 * and asks the JVM for garbage collection. Coordinates pass through identity unchanged, so every
 * number below is the literal value used.
 */
package options;

import static options.IdentityHelper.identity;

import android.graphics.Color;

import com.jalreto.game.engine.GameEngine;
import com.jalreto.game.engine.Button2;
import com.jalreto.game.engine.ImageButton2;
import com.jalreto.game.engine.Sprite3;
import com.jalreto.game.engine.TextBox;
import com.jalreto.game.engine.tmp.LazyBitmap;

import fennelor.kidspaint.R;

public final class OptionsScreen extends Sprite3 {

    public LazyBitmap backdrop;

    public TextBox headerTitle;

    public Button2 languagesButton;
    
    public TextBox soundLabel;
    public TextBox vibrateLabel;
    public TextBox aliasingLabel;
    
    public ImageButton2 soundValue;
    public ImageButton2 vibrateValue;
    public ImageButton2 aliasingValue;
    
    public Button2 creditsButton;
    
    public TextBox versionLabel;
    
    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Must run before unload, because unload dereferences backdrop, which stays null until this
     * method assigns it. Calling load again replaces every widget with a fresh instance.
     */
    public void load() {
        backdrop = new LazyBitmap(13);

        languagesButton = new Button2();
        // Both text buttons span x 30 to 290 (30 + 260), leaving 30 pixels on each side of the
        // 320-wide header row.
        languagesButton.setX(identity(30));
        languagesButton.setY(identity(368));
        languagesButton.setWidth(identity(260));
        languagesButton.setHeight(identity(48));
        languagesButton.setTextColor(Color.WHITE);
        languagesButton.setTextSize(identity(20));
        languagesButton.setBitmaps(loadBitmap(356), null, loadBitmap(355), null);
        languagesButton.setEnabled(true);
        languagesButton.setTextResource(R.string.res_languages);
        // With a typeface id of 0 the call is skipped and the button keeps its existing typeface;
        // the same check is repeated for the credits button.
        if (GameEngine.getParams().typefaceId != 0) {
        	languagesButton.setTypeface(GameEngine.getTypeface(GameEngine.getParams().typefaceId));
        }
        
        // The three setting rows are 60 pixels apart, at y 84, 144 and 204; each label at x 24
        // lines up with the value button of the same y at x 240.
        soundLabel = new TextBox();
        soundLabel.setX(identity(24));
        soundLabel.setY(identity(84));
        soundLabel.setWidth(identity(96));
        soundLabel.setHeight(identity(48));
        soundLabel.setColor(Color.WHITE);
        soundLabel.setTextSize(identity(18));
        soundLabel.setTextResource(R.string.res_sound);
        soundLabel.setAlign(1);
      
        vibrateLabel = new TextBox();
        vibrateLabel.setX(identity(24));
        vibrateLabel.setY(identity(144));
        vibrateLabel.setWidth(identity(96));
        vibrateLabel.setHeight(identity(48));
        vibrateLabel.setColor(Color.WHITE);
        vibrateLabel.setTextSize(identity(18));
        vibrateLabel.setTextResource(R.string.res_vibrate);
        vibrateLabel.setAlign(1);
        
        aliasingLabel = new TextBox();
        aliasingLabel.setX(identity(24));
        aliasingLabel.setY(identity(204));
        aliasingLabel.setWidth(identity(96));
        aliasingLabel.setHeight(identity(48));
        aliasingLabel.setColor(Color.WHITE);
        aliasingLabel.setTextSize(identity(18));
        aliasingLabel.setTextResource(R.string.res_aliasing);
        aliasingLabel.setAlign(1);
        
        // All three value buttons are given the same bitmap here; no setting state is read in this
        // method.
        soundValue = new ImageButton2();
        soundValue.setX(identity(240));
        soundValue.setY(identity(84));
        soundValue.setWidth(identity(64));
        soundValue.setHeight(identity(64));
        soundValue.setLabelColor(Color.WHITE);
        soundValue.setLabelSize(identity(20));
        soundValue.setBitmap(loadBitmap(358));
       
        vibrateValue = new ImageButton2();
        vibrateValue.setX(identity(240));
        vibrateValue.setY(identity(144));
        vibrateValue.setWidth(identity(64));
        vibrateValue.setHeight(identity(48));
        vibrateValue.setLabelColor(Color.WHITE);
        vibrateValue.setLabelSize(identity(20));
        vibrateValue.setBitmap(loadBitmap(358));
        
        aliasingValue = new ImageButton2();
        aliasingValue.setX(identity(240));
        aliasingValue.setY(identity(204));
        aliasingValue.setWidth(identity(64));
        aliasingValue.setHeight(identity(48));
        aliasingValue.setLabelColor(Color.WHITE);
        aliasingValue.setLabelSize(identity(20));
        aliasingValue.setBitmap(loadBitmap(358));  
        
        versionLabel = new TextBox();
        versionLabel.setX(identity(30));
        versionLabel.setY(identity(60));
        versionLabel.setWidth(identity(260));
        versionLabel.setHeight(identity(24));
        versionLabel.setColor(Color.WHITE);
        versionLabel.setTextSize(identity(14));
        versionLabel.setTextResource(R.string.res_version);
        versionLabel.setAlign(0);

        // The header fills the full 320-pixel width at the top, above the version line at y 60.
        headerTitle = new TextBox();
        headerTitle.setX(identity(0));
        headerTitle.setY(identity(12));
        headerTitle.setWidth(identity(320));
        headerTitle.setHeight(identity(50));
        headerTitle.setColor(Color.YELLOW);
        headerTitle.setTextSize(identity(20));
        headerTitle.setTextResource(R.string.res_options);
        headerTitle.setAlign(0);

        creditsButton = new Button2();
        creditsButton.setX(identity(30));
        creditsButton.setY(identity(264));
        creditsButton.setWidth(identity(260));
        creditsButton.setHeight(identity(48));
        creditsButton.setTextColor(Color.WHITE);
        creditsButton.setTextSize(identity(20));
        creditsButton.setBitmaps(loadBitmap(356), null, loadBitmap(355), null);
        creditsButton.setEnabled(true);
        creditsButton.setTextResource(R.string.res_credits);
        if (GameEngine.getParams().typefaceId != 0) {
        	creditsButton.setTypeface(GameEngine.getTypeface(GameEngine.getParams().typefaceId));
        }

        // Set only after every widget exists, so the loaded guards in onAction and onRender never
        // reach a null field.
        loaded = true;
    }

    /**
     * Clearing the flag first stops onAction and onRender from touching the widgets; the widget
     * fields themselves stay assigned.
     */
    public void unload() {
        loaded = false;
        backdrop.prepare();
        System.gc();
    }

    @Override
    public void onAction() {
        if (loaded) {
        	
        	soundLabel.onAction();
        	vibrateLabel.onAction();
        	aliasingLabel.onAction();
        	
        	soundValue.onAction();
        	vibrateValue.onAction();
        	aliasingValue.onAction();
        	
        	versionLabel.onAction();
        	
        	headerTitle.onAction();  
        }
    }

    @Override
    public void onRender() {
        if (loaded) {
            // The backdrop is drawn first so the widgets paint over it, and the header last so it
            // ends up on top.
            GameEngine.drawBitmap(backdrop.getBitmap());
            
            soundLabel.onRender();
            vibrateLabel.onRender();
            aliasingLabel.onRender();
            
            soundValue.onRender();
            vibrateValue.onRender();
            aliasingValue.onRender();
            
            versionLabel.onRender();
            
            headerTitle.onRender();
        }
    }
}
