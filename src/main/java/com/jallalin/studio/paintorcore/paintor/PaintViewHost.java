/*
 * Declares what a host exposes to PaintView: mode, touch blocking, paint color, zoom state, color
 * sampling, guide visibility, hints, touch-down forwarding, surface teardown and info-bar
 * position. Every method has a default body, where queries return 0 or false and callbacks do
 * nothing. An implementation therefore overrides only the parts it supports.
 */
package com.jallalin.studio.paintorcore.paintor;

/**
 * 宿主向 PaintView 提供的能力。
 */
public interface PaintViewHost {

    /** 当前模式 */
    default int getMode() {
        return 0;
    }

    /** 是否正在阻塞触摸 */
    default boolean isBlockingTouch() {
        return false;
    }

    /** 当前画笔颜色 */
    default int getCurrentPaintColor() {
        return 0;
    }

    /** 缩放状态变化 */
    default void onScaleStateChanged(boolean inZoom) {
    }

    /** 自动填充拾色变化 */
    default void onAutoFillColorChange(int newColor) {
    }

    /** 应用一次模式切换 */
    default void setMode(int newMode) {
    }

    /** 触发提示信息 */
    default void onUiHint(String message) {
    }

    /** 是否正在显示线条提示（guide） */
    default boolean isGuideShowing() {
        return false;
    }

    /** 隐藏线条提示（guide） */
    default void hideGuide() {
    }

    /** 颜色吸管结束回调 */
    default void onEyeDropperFinish(int sampledColor) {
    }

    /** 绘制触屏事件转发（ACTION_DOWN） */
    default void onDrawTouchDown(float x, float y) {
    }

    /** Surface 即将销毁 */
    default void onSurfaceDestroyed() {
    }

    /** 信息栏是否位于顶部 */
    default boolean isInfoBarOnTop() {
        return false;
    }
}
