/*
 * Holds one eagerly created instance and one static AnimalVoiceProvider; getDelegate and get both
 * return that same provider, and the private constructor blocks other instances.
 */
package fennelor.kidspaint.base;

import org.jetbrains.annotations.NotNull;

public final class BaseSingleton {

    @NotNull
    public static final BaseSingleton instance = new BaseSingleton();
    @NotNull
    private static final AnimalVoiceProvider delegate = new AnimalVoiceProvider();

    private BaseSingleton() {
    }

    @NotNull
    public final AnimalVoiceProvider getDelegate() {
        return delegate;
    }

    @NotNull
    public final AnimalVoiceProvider get() {
        return delegate;
    }
}
