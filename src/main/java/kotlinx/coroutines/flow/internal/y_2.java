/*
 * An integer StateFlow built on SharedFlowImpl, constructed with 1, Integer.MAX_VALUE and
 * DROP_OLDEST. getValue and h0 read the current value through S() under the instance lock.
 */
package kotlinx.coroutines.flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

final class y_2 extends SharedFlowImpl<Integer> implements StateFlow<Integer> {

   public y_2(int initialValue) {
      super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
      // Emits the initial value at once, so getValue has a value to read from the start.
      this.tryEmit(initialValue);
   }

   @Override
   @NotNull
   public Integer getValue() {
      Integer value;
      synchronized (this) {
         value = ((Number) this.S()).intValue();
      }
      return value;
   }

   public final boolean h0(int delta) {
      boolean emitted;
      synchronized (this) {
         // The read and the emit happen under one lock, so concurrent h0 calls cannot interleave.
         // For example, value 3 with h0(-1) emits 2.
         emitted = this.tryEmit(((Number) this.S()).intValue() + delta);
      }
      return emitted;
   }
}
