// Stand-in for the library's group filter: a texture from outside goes to the initial filters; one
// from a terminal filter goes on to the group's targets.
package project.android.imageprocessing.filter;

import java.util.ArrayList;
import java.util.List;

import project.android.imageprocessing.input.GLTextureOutputRenderer;

public class GroupFilter extends BasicFilter {

    protected final List<BasicFilter> initialFilters = new ArrayList<>();
    protected final List<BasicFilter> filters = new ArrayList<>();
    protected final List<BasicFilter> terminalFilters = new ArrayList<>();

    public void registerInitialFilter(BasicFilter filter) {
        initialFilters.add(filter);
        filters.add(filter);
    }

    public void registerFilter(BasicFilter filter) {
        filters.add(filter);
    }

    public void registerTerminalFilter(BasicFilter filter) {
        terminalFilters.add(filter);
        filters.add(filter);
    }

    @Override
    public void newTextureReady(int textureId, GLTextureOutputRenderer source, boolean newData) {
        if (terminalFilters.contains(source)) {
            passOn(textureId, newData);
        } else {
            for (BasicFilter initial : new ArrayList<>(initialFilters)) {
                initial.newTextureReady(textureId, source, newData);
            }
        }
    }
}
