// Stand-in for a filter of the library (obfuscated colour.w_2): a colour filter without parameters. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

public class w_2 extends project.android.imageprocessing.filter.BasicFilter {
}
