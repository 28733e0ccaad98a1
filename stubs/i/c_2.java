/*
 * Stands in for one shortened facade class that the shrinker filled with top-level functions of
 * several libraries; each member hands on to the library's own function:
 *   q(context, block, continuation)  kotlinx.coroutines.BuildersKt.withContext
 *   q(dataStore, transform, continuation)  androidx.datastore.preferences.core.PreferencesKt.edit
 *   E(value)        androidx.compose.ui.unit.TextUnitKt.getSp(Int) (the packed TextUnit)
 *   M(type, value)  androidx.compose.ui.unit.TextUnitKt.pack (TextUnit(value, type), packed)
 *   j(v, min, max)  kotlin.ranges.RangesKt.coerceIn(Float)
 *   k(v, min, max)  kotlin.ranges.RangesKt.coerceIn(Int)
 *   u(annotation)   kotlin.jvm.JvmClassMappingKt.getAnnotationClass
 *   v(kClass)       kotlin.jvm.JvmClassMappingKt.getJavaClass
 *   J(key)          androidx.savedstate's keyOrValueNotFoundError (throws)
 */
package i;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferencesKt;
import java.lang.annotation.Annotation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;

public final class c_2 {
    private c_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object q(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** PreferencesKt.edit: [transform] edits the preferences of [dataStore] in one transaction. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object q(DataStore dataStore, Function2 transform, Continuation continuation) {
        return PreferencesKt.edit(dataStore, transform, continuation);
    }

    public static long E(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long M(long type, float value) {
        return TextUnitKt.pack(type, value);
    }

    public static float j(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static <T extends Annotation> KClass<? extends T> u(T annotation) {
        return JvmClassMappingKt.getAnnotationClass(annotation);
    }

    public static Void J(String key) {
        return androidx.savedstate.SavedStateReaderKt.keyOrValueNotFoundError(key);
    }

    public static <T> Class<T> v(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }

    public static int k(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
