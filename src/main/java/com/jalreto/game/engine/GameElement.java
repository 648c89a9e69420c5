package com.jalreto.game.engine;

public interface GameElement
{
    /**
     * Interface for objects that support action and render.
     */
	public void onAction();
	public void onRender();
}
