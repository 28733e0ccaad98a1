/*
 * Stands in for kotlin.jvm.internal.ReflectionFactory under its shortened name, with the two
 * members CodecUtils calls: e is mutableProperty1 (the library hands the reference back as it is)
 * and b is getOrCreateKotlinClass (the class's KClass, whose text is "class <name>").
 */
package kotlin.jvm.internal;

import app.descriptor.SetterDescriptor;

public class y_2 extends ReflectionFactory {
    public SetterDescriptor e(n_2 reference) {
        return reference;
    }

    public kotlin.reflect.KClass b(Class<?> javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }
}
