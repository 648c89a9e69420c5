// Stand-in for a single-input filter of the library (obfuscated filter.d_2); it hands its input on unchanged.
package project.android.imageprocessing.filter;

public class d_2 extends BasicFilter {
}
