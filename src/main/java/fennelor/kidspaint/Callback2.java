/*
 * Defines a callback with a single method that takes no arguments and returns nothing.
 */
package fennelor.kidspaint;

/**
 * 通用回调接口（无参数）
 */
public interface Callback2 {
    void run();
}
