/*
 * Applies and, or, xor and inversion to byte and short values, returning the same narrow type.
 */
package mivenia;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;

public final class BitwiseKt {
   @SinceKotlin(
      version = "1.1"
   )
   @InlineOnly
   private static final byte and(byte $this$and, byte other) {
      // Java widens both bytes to int before the operation, and the cast keeps only the low 8
      // bits, which is why every method here casts back.
      return (byte)($this$and & other);
   }

   @SinceKotlin(
      version = "1.1"
   )
   @InlineOnly
   private static final short and(short $this$and, short other) {
      return (short)($this$and & other);
   }

   @SinceKotlin(
      version = "1.1"
   )
   @InlineOnly
   private static final byte or(byte $this$or, byte other) {
      return (byte)($this$or | other);
   }

   @SinceKotlin(
      version = "1.1"
   )
   @InlineOnly
   private static final short or(short $this$or, short other) {
      return (short)($this$or | other);
   }

   @SinceKotlin(
      version = "1.1"
   )
   @InlineOnly
   private static final byte xor(byte $this$xor, byte other) {
      return (byte)($this$xor ^ other);
   }

   @SinceKotlin(
      version = "1.1"
   )
   @InlineOnly
   private static final short xor(short $this$xor, short other) {
      return (short)($this$xor ^ other);
   }

   @SinceKotlin(
      version = "1.1"
   )
   @InlineOnly
   private static final byte inv(byte $this$inv) {
      // Xor with -1 flips every bit of the sign-extended int. For 0x0F that gives -16, which the
      // cast turns into the byte 0xF0.
      return (byte)($this$inv ^ -1);
   }

   @SinceKotlin(
      version = "1.1"
   )
   @InlineOnly
   private static final short inv(short $this$inv) {
      return (short)($this$inv ^ -1);
   }
}
