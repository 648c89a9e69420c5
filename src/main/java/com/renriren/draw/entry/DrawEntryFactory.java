/*
 * Builds a DrawEntry for one config item from its bundle, template and saved drawing work, and
 * tolerates failure in each source. A failed bundle load falls back to reading the template alone,
 * and a failed work load leaves work null. Two flags are then derived from what was read: hasWork
 * when any step holds a stroke, and drawable only when that work also completes the template.
 */
package com.renriren.draw.entry;

import android.content.Context;

import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.base.DrawTemplate;
import com.renriren.draw.config.DrawBundleLoader;
import com.renriren.draw.config.DrawConfigItem;
import com.renriren.draw.config.DrawConfigRepository;
import com.renriren.draw.work.DrawingState;
import com.renriren.draw.work.DrawingStore;

import java.util.List;

/**
 * 决策表：
 * - 已作图专属：work>=1笔
 * - 绘图可用：已作图 && template!=null && work覆盖template
 */
public final class DrawEntryFactory {

    private final DrawConfigRepository repository;
    private final DrawBundleLoader bundleLoader;
    private final DrawingStore workLoader;

    public DrawEntryFactory(Context context) {
        // The repository singleton and the store both receive the application context rather than
        // the passed context.
        Context appCtx = context.getApplicationContext();
        this.repository = DrawConfigRepository.getInstance(appCtx);
        this.bundleLoader = new DrawBundleLoader(repository);
        this.workLoader = new DrawingStore(appCtx);
    }

    public DrawEntry createEntry(DrawConfigItem item) {
        if (item == null) return null;

        DrawTemplate components;
        DrawInstance bundle = null;
        try {
            bundle = bundleLoader.load(item.getDrawingKey());
            components = bundle == null ? null : bundle.getTemplate();
        } catch (Throwable ignore) {
            // 图纸包加载失败时单独读取template
            try {
                // When the bundle load throws, bundle stays null and only the template is retried,
                // so the entry can carry a template without an instance.
                components = repository.getTemplate(item);
            } catch (Throwable ignored) {
                components = null;
            }
        }

        DrawingState work = null;
        try {
            work = workLoader.load(item.getDrawingKey());
        } catch (Throwable ignore) {
        }

        boolean hasWork = hasWorkItems(work);
        // A true hasWork guarantees work is non-null before isComplete runs; e.g. work with
        // strokes but no template gives hasWork true and canDraw false.
        boolean canDraw = hasWork && components != null && work.isComplete(components);

        return new DrawEntry(item, bundle, components, work, hasWork, canDraw);
    }

    private boolean hasWorkItems(DrawingState work) {
        // Null work or a null step map counts as no work, and empty step lists are skipped, so
        // only a step with at least one stroke returns true.
        if (work == null || work.getStrokesByStep() == null) return false;
        for (List<DrawingState.Stroke> list : work.getStrokesByStep().values()) {
            if (list != null && !list.isEmpty()) return true;
        }
        return false;
    }

}
