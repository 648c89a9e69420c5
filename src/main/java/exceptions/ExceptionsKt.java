/*
 * Holds two private helpers that build a CancellationException carrying a cause, and a public
 * no-op.
 */
package exceptions;

import java.util.concurrent.CancellationException;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class ExceptionsKt {
   @SinceKotlin(
      version = "1.4"
   )
   @InlineOnly
   private static final CancellationException cancellationWithCause(String message, Throwable cause) {
      CancellationException exception = new CancellationException(message);
      exception.initCause(cause);
      return exception;
   }

   @SinceKotlin(
      version = "1.4"
   )
   @InlineOnly
   private static final CancellationException cancellationFromCause(Throwable cause) {
      // A null cause gives a null message; otherwise the message is the cause's toString, and
      // initCause then links the same cause.
      CancellationException exception = new CancellationException(cause != null ? cause.toString() : null);
      exception.initCause(cause);
      return exception;
   }

   @SinceKotlin(
      version = "1.4"
   )
   public static void noOp() {
   }
}
