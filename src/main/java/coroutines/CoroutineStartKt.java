/*
 * Starts Kotlin coroutines by intercepting them and resuming them cancellably with Unit through
 * the dispatcher. Any throwable raised while starting is handed to a continuation as a failed
 * Result and then rethrown unchecked through sneakyThrow. startReceiverCoroutine$default fills in
 * a null onCancellation when bit 4 of the mask is set.
 */
package coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineStartKt {
    /**
     * The error is delivered twice: into the continuation as a failure, then rethrown to the
     * caller. If resumeWith itself throws, that throwable is rethrown instead.
     */
    private static final void resumeWithException(Continuation<?> continuation, Throwable exception) {
        Throwable error = exception;
        try {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.b(ResultKt.createFailure(error)));
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * If the action throws, the throwable goes to the continuation and is then rethrown.
     */
    private static final void runCatchingResume(Continuation<?> continuation, Function0<Unit> action) {
        try {
            action.invoke();
        } catch (Throwable error) {
            resumeWithException(continuation, error);
        }
    }

    /**
     * Resumes an already created continuation after interception, so it runs on its context's
     * dispatcher. Failures go to the second continuation, not the first.
     */
    public static final void startUnitCoroutine(@NotNull Continuation<? super Unit> actionContinuation, @NotNull Continuation<?> onExceptionContinuation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(actionContinuation);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.b(Unit.INSTANCE), null, 2, null);
        } catch (Throwable error) {
            resumeWithException(onExceptionContinuation, error);
        }
    }

    /**
     * Builds the coroutine with completion as its final continuation and then dispatches its first
     * step. A failure while starting fails completion itself.
     */
    @InternalCoroutinesApi
    public static final <T> void startCoroutineCancellable(@NotNull Function1<? super Continuation<? super T>, ? extends Object> $this$startCoroutineCancellable, @NotNull Continuation<? super T> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutineCancellable, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.b(Unit.INSTANCE), null, 2, null);
        } catch (Throwable error) {
            resumeWithException(completion, error);
        }
    }

    /**
     * Like the single-argument start, but binds receiver and passes onCancellation, which may be
     * null.
     */
    public static final <R, T> void startReceiverCoroutine(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutine, R receiver, @NotNull Continuation<? super T> completion, @Nullable Function1<? super Throwable, Unit> onCancellation) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutine, receiver, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.b(Unit.INSTANCE), onCancellation);
        } catch (Throwable error) {
            resumeWithException(completion, error);
        }
    }

    /**
     * Bit 4 marks onCancellation as omitted. The handler argument is not read.
     */
    public static void startReceiverCoroutine$default(Function2 function, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object handler) {
        if ((mask & 4) != 0) {
            onCancellation = (Function1) null;
        }
        startReceiverCoroutine(function, receiver, completion, onCancellation);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
