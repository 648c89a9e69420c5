package com.norlarix.studio.canvas.remover;

/**
 * Listener a painting holds for the work it belongs to (PaintCanvas.listener, dropped on release).
 */
public interface WorkRemover {
}
