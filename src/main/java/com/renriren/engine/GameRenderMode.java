package com.renriren.engine;

/** How frames are drawn: Realtime redraws every frame of the game rate. */
public enum GameRenderMode {
    Realtime
}
