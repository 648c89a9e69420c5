/*
 * Declares an empty final class with no fields or methods.
 */
package fennelor.kidspaint.business.recommend;

public final class RecommendLauncher {}
