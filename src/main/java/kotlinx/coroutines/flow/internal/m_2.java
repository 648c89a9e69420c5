/*
 * A ScopeCoroutine over the given context and continuation that overrides l0. l0 answers true for
 * a ChildCancelledException and passes any other cause to g0.
 */
package kotlinx.coroutines.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

import org.jetbrains.annotations.NotNull;

final class m_2<T> extends ScopeCoroutine<T> {

   public m_2(@NotNull CoroutineContext context, @NotNull Continuation<? super T> continuation) {
      super(context, continuation);
   }

   @Override
   public boolean l0(@NotNull Throwable cause) {
      // For a ChildCancelledException, g0 is not called at all.
      return cause instanceof ChildCancelledException?true:this.g0(cause);
   }
}
