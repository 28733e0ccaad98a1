/*
 * Part of the Compose stand-ins (p1, a0, c0, p5, s5, u1, h2, t1, w1, y0): calls the project's
 * compiled lambdas by JVM interface. Kotlin's function-type casts check one arity per object,
 * which the composable-lambda stand-in j1.e_2 (Function2..Function6 at once) does not pass.
 */
package p1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Fn {
    private Fn() {}
    public static boolean is3(Object f) { return f instanceof Function3; }
    public static Object call0(Object f) { return ((Function0) f).invoke(); }
    public static Object call1(Object f, Object a) { return ((Function1) f).invoke(a); }
    public static Object call2(Object f, Object a, Object b) { return ((Function2) f).invoke(a, b); }
    public static Object call3(Object f, Object a, Object b, Object c) { return ((Function3) f).invoke(a, b, c); }
    public static Object call4(Object f, Object a, Object b, Object c, Object d) { return ((Function4) f).invoke(a, b, c, d); }
}
