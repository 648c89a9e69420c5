/*
 * Contract shared by every curve: turns a progress value into an eased output value.
 */
package interpolator;

public interface Interpolator {
    float getInterpolation(float input);
}
