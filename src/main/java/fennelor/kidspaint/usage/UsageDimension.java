package fennelor.kidspaint.usage;

/**
 * The kinds of play the usage tracker times; the key names them in its stored counters.
 */
public enum UsageDimension {
    BOOK("book"),
    COLOR("color"),
    DRAW("draw"),
    RELAX("relax");

    private final String key;

    UsageDimension(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
