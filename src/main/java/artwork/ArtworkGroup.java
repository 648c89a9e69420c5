package artwork;

import java.util.List;

/**
 * One drawing type's works in the local album, newest first.
 */
public class ArtworkGroup {
    public final int drawType;
    public final String title;
    public final List<ArtworkItem> items;

    public ArtworkGroup(int drawType, String title, List<ArtworkItem> items) {
        this.drawType = drawType;
        this.title = title;
        this.items = items;
    }
}
