/*
 * Returns its int argument unchanged; OptionsScreen passes its layout numbers through it.
 */
package options;

public final class IdentityHelper {

    public static int identity(int value) {
        return value;
    }
}
