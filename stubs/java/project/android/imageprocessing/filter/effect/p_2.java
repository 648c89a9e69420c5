// Stand-in for a filter of the library (obfuscated effect.p_2): an effect without parameters. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.effect;

public class p_2 extends project.android.imageprocessing.filter.BasicFilter {
}
