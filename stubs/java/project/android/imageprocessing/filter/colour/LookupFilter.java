// Stand-in for a filter of the library: a colour lookup filter; keeps its lookup image resource. No GL: it hands its input on unchanged.
package project.android.imageprocessing.filter.colour;

import android.content.Context;

public class LookupFilter extends project.android.imageprocessing.filter.BasicFilter {

    private final int lookupResource;

    public LookupFilter(Context context, int lookupResource) {
        this.lookupResource = lookupResource;
    }
}
