/*
 * Declares an internal Flow whose b produces a Flow from a context, a capacity and a
 * buffer-overflow policy. The nested helper a_2.a serves callers that omit some of b's arguments:
 * it takes the flow, the three arguments, a bit mask and a super-call marker, resolves each
 * argument, and then calls b.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

@InternalCoroutinesApi
public interface p_2<T> extends Flow<T> {
   @NotNull
   Flow<T> b(@NotNull CoroutineContext context, int capacity, @NotNull BufferOverflow onBufferOverflow);

   public static final class a_2 {
      // Fills in the default arguments of b for every bit set in the mask.
      public static Flow a(p_2 flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object superCall) {
         // A non-null superCall is always rejected with an exception, so only the plain call form
         // proceeds.
         if(superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
         } else {
            CoroutineContext resolvedContext;
            // Bit 1 gives EmptyCoroutineContext, bit 2 gives capacity -3 and bit 4 gives SUSPEND.
            // For example, mask 6 keeps the context but replaces both the capacity and the
            // overflow policy.
            if((mask & 1) != 0) {
               resolvedContext = EmptyCoroutineContext.INSTANCE;
            } else {
               resolvedContext = context;
            }

            int resolvedCapacity;
            if((mask & 2) != 0) {
               resolvedCapacity = -3;
            } else {
               resolvedCapacity = capacity;
            }

            BufferOverflow resolvedOverflow;
            if((mask & 4) != 0) {
               resolvedOverflow = BufferOverflow.SUSPEND;
            } else {
               resolvedOverflow = onBufferOverflow;
            }

            return flow.b(resolvedContext, resolvedCapacity, resolvedOverflow);
         }
      }
   }
}
