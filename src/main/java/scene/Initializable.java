/*
 * Declares an initialized-state query plus onInitialize and onTerminate callbacks.
 */
package scene;

public interface Initializable {
        public boolean isInitialized();
        public void onInitialize();
        public void onTerminate();
}
