/*
 * Stands in for androidsvg's SVGParser.SVGAttr (package-private in com.caverock.androidsvg) under
 * its shortened name: a(name) is SVGAttr.fromString(name), reached by reflection, so the caller
 * gets the library's own enum constant.
 */
package k6;

import java.lang.reflect.Method;

public final class h2_2 {
    private h2_2() {}

    public static Enum<?> a(String name) {
        try {
            Method fromString = Class.forName("com.caverock.androidsvg.SVGParser$SVGAttr")
                .getDeclaredMethod("fromString", String.class);
            fromString.setAccessible(true);
            return (Enum<?>) fromString.invoke(null, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
