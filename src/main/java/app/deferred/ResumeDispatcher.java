/*
 * Single-method contract both deferred fragments implement: accept a Runnable to run once resumed.
 */
package app.deferred;

public interface ResumeDispatcher {

    void runWhenResumed(Runnable grabDataTask);
}
