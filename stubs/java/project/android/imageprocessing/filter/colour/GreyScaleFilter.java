// Stand-in for a filter of the library: a greyscale filter. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

public class GreyScaleFilter extends project.android.imageprocessing.filter.BasicFilter {
}
