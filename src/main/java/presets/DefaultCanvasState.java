package presets;

import com.galnovex.studio.core.state.CanvasState;

/** The state of a fresh canvas: random-colour brush mode 6, white, nothing saved. */
public class DefaultCanvasState extends CanvasState {
    @Override
    public int getDefaultBrushMode() {
        return 6;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
