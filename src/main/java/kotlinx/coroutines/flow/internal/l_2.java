/*
 * Wraps a CoroutineContext together with a Throwable held in the public field a. All four context
 * operations return exactly what the wrapped context b returns. The results of minusKey and plus
 * therefore are no longer this type and do not carry the Throwable.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Carries a downstream exception and delegates every context operation to the original context.
public final class l_2 implements CoroutineContext {

   @NotNull
   @JvmField
   public final Throwable a;
   /**
    * Kept private; each of the four overrides reads it and nothing else.
    */
   private final CoroutineContext b;


   public l_2(@NotNull Throwable exception, @NotNull CoroutineContext originalContext) {
      this.a = exception;
      this.b = originalContext;
   }

   @Override
   public <R> R fold(R initial, @NotNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return this.b.fold(initial, operation);
   }

   @Override
   @Nullable
   public <E extends CoroutineContext.Element> E get(@NotNull CoroutineContext.Key<E> key) {
      return this.b.get(key);
   }

   @Override
   @NotNull
   public CoroutineContext minusKey(@NotNull CoroutineContext.Key<?> key) {
      return this.b.minusKey(key);
   }

   @Override
   @NotNull
   public CoroutineContext plus(@NotNull CoroutineContext context) {
      // The combined context comes from b, so the stored Throwable is not part of the result.
      return this.b.plus(context);
   }
}
