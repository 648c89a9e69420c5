/*
 * Base for a game's application object: attach stores the Android Application and registers this
 * instance with GameEngine, the empty hooks and defaults are there to be overridden, and the scene
 * methods forward to SceneManager.
 */
package com.jalreto.game.engine;

import android.app.Application;
import android.content.Intent;
import android.view.View;

public abstract class BaseGameApp {
	
	private Application application;
	
	/**
	 * Until this runs, getApplication returns null; it also hands this instance to GameEngine.
	 */
	public void attach(Application app){
		application=app;
		GameEngine.register(this);
	}
	
	public Application getApplication(){
		return application;
	}
	
	public Scene2 getContext(){
		return SceneManager.getCurrentScene();
	}
	
	/**
	 * Returns a fresh GameSettings holding only its field defaults.
	 */
	public GameSettings createSettings(){
		return new GameSettings();
	}

	public View createView(){
		return null;
	}
	
	public void onGameStart(){
		
	}
	
	public void onGamePause(){
		
	}
	
	public void onGameResume(){
		
	}
	
	public void onAdReady(String nid, String key){
		
	}
	
	public void exitGame(){
		GameEngine.shutdown();
	}
	
	public boolean handleIntent(Intent intent){
		return false;
	}

	public void setScene(int index){
		SceneManager.changeScene(index);
	}
	
	public BaseScene switchScene(BaseScene scene){
		return SceneManager.addStage(scene);
	}
	
	public void startScene(Class<? extends BaseScene> s){
		SceneManager.addStageByClass(s);
	}
	
	public void clearScenes(){
		SceneManager.restart();
	}
	
	public BaseScene getScene(int index){
		return SceneManager.getStage(index);
	}
	
}
