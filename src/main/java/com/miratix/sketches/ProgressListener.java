/*
 * Callback for integer progress; EdgePreservingFilter reports values from 0 to 100.
 */
package com.miratix.sketches;

public interface ProgressListener {

     void onProgress(int progress);
}
