package com.renriren.dance;

import android.content.Context;

import com.renriren.dance.base.AnimalDanceDrawView;

/**
 * 通用动物舞蹈绘画视图
 * 通过 animalType 参数指定动物类型
 */
public class GenericAnimalDanceDrawView extends AnimalDanceDrawView {

    /**
     * Animal type is set once, right after the base view is constructed.
     */
    public GenericAnimalDanceDrawView(Context context, int animalType) {
        super(context);
        // 设置动物类型
        setAnimalType(animalType);
    }
}
