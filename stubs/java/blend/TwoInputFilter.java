// Stand-in for the two-input blend filter TwoInputFilter of the image-processing library's blend set (no registry here serves
// it). No GL: once both registered inputs have arrived, the picture of input 0 goes on unchanged.
package blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class TwoInputFilter extends MultiInputFilter {

    public TwoInputFilter() {
        super(2);
    }
}
