/*
 * Empty final class in the painting package; it declares no members.
 */
package fennelor.kidspaint.business.melnevel;

public final class Constants {
}
