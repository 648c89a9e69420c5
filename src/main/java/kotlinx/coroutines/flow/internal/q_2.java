/*
 * A single shared Continuation whose context is EmptyCoroutineContext and whose resumeWith ignores
 * its argument, so resuming it does nothing.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

final class q_2 implements Continuation<Object> {

   @NotNull
   public static final q_2 a = new q_2();
   @NotNull
   private static final CoroutineContext b = EmptyCoroutineContext.INSTANCE;

   private q_2() {}

   @Override
   @NotNull
   public CoroutineContext getContext() {
      return b;
   }

   /**
    * Discards every result, success or failure alike.
    */
   @Override
   public void resumeWith(@NotNull Object result) {}
}
