// Stand-in for the library's texture output renderer (obfuscated b_2): keeps the targets that textures go to.
package project.android.imageprocessing.input;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.filter.a_2;

public class b_2 {

    protected final List<a_2> targets = new ArrayList<>();

    /** Adds a target (addTarget). */
    public void D(a_2 target) {
        if (!targets.contains(target)) {
            targets.add(target);
        }
    }

    public void removeTarget(a_2 target) {
        targets.remove(target);
    }

    /** Hands a texture to every target, with this renderer as its source. */
    protected void passOn(int textureId, boolean newData) {
        for (a_2 target : new ArrayList<>(targets)) {
            target.a(textureId, this, newData);
        }
    }
}
