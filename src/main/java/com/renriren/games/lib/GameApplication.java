/*
 * Engine callback whose getParameters returns an anonymous config object for the engine to read.
 * Most of that object's methods forward to overridable hooks on this class, such as the resolution
 * tier, orientation, atlas size, sound channels, root scene and app key. Subclasses therefore
 * change engine setup by overriding those hooks rather than the config. The tier is checked hd()
 * first, then md(), then the lowest tier. With the defaults (md true, hd false) the engine gets
 * 720 and 480, scale 1.5 and base path "MD".
 */
package com.renriren.games.lib;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cysano.AdConfig;
import com.cysano.EngineCallback;
import com.cysano.GameEngine;
import com.cysano.node.Scene;
import com.renriren.slice.R;

public abstract class GameApplication extends EngineCallback
{
  public int getAppOrientation()
  {
    return 1;
  }

  /**
   * Integer.valueOf throws NumberFormatException if the platform's SDK string is not numeric.
   */
  public static final int sdkVersion()
  {
    return Integer.valueOf( android.os.Build.VERSION.SDK ).intValue();
  }

  public int getAtlasWidth()
  {
    return 1024;
  }

  public int getAtlasHeight()
  {
    return 512;
  }

  public int getEngineMode()
  {
    return 0;
  }

  public boolean md()
  {
    return true;
  }

  public boolean hd()
  {
    return false;
  }

  public abstract String mmusiaRefComplement();

  /**
   * Returns 1 on an engine SDK above 4, otherwise 0; the config passes it to the engine through
   * getInitialScore.
   */
  public int getRendererType()
  {
    return GameEngine.getSdkVersion() > 4 ? 1 : 0;
  }

  public abstract boolean isDebugMode();

  public Orientation getOrientation()
  {
    return Orientation.Portrait;
  }

  public static boolean getAntiAliasing()
  {
    return true;
  }

  /**
   * Stores the flag under "AntiAliasing" in the default shared preferences; commit writes
   * synchronously on the calling thread.
   */
  public static void setAntiAliasing( boolean b )
  {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences( GameEngine.getContext() );
    SharedPreferences.Editor edit = pref.edit();
    edit.putBoolean( "AntiAliasing", b );
    edit.commit();
  }

 public enum Orientation
 {
   Landscape,
   Portrait
 };

 

  public String getPackExtention()
  {
    return ".WAV";
  }

  public abstract String getAnalyticsChannel();

  public int getSFXChannels()
  {
    return 3;
  }

  public abstract Scene getRoot();

  public Scene getScene()
  {
    return getRoot();
  }

  @Override
  public AdConfig getParameters()
  {
    return new AdConfig()
    {
      @Override
      public String getHostName() {
        return getAnalyticsChannel();
      }

      @Override
      public int getVersionCode() {
        return R.layout.slice_activity;
      }

      @Override
      public Scene createScene() {
        return getScene();
      }

      @Override
      public boolean isOfflineMode() {
        return true;
      }

      @Override
      public boolean isPortrait() {
        return true;
      }

      // The tier order matters: if both hd() and md() are true, hd wins and gives 960 by 640.
      public int portraitHeight()
      {
        if( hd() ) return 960;
        if( md() ) return 720;
        return 480;
      }

      public int portraitWidth()
      {
        if( hd() ) return 640;
        if( md() ) return 480;
        return 320;
      }

      // In Portrait, which is the default, width takes portraitHeight: 720 for the md tier, with
      // getScreenHeight giving 480.
      @Override
      public int getScreenWidth() {
        return  getOrientation().equals(Orientation.Portrait) ? portraitHeight() : portraitWidth();
      }

      @Override
      public int getScreenHeight() {
        return getOrientation().equals(Orientation.Portrait) ? portraitWidth() : portraitHeight();
      }

      @Override
      public int getMaxWidth() {
        return getAtlasHeight();
      }

      @Override
      public int getMaxHeight() {
        return getAtlasWidth();
      }

      @Override
      public boolean isDebug() {
        return isDebugMode();
      }

      @Override
      public int getDefaultAnchor() {
        return getAppOrientation();
      }

      @Override
      public boolean isTransparent() {
        return getAntiAliasing();
      }

      @Override
      public int getPadding() {
        return 1000;
      }

      // Scale follows the same tiers: 480×1.5 = 720 and 320×2 = 640, so scaled sizes match the
      // tier sizes above.
      @Override
      public float getScale() {
        if( hd() ) return 2.f;
        if( md() ) return 1.5f;
        return 1.f;
      }

      @Override
      public int getOffsetX() {
        return R.id.topLinearLayout;
      }

      @Override
      public int getStartIndex() {
        return getEngineMode();
      }

      @Override
      public boolean isLandscape() {
        return true;
      }

      @Override
      public String getExtraParams() {
        return mmusiaRefComplement();
      }

      @Override
      public int getCacheSize() {
        return 1000;
      }

      @Override
      public int getInitialScore() {
        return getRendererType();
      }

      @Override
      public int getGameLayoutId() {
        return R.id.gameLayout;
      }

      @Override
      public int getPreloadCount() {
        return getSFXChannels();
      }

      // Any exception, including a ClassCastException when the current activity is not a
      // GameActivity or a failed lookup of "mmusia_lng", falls back to "en".
      @Override
      public String getLanguage() {
        try
        {
          return ((GameActivity) GameEngine.getActivity()).getResources("mmusia_lng");
        }catch ( Exception e )
        {
          return "en";
        }
      }

      @Override
      public boolean isTestMode() {
        return AMAZON_FORCE_DEBUG();
      }

      // The lowest tier uses an empty base path.
      @Override
      public String getBasePath() {
        if( hd() ) return "HD";
        if( md() ) return "MD";
        return "";
      }

      @Override
      public String getAppKey() {
        return AMAZON_APPKEY();
      }

      @Override
      public String getSoundExtension()
      {
        return getPackExtention();
      }
    };
  }

  /**
   * Default hooks read by the config's getAppKey and isTestMode: no app key, test mode off.
   */
  public String AMAZON_APPKEY()
  {
    return null;
  }

  public boolean AMAZON_FORCE_DEBUG()
  {
    return false;
  }
}
