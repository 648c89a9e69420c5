/*
 * Declares a final class with no fields, methods or nested types.
 */
package fennelor.kidspaint.business.babydraw.dialogs;

public final class BabyDrawDialogs {
}
