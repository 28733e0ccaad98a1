/*
 * Part of the stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (j1.e_2): the
 * block the runtime's ComposableLambdaImpl calls. It hands the project's compiled lambda the
 * runtime's composer wrapped as the shortened composer b1.u_2 (the argument before the changed int).
 * Stand-ins that pass a project lambda straight to a real composable wrap it the same way:
 * new j1.Block(lambda).
 */
package j1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Block implements Function2, Function3, Function4, Function5, Function6, kotlin.jvm.internal.FunctionBase {
    final Object block;

    public Block(Object block) {
        this.block = block;
    }

    /** Kotlin's casts to FunctionN check this arity: the wrapped block's own, not the first interface's. */
    @Override public int getArity() {
        if (block instanceof kotlin.jvm.internal.FunctionBase) return ((kotlin.jvm.internal.FunctionBase) block).getArity();
        if (block instanceof Function6) return 6;
        if (block instanceof Function5) return 5;
        if (block instanceof Function4) return 4;
        if (block instanceof Function3) return 3;
        return 2;
    }

    private static b1.u_2 w(Object c) {
        return b1.u_2.of((Composer) c);
    }

    @Override public boolean equals(Object o) {
        return o instanceof Block && ((Block) o).block == block;
    }

    @Override public int hashCode() {
        return System.identityHashCode(block);
    }

    /**
     * A composable class written in source form (a class implementing `@Composable (A) -> Unit`)
     * gets from the Compose compiler only its typed invoke(A, Composer, int), no bridge for
     * Function3.invoke(Object, Object, Object): such a block is called through that method.
     */
    private static final ClassValue<java.lang.reflect.Method> SOURCE_FORM = new ClassValue<java.lang.reflect.Method>() {
        @Override protected java.lang.reflect.Method computeValue(Class<?> type) {
            try {
                java.lang.reflect.Method generic = type.getMethod("invoke", Object.class, Object.class, Object.class);
                if (!java.lang.reflect.Modifier.isAbstract(generic.getModifiers())) return null;
            } catch (NoSuchMethodException e) {
                return null;
            }
            for (java.lang.reflect.Method m : type.getMethods()) {
                Class<?>[] p = m.getParameterTypes();
                if (m.getName().equals("invoke") && p.length == 3 && p[1] == Composer.class && p[2] == int.class && !m.isBridge()) return m;
            }
            return null;
        }
    };

    @Override public Object invoke(Object c, Object changed) { return ((Function2) block).invoke(w(c), changed); }
    @Override public Object invoke(Object p1, Object c, Object changed) {
        java.lang.reflect.Method sourceForm = SOURCE_FORM.get(block.getClass());
        if (sourceForm == null) return ((Function3) block).invoke(p1, w(c), changed);
        try {
            return sourceForm.invoke(block, p1, w(c), changed);
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
    @Override public Object invoke(Object p1, Object p2, Object c, Object changed) { return ((Function4) block).invoke(p1, p2, w(c), changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object c, Object changed) { return ((Function5) block).invoke(p1, p2, p3, w(c), changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object c, Object changed) { return ((Function6) block).invoke(p1, p2, p3, p4, w(c), changed); }
}
