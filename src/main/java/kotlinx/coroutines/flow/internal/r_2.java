/*
 * A single shared FlowCollector whose emit discards each value and returns Unit without
 * suspending.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class r_2 implements FlowCollector<Object> {

   @NotNull
   public static final r_2 a = new r_2();

   private r_2() {}

   @Override
   @Nullable
   public Object emit(@Nullable Object value, @NotNull Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }
}
