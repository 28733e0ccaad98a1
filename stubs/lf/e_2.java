/*
 * Stands in for the shared code snippets the shrinker lifted out of the compiled classes into one
 * class (R8 outlines) under its shortened name; each does what the snippet did inline:
 * hashCode steps of data classes, string building for toString, and closing composer groups.
 *   c(f, h, m)  (h + Float.hashCode(f)) * m   (a Float or Dp field)
 *   d(h, m, l)  (h + Long.hashCode(l)) * m    (a Long or TextUnit field)
 *   h(a, b)     a + b
 *   i(a, b, v)  a + v + b                      (a toString of one Boolean field)
 *   k(sb, v, c) sb.append(v).append(c).toString()
 *   g(message)  the IllegalStateException to throw
 *   u(composer, a, b, c)  ends three groups in turn (composer.p(a), p(b), p(c))
 */
package lf;

public final class e_2 {
    private e_2() {}

    public static int c(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int d(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String h(Object a, Object b) {
        return a + String.valueOf(b);
    }

    public static String i(String prefix, String suffix, boolean value) {
        return prefix + value + suffix;
    }

    public static String k(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static IllegalStateException g(String message) {
        return new IllegalStateException(message);
    }

    public static void u(b1.u_2 composer, boolean first, boolean second, boolean third) {
        composer.p(first);
        composer.p(second);
        composer.p(third);
    }
}
