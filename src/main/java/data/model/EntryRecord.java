/*
 * Plain holder of order, text, type and index for one entry.
 */
package data.model;

public final class EntryRecord {
    public int order;
    public String text;
    public int type;
    public int index;
}
