// Stand-in for a filter of the library (obfuscated processing.b0_2): an edge-detection filter (subclasses give the shader). No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.processing;

public class b0_2 extends project.android.imageprocessing.filter.BasicFilter {
}
