// Stand-in for the library's group filter (obfuscated e): a texture from outside goes to the initial filters; one
// from a terminal filter goes on to the group's targets.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.b_2;

public class e extends a_2 {

    protected final List<a_2> initialFilters = new ArrayList<>();
    protected final List<a_2> filters = new ArrayList<>();
    protected final List<a_2> terminalFilters = new ArrayList<>();

    /** registerInitialFilter */
    public void M(a_2 filter) {
        initialFilters.add(filter);
        filters.add(filter);
    }

    /** registerFilter */
    public void L(a_2 filter) {
        filters.add(filter);
    }

    /** registerTerminalFilter */
    public void N(a_2 filter) {
        terminalFilters.add(filter);
        filters.add(filter);
    }

    @Override
    public void a(int textureId, b_2 source, boolean newData) {
        if (terminalFilters.contains(source)) {
            passOn(textureId, newData);
        } else {
            for (a_2 initial : new ArrayList<>(initialFilters)) {
                initial.a(textureId, source, newData);
            }
        }
    }
}
