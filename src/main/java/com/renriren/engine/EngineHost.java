/*
 * Forwards host-level lifecycle and scene requests to SceneManager2 and Graphics. init stores the
 * Application and passes this host to Graphics.attachHost. The scene methods then push, look up,
 * request or reload scenes through SceneManager2, while the back, exit and configuration hooks
 * delegate to Graphics. onStart, onStop, onResume and onEvent are empty defaults, and handleIntent
 * reports false, leaving real handling to subclasses.
 */
package com.renriren.engine;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

// 引擎主机入口
public class EngineHost {
	public AbstractState startScene(AbstractState main){
		return SceneManager2.addScene(main);
	}
	public void closeScene(Class<? extends AbstractState> clazz){
		SceneManager2.addSceneByClass(clazz);
	}
	public void clearScenes(){
		SceneManager2.reload();
	}
	/**
	 * Null until init runs, so getApplication returns null before that.
	 */
	Application application=null;
	public Actor getStage() {
		return SceneManager2.getCurrentScene();
	}
	public AbstractState getScene(int level) {
		return SceneManager2.getScene(level);
	}
	public void onConfigChanged(Configuration config) {
		Graphics.applyConfiguration(config);
	}
	public Application getApplication() {
		return application;
	}
	public void init(Application app) {
		this.application = app;
		Graphics.attachHost(this);
	}
	public void onStart() {}
	public void onEvent(String type, String args) {
	}
	public void onStop() {}
	public void onResume() {}
	public void handleExit() {
		Graphics.exitApp();
	}
	public void handleBack() {
		Graphics.handleBackPress();
	}
	public boolean handleIntent(Intent intent) {
		return false;
	}
	public GameConfig createController() {
		return new GameConfig();
	}
	// 默认实现：不提供View
	public View createView() {
		return null;
	}
	public void selectStage(int index) {
		SceneManager2.requestScene(index);
	}
}
