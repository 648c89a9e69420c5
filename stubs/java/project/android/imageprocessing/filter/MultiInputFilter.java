// Stand-in for the library's multi-input filter: filterLocations holds the sources registered by location; once
// every registered source has handed in its texture, the texture of location 0 goes on to the targets.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class MultiInputFilter extends BasicFilter {

    protected final int numOfInputs;
    protected final List<GLTextureOutputRenderer> filterLocations = new ArrayList<>();
    private final Map<GLTextureOutputRenderer, Integer> received = new HashMap<>();

    public MultiInputFilter(int numOfInputs) {
        this.numOfInputs = numOfInputs;
    }

    /** Clears the registered locations. */
    public void clearRegisteredFilterLocations() {
        filterLocations.clear();
        received.clear();
    }

    /** Registers a source at a location. */
    public void registerFilterLocation(GLTextureOutputRenderer source, int location) {
        filterLocations.remove(source);
        filterLocations.add(Math.min(location, filterLocations.size()), source);
    }

    @Override
    public void newTextureReady(int textureId, GLTextureOutputRenderer source, boolean newData) {
        if (filterLocations.isEmpty()) {
            super.newTextureReady(textureId, source, newData);
            return;
        }
        received.put(source, textureId);
        if (received.keySet().containsAll(filterLocations)) {
            int first = received.get(filterLocations.get(0));
            received.clear();
            super.newTextureReady(first, this, newData);
        }
    }
}
