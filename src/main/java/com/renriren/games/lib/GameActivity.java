/*
 * Base game activity that loads AppPrefs when it is created and resolves resource ids and strings
 * through a ResourceLookup supplied by the subclass. The lookup is fetched lazily on first use.
 * Quit requests go to the engine, the market and share hooks do nothing by default, and wonAGame
 * keeps a persistent count of games won.
 */
package com.renriren.games.lib;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cysano.Activity;
import com.cysano.GameEngine;

public abstract class GameActivity extends Activity {

  private String orientationCode()
  {
    if( GameEngine.getThreadMode() == 1 ) return "O";
    return "C";
  }

  /**
   * Returns an empty string if the package manager cannot find this app's own package.
   */
  public String getAppVersion()
  {
    try {
      PackageInfo pi = getPackageManager().getPackageInfo( getPackageName(), 0 );
      return pi.versionName;
    }catch( PackageManager.NameNotFoundException e ){
      e.printStackTrace();
      return "";
    }
  }

  public abstract ResourceLookup getRResources();

  /**
   * Filled on the first getIntResources or getResources call; getRResources is called again only
   * while it keeps returning null.
   */
  ResourceLookup resourceLookup;
  public int getIntResources( String resourceType, String resourceName )
  {
    if( resourceLookup == null )
      resourceLookup = getRResources();
    return resourceLookup.getId(resourceType, resourceName);
  }

  public String getResources(String name)
  {
    if( resourceLookup == null )
      resourceLookup = getRResources();
    return resourceLookup.getString(name);
  }

  @Override
  public void onCreate(android.os.Bundle savedInstanceState)
  {
    super.onCreate( savedInstanceState );
    
    AppPrefs.load( this );
  }
  
  protected void onQuit()
  {
    GameEngine.requestExit();
  }

  public boolean aboutClose()
  {
    return true;
  }

  public boolean aboutTitle()
  {
    return true;
  }

  public void openMarket( String name )
  {
  }

  public void share(String fileName)
  {
  }

  /**
   * Reloads first so that the increment builds on the saved count and not on a stale in-memory
   * value, then saves at once.
   */
  public static void wonAGame()
  {
    AppPrefs.load( GameEngine.getActivity() );
    AppPrefs.gameCount++;
    AppPrefs.save( GameEngine.getActivity() );
  }
}
