/*
 * Holds at most one pending callback that takes an integer result code, in a static field shared
 * by the whole process. setCallback replaces any earlier callback, and invokeCallback delivers a
 * code at most once because it clears the field before calling the callback.
 */
package com.renriren.dance.vip.pay;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayCallbackHolder {

    @Nullable
    private static Function1<? super Integer, Unit> callback;

    @NotNull
    public static final PayCallbackHolder INSTANCE = new PayCallbackHolder();

    private PayCallbackHolder() {
    }

    @JvmStatic
    public static final void setCallback(@Nullable Function1<? super Integer, Unit> cb) {
        PayCallbackHolder.callback = cb;
    }

    @JvmStatic
    public static final void clearCallback() {
        PayCallbackHolder.callback = null;
    }

    @JvmStatic
    public static final boolean invokeCallback(int code) {
        Function1<? super Integer, Unit> cb = PayCallbackHolder.callback;
        if (cb == null) {
            return false;
        }
        // The field is cleared before the call, so a second invokeCallback finds nothing even if
        // this one throws. An exception inside the callback is swallowed and reported as false.
        PayCallbackHolder.callback = null;
        try {
            cb.invoke(code);
            return true;
        } catch (Throwable ignore) {
            return false;
        }
    }

    @JvmStatic
    public static final boolean hasCallback() {
        return PayCallbackHolder.callback != null;
    }
}
