/*
 * Abstract, generic over F: declares a boolean test a and a method b returning a Continuation
 * array.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class c_2<F> {
   public abstract boolean a(F flow);

   @NotNull
   public abstract Continuation<Unit>[] b(F flow);
}
