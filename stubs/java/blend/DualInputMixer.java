// Stand-in for the two-input blend filter DualInputMixer of the image-processing library's blend set (no registry here serves
// it). No GL: once both registered inputs have arrived, the picture of input 0 goes on unchanged.
package blend;

import project.android.imageprocessing.filter.MultiInputFilter;

public class DualInputMixer extends MultiInputFilter {

    public DualInputMixer() {
        super(2);
    }
}
