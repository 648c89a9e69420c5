/*
 * Plain holder of a visibility flag, a count and entry records.
 */
package data.model;

public final class ConfigData {
    public boolean visible;
    public int count;
    public EntryRecord[] items;
}
