package com.renriren.draw.entry;

import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.base.DrawTemplate;
import com.renriren.draw.config.DrawConfigItem;
import com.renriren.draw.work.DrawingState;

/**
 * Per-item result of DrawEntryFactory. instance can be null while template is set when only the
 * template could be read.
 */
public final class DrawEntry {
    public final DrawConfigItem item;
    public final DrawInstance instance;
    public final DrawTemplate template;
    public final DrawingState work;

    /** true=已作图（有work且>=1笔） */
    public final boolean hasWork;

    /** true=绘图可用（已作图专属） */
    public final boolean isWorkComplete;

    /** true=有template */
    public final boolean hasTemplate;

    public DrawEntry(DrawConfigItem item,
                     DrawInstance instance,
                     DrawTemplate template,
                     DrawingState work,
                     boolean hasWork,
                     boolean isWorkComplete) {
        this.item = item;
        this.instance = instance;
        this.template = template;
        this.work = work;
        this.hasWork = hasWork;
        this.isWorkComplete = isWorkComplete;
        // This is derived from template rather than passed in, so it always agrees with the
        // template field.
        this.hasTemplate = template != null;
    }
}
