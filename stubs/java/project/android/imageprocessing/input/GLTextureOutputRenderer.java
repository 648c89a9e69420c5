// Stand-in for the library's texture output renderer: keeps the targets that textures go to.
package project.android.imageprocessing.input;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.filter.BasicFilter;

public class GLTextureOutputRenderer {

    protected final List<BasicFilter> targets = new ArrayList<>();

    /** Adds a target. */
    public void addTarget(BasicFilter target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    public void removeTarget(BasicFilter target) {
        targets.remove(target);
    }

    /** Hands a texture to every target, with this renderer as its source. */
    protected void passOn(int textureId, boolean newData) {
        for (BasicFilter target : new ArrayList<>(targets)) {
            target.newTextureReady(textureId, this, newData);
        }
    }
}
