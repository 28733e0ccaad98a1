/*
 * Stands in for kotlin.jvm.internal.Intrinsics under its shortened name: i(name) is the message
 * Intrinsics builds for a null parameter, l(e, className) is Intrinsics.sanitizeStackTrace.
 */
package kotlin.jvm.internal;

import java.lang.reflect.Method;

public final class k_2 {
    private k_2() {}

    public static String i(String paramName) {
        try {
            Method m = Intrinsics.class.getDeclaredMethod("createParameterIsNullExceptionMessage", String.class);
            m.setAccessible(true);
            return (String) m.invoke(null, paramName);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Throwable> T l(T throwable, String classNameToDrop) {
        return Intrinsics.sanitizeStackTrace(throwable, classNameToDrop);
    }
}
