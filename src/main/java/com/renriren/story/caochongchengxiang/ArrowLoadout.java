/*
 * Keeps an ordered list of arrow bundles whose sizes come from BUNDLE_SIZES, each tagged with an
 * id and the slot it was added in. addBundle is the only way entries are created and it enforces
 * the caps. serialize writes just the sizes, and restore clears the list and replays them through
 * addBundle, so the caps apply again and ids restart at 0.
 */
package com.renriren.story.caochongchengxiang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Ordered list of arrow bundles, capped at 17 entries and a total size of 22. */
public final class ArrowLoadout {
    /**
     * addBundle takes an index into this array, and restore maps a size back to its matching
     * index.
     */
    public static final int[] BUNDLE_SIZES = {1,2,4};
    private final ArrayList<ArrowEntry> entries = new ArrayList<ArrowEntry>();
    /**
     * Only clear resets this counter, so ids stay unique across removals until the next clear or
     * restore.
     */
    private int nextId;

    public static final class ArrowEntry {
        public final int arrowId;
        public final int size;
        public final int position;
        ArrowEntry(int arrowId, int size, int position) {
            this.arrowId=arrowId; this.size=size; this.position=position;
        }
    }

    public boolean addBundle(int bundleIndex) {
        // An index outside 0..2, or a list already at the entry cap, is rejected with no change.
        if (bundleIndex < 0 || bundleIndex >= BUNDLE_SIZES.length || entries.size() >= 5+12) return false;
        int size = BUNDLE_SIZES[bundleIndex];
        // A total of 21 plus a size-2 bundle gives 23, which is rejected, while a size-1 bundle
        // still fits.
        if (getTotal()+size > 22) return false;
        // The position is the entry count before adding, so the first bundle gets 0.
        entries.add(new ArrowEntry(nextId++, size, entries.size()));
        return true;
    }

    public boolean removeById(int arrowId) {
        for (int i=0;i<entries.size();i++) if (entries.get(i).arrowId==arrowId) { entries.remove(i); return true; }
        return false;
    }

    public int getTotal() {
        int sum=0; for(ArrowEntry entry:entries) sum+=entry.size; return sum;
    }

    public void clear() { entries.clear(); nextId=0; }
    public List<ArrowEntry> getEntries() { return Collections.unmodifiableList(entries); }

    public String serialize() {
        StringBuilder out=new StringBuilder();
        // Bundles of 1, 4 and 2 give "1,4,2". Ids and positions are not written.
        for (ArrowEntry entry:entries) { if(out.length()>0) out.append(','); out.append(entry.size); }
        return out.toString();
    }
    public void restore(String value) {
        clear();
        if(value==null||value.isEmpty()) return;
        for(String token:value.split(",")) {
            // Tokens that don't parse or match no size are skipped, and addBundle's caps still
            // hold. For example, "4,4,4,4,4,4" restores five bundles (20), since a sixth would
            // reach 24.
            try { int size=Integer.parseInt(token); for(int i=0;i<BUNDLE_SIZES.length;i++) if(BUNDLE_SIZES[i]==size) { addBundle(i); break; } }
            catch(NumberFormatException ignored){}
        }
    }
}
