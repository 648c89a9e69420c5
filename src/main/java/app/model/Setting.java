/*
 * Mutable holder for one setting's tag, level, enabled flag and texts.
 */
package app.model;

public class Setting {
    public String tag;
    public int level;
    public boolean enabled;
    public String label;
    public String key;
    public String hint;
    public String note;
}
