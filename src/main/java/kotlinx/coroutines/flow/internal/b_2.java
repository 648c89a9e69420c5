/*
 * Offers one shared zero-length Continuation array and an empty static method a().
 */
package kotlinx.coroutines.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class b_2 {

   @NotNull
   @JvmField
   public static final Continuation<Unit>[] a = new Continuation[0];

   public static void a() {}
}
