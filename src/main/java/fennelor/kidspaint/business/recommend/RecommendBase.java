/*
 * Declares an empty class with no fields or methods.
 */
package fennelor.kidspaint.business.recommend;

public class RecommendBase {}
