package artwork;

/**
 * A saved work in the app's local album: its drawing type (the gallery's type numbers), picture and time.
 */
public class ArtworkItem {
    public final int drawType;
    public final String path;
    public final long time;

    public ArtworkItem(int drawType, String path, long time) {
        this.drawType = drawType;
        this.path = path;
        this.time = time;
    }
}
