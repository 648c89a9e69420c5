package model;

/**
 * One memory card: its position in the deck, its face image and the pair it belongs to (the
 * theme image number, shared by both cards of a pair).
 */
public class CardData {
    private final int index;
    private final int imageResId;
    private final int pairId;

    public CardData(int index, int imageResId, int pairId) {
        this.index = index;
        this.imageResId = imageResId;
        this.pairId = pairId;
    }

    public int getIndex() {
        return index;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getPairId() {
        return pairId;
    }
}
