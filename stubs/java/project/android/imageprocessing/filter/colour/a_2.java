// Stand-in for a filter of the library (obfuscated colour.a_2): a greyscale filter. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

public class a_2 extends project.android.imageprocessing.filter.BasicFilter {
}
