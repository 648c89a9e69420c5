package com.renriren.engine;

import java.util.ArrayList;

public final class SceneManager2 {
	
	/**
	 * Each scene's onInitialize runs only on the first call, then the scene index recorded before
	 * ready is entered.
	 */
	public static void initialize() {
		ensureScenes();
		
		// initialize all scenes only once
		if (!initialized) {
			initialized = true;
			int count = scenes.size();
			if(count > 0){
				AbstractState scene;
				for (int i = 0; i < count ; i++) {
					scene = scenes.get(i);
					scene.onInitialize();
				}				
			}
			ready = true;
			currentScene = null;
			int index = currentIndex;
			// Cleared so switchScene does not return early when the stored index equals the
			// requested one.
			currentIndex = -1;
			switchScene(index);
		}
	}
	
	/**
	 * Unlike initialize, this re-runs onInitialize for every scene on each call.
	 */
	public static void enterCurrent() {
		// initialize all scenes and re-enter the current one
		if (scenes != null) {
			for (int i = 0; i < scenes.size(); i++) {
				scenes.get(i).onInitialize();
			}
			if (currentScene != null) {
				currentScene.onEnter();
			}
		}
	}

	public static void addSceneByClass(Class<? extends AbstractState> sceneClass) {
		// Scenes can only be added before initialize; later calls are ignored. The layer index is
		// the list position.
		if (!initialized) {
			ensureScenes();
			AbstractState scene = createScene(sceneClass);
			scene.setLayerIndex(scenes.size());
			scenes.add(scene);
		}
	}
	
	public static AbstractState addScene(AbstractState scene) {
		if (!initialized) {
			ensureScenes();
			scene.setLayerIndex(scenes.size());
			scenes.add(scene);
		}
		return scene;
	}
	
	private static AbstractState createScene(Class<? extends AbstractState> sceneClass) {
    	AbstractState scene;
        try {
        	scene = sceneClass.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        return scene;
	}

	/**
	 * Indices are 1-based: n selects scenes.get(n - 1), 0 selects the first scene and stores 1,
	 * and -1 exits. Before ready, the index is only recorded.
	 */
	public static void switchScene(int index) {
		
		if (!ready) {
			currentIndex = index;
			return;
		}
		
		if (currentIndex == index) {
			return;
		}
		
		// The old scene leaves before it is deactivated; the new one enters before it is
		// activated.
		if(currentScene != null){
			// on leave
			currentScene.onLeave();
		}
		
		if(currentScene != null){
			currentScene.setActive(false);
		}		
				
		// update current index (and indicate change)
		currentIndex = index;
		
		// change to next scene (or exit game)
		if (currentIndex != -1) {
	    	// activate next scene
			if (index > 0) {
				currentScene = scenes.get(index - 1);
		    } else {
		    	int count = scenes != null ? scenes.size() : 0;
		    	if (count > 0) {
		    		currentIndex = 1;
		    		currentScene = scenes.get(currentIndex - 1);
		    	} else {
		    		currentScene = null;
		    	}
		    }

			if(currentScene != null){
				// on enter
				currentScene.onEnter();			
			}

			if(currentScene != null){
				currentScene.setActive(true);
			}
		} else {
			// set flag for pending reset
			resetPending = true;
			// set current scene to null
			currentScene = null;
			Graphics.running = false;
		}
	}
	
	public static void requestScene(int index) {
		if (initialized) {
			// Once initialized, a request restarts Graphics instead of switching directly.
			Graphics.restart();
		} else {
			switchScene(index);
		}
	}
	
	public static boolean isIdle() {
		return currentIndex == -1;
	}

	public static void exit() {
		// on leave scene
		if (currentScene != null) {
			currentScene.onLeave();
		}
		// terminate all scenes
		terminateAll();
	}

	public static void reset() {
		initialized = false;
		// reset checked initialized
		resetPending = false;
		// set fields to default values
		ready = false;
		currentScene = null;
		// The scene list is dropped as well, so scenes must be added again.
		scenes = null;
		currentIndex = 0;
	}

	/** Reset and re-initialize all scenes */
	public static void reload() {
		// reset and initialize game
		if (scenes != null) {
			ArrayList<AbstractState> registered = scenes;
			reset();
			scenes = registered;
			initialize();
		}
	}

	public static void markResetPending() {
		resetPending = true;
	}
	
	public static Actor getCurrentScene() {
		return currentScene;
	}
	
	public static int getCurrentIndex() {
		return currentIndex;
	}
	
	public static AbstractState getScene(int index) {
		// Zero-based, unlike switchScene.
		return scenes.get(index);
	}
	
	public static int getSceneCount() {
		if (scenes != null) {
			return scenes.size();
		} else {
			return 0;
		}
	}
	
	public static void terminateAll() {
		if (scenes != null) {
			int count = scenes.size();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					scenes.get(i).onTerminate();
				}
			}			
		}
		
		resetIfPending();
		
	}
	
	
	// ****** Private methods ******
	
	private static void ensureScenes() {
		// check if scenes must be initialized
		if (scenes == null) {
			// A fresh list also clears ready, the current scene and the index.
			ready = false;
			currentScene = null;
			currentIndex = 0;
			scenes = new ArrayList<AbstractState>();
		}
	}
	
	private static void resetIfPending() {
		// check if reset has previously been requested
		if (resetPending) {
			reset();
		}		
	}

		
	private static boolean ready;

	// current scene properties
	private static boolean resetPending;
	private static boolean initialized;
	private static int currentIndex;
	public static Actor currentScene;
	
	// list of all available scenes
	private static ArrayList<AbstractState> scenes;
}
