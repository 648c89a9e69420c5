package com.renriren.engine;

/** How frames are drawn: Realtime redraws every frame of the game rate, OnDemand only when a redraw is asked for. */
public enum GameRenderMode {
    Realtime,
    OnDemand
}
