package com.galnovex.studio.document.io;

/** Told when a painting file task (save, load, draw) ends: state is true when it succeeded. */
public interface ToggleListener {
    void onStateChanged(boolean state);
}
