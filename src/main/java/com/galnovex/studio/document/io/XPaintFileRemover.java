package com.galnovex.studio.document.io;

/** Listener the paint engine keeps for its painting file; the engine only drops it on release. */
public interface XPaintFileRemover {
}
