/*
 * A FlowCollector that forwards each emitted value to a SendChannel, so emit suspends exactly when
 * the channel's send suspends.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalCoroutinesApi
public final class w_2<T> implements FlowCollector<T> {

   @NotNull
   private final SendChannel<T> a;


   public w_2(@NotNull SendChannel<? super T> channel) {
      // Unchecked cast; a channel accepting a supertype of T can accept any T.
      this.a = (SendChannel<T>) channel;
   }

   @Override
   @Nullable
   public Object emit(T value, @NotNull Continuation<? super Unit> continuation) {
      Object sendResult = this.a.send(value, continuation);
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      Object result;
      // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Any other send
      // result is replaced by Unit, the value emit completes with.
      if(sendResult == suspended) {
         result = sendResult;
      } else {
         result = Unit.INSTANCE;
      }

      return result;
   }
}
