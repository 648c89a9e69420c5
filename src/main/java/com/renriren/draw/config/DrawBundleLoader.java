/*
 * Loads one drawing by key: it looks up the config item, fetches the template and animation that
 * item names, and checks that every non-null animation track points at a template part. Only then
 * does it wrap the three in a DrawInstance, so a dangling part reference throws instead of being
 * returned.
 */
package com.renriren.draw.config;

import com.renriren.draw.animation.AnimationConfig;
import com.renriren.draw.animation.DrawAnimationTrack;
import com.renriren.draw.base.DrawInstance;
import com.renriren.draw.base.DrawTemplate;

/**
 * 图纸包加载器（底层）
 * 仅读取与组装template+animation。
 */
public final class DrawBundleLoader {
    private final DrawConfigRepository repository;

    public DrawBundleLoader(DrawConfigRepository repository) {
        if (repository == null) {
            throw new IllegalArgumentException("repository不能为空");
        }
        this.repository = repository;
    }

    public DrawInstance load(String drawingKey) {
        DrawConfigItem item = repository.requireDrawing(drawingKey);
        DrawTemplate template = repository.getTemplate(item);
        AnimationConfig animation = repository.getAnimation(item);
        validateReferences(template, animation);
        return new DrawInstance(item, template, animation);
    }

    private void validateReferences(DrawTemplate template, AnimationConfig animation) {
        // The check is skipped when either side is missing, so a null template or animation still
        // reaches the DrawInstance unchecked.
        if (template == null || animation == null) {
            return;
        }
        for (DrawAnimationTrack track : animation.getTracks()) {
            // A null track, or one whose part id resolves in the template, passes; the first
            // unresolved one aborts the load.
            if (track == null || template.getPart(track.getPartId()) != null) {
                continue;
            }
            throw new IllegalArgumentException("动画轨道 " + track.getTrackId() + " 引用了不存在的部件：" + track.getPartId());
        }
    }

}
