package com.jalreto.game.engine;

import java.util.ArrayList;

/**
 *  Class responsible for managing (initializing and switching) {@link Scene2} or subclasses instances.
 *   
 */
public final class SceneManager {
	/**
	 * Null until a scene is entered, and again after reset or exit.
	 */
	public static Scene2 currentScene;

	/**
	 * This is 1-based while a scene is active. 0 selects the first scene and -1 means exiting.
	 */
	private static int currentIndex = 0;
	private static boolean stagesReady = false;
	private static boolean locked = false;
	private static boolean exitRequested = false;
	private static ArrayList<BaseScene> stages;

	

	/**
	 * Add a { @link Scene2 } object to indexed items of the MM framework.
	 * Registered scenes will be used to set the rendering and actions of a frame.
	 * <b>Note:</b> engine stops registering new scenes once the Scene Manager is initialized.
	 * 
	 * @param target The scene class or subclass to be registered in engine.
	 */
	public static BaseScene addStage(BaseScene target) {
		BaseScene scene = target;
		// Once initialized, new scenes are not registered. The scene is still returned.
		if (locked)
			return scene;
		ensureStages();
		// The z-order equals the registration position.
		scene.setZOrder(stages.size());
		stages.add(scene);
		return scene;
	}

	public static void addStageByClass(Class<? extends BaseScene> cls)
	{
		if (locked)
			return;
		ensureStages();
		// The class needs an accessible no-argument constructor. Any failure is rethrown as a
		// RuntimeException.
		BaseScene scene = createStage(cls);
		scene.setZOrder(stages.size());
		stages.add(scene);
	}


	private static void exitIfRequested()
	{
		if (exitRequested)
			reset();
	}

	public static void reset()
	{
		currentScene = null;
		stagesReady = false;
		currentIndex = 0;
		// Dropping the list unlocks registration, and ensureStages builds a new empty one.
		stages  = null;
		locked = false;
		exitRequested = false;
	}

	public static void restart()
	{
		if(stages!=null)
		{
			ArrayList<BaseScene> registered = stages;
			reset();	
			stages = registered;
			initialize();
		}	
	}

	private static BaseScene createStage(Class<? extends BaseScene> cls) {
		try {
			return cls.newInstance();
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public static void requestExit() {
		exitRequested = true;
	}



	

	/**
     * Gets the active { @link Scene2 } at the time being.<br>
     * The scene is previously set by { @link SceneManager#switchTo(index)} method.
     *
     */
	public static Scene2 getCurrentScene() {
		return currentScene;
	}

    /**
     * Obtain the index of the running scene in the list. 
     *
     */
	public static int getCurrentIndex() {
		return currentIndex;
	}

    /**
     * Gets an { @link Scene2 } instance at a given index in the list.
     *
     */
	public static BaseScene getStage(int index) {
		return stages.get(index);
	}

    /**
     * Obtains the number of Scenes registered into the application. 
     *
     */
	public static int getStageCount() {
		return stages != null ? stages.size() : 0;
	}

    /**
     * Initialize SceneManager.
     * Once initialized no more scenes can be added to the effective list, and all
     * the scenes registered into the list are initialized.
     *  
     */
	public static void initialize() {
		ensureStages();
		// ensureStages runs first, so initializing with no scenes still works. Any later call
		// returns here.
		if (locked) return;
		locked = true;
		int count = stages.size();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				stages.get(i).onInitialize();
			}
		}
		stagesReady = true;
		currentScene = null;
		// switchTo only stores an index before the stages are ready. Setting -1 defeats the
		// same-index check so the stored scene is really entered. For example, switchTo(2) made
		// earlier enters the second scene.
		int saved = currentIndex;
		currentIndex = -1;
		switchTo(saved);
	}

    /**
     * Ask to SceneManger if its currently being out. This will return true when the current index is -1.
     * 
     *  
     */
	public static boolean isExiting() {
		// -1 is also set briefly while initialize switches to the saved index.
		return currentIndex == -1;
	}

    /**
     * Exit the currently active Scene Stage.
     * Do not forget to change it afterward by switchTo or ChangeScene.
     * 
     *  
     */
	public static void leaveCurrent() {
		if (currentScene != null) {
			currentScene.onLeave();
		}
		// This terminates every registered scene, not just the current one.
		terminate();
	}

	private static void ensureStages() {
		if (stages == null) {
			stagesReady = false;
			currentScene = null;
			currentIndex = 0;
			stages = new ArrayList<BaseScene>();
		}
	}

	public final static void enter() {
		listEnter();
	}

	

    /**
     * Request to enter a new Scene. 
     * Once the manager is initialized, this exits the application instead.
     * 
     *  
     */
	public static void changeScene(int index) {
		if (locked) {
			GameEngine.exitApplication();
		} else {
			switchTo(index);
		}
	}

    /**
     * Terminate all the registered scenes.
     * <b>Note:</b> If an exit was requested, the SceneManager is reset and must be re-initialized.
     * 
     *  
     */
	public static void terminate() {
		if (stages != null) {
			int count = stages.size();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					stages.get(i).onTerminate();
				}
			}
		}
		// After requestExit or switchTo(-1), all state is reset and the scenes must be registered
		// again.
		exitIfRequested();
	}

    /**
     * Switch (change) engine state to a new active scene.
     * The current scene is left, then the scene at the 1-based index is entered;
     * 0 selects the first scene and -1 requests the exit.
     * 
     *  
     */
	public static void switchTo(int index) {
		if (!stagesReady) {
			currentIndex = index;
			return;
		}
		// Asking for the active index again does nothing, so its onEnter is not repeated.
		if (currentIndex == index) {
			return;
		}

		if (currentScene != null) {
			currentScene.onLeave();
			currentScene.setActive(false);
		}
		currentIndex = index;
		if (index != -1) {
			if (index > 0) {
				// Index 1 maps to the scene at position 0. An index above the count throws
				// IndexOutOfBoundsException.
				currentScene = stages.get(index-1);
			} else {
				if (stages != null && stages.size()>0) {
					// 0 is normalized to 1 so that currentIndex names the scene actually entered.
					currentIndex=1;
					currentScene = stages.get(0);
				} else {
					currentScene = null;
			}	}

			if (currentScene != null) {
				currentScene.onEnter();
				currentScene.setActive(true);
			}
		} else {
			currentScene = null;
			exitRequested = true;
			// Stops the engine loop. The exit flag makes the next terminate reset the manager.
			GameEngine.running = false;
		}

	}

	private final static void lowInitialize() {
		for (int i = 0, j = stages.size(); i < j; i++) {
			stages.get(i).onInitialize();
		}
	}

	private final static void listEnter() {
		if (stages == null) return;
		// onInitialize runs again on every scene before the current one is re-entered.
		lowInitialize();
		if (currentScene != null) {
			currentScene.onEnter();
		}
	}

}
