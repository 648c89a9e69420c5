// Stand-in for the two-input blend filter BlendInputFilter of the image-processing library's blend set (no registry here serves
// it). No GL: once both registered inputs have arrived, the picture of input 0 goes on unchanged.
package blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class BlendInputFilter extends MultiInputFilter {

    public BlendInputFilter() {
        super(2);
    }
}
