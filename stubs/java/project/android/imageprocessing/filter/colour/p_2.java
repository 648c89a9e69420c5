// Stand-in for a filter of the library (obfuscated colour.p_2): a colour lookup filter; keeps its lookup image resource. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

import android.content.Context;

public class p_2 extends project.android.imageprocessing.filter.BasicFilter {

    private final int lookupResource;

    public p_2(Context context, int lookupResource) {
        this.lookupResource = lookupResource;
    }
}
