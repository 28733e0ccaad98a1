/*
 * Stands in for kotlin.jvm.internal.MutablePropertyReference1Impl under its shortened name: a
 * reference to a mutable member property, made from the property's name and its getter's JVM
 * signature, seen as the project's SetterDescriptor (a one-argument getter that also writes). get
 * and setValue call the receiver's getter and setter by reflection, as the library's reference
 * does through its callable.
 */
package kotlin.jvm.internal;

import app.descriptor.ConstructorDescriptor;
import app.descriptor.ExecutableDescriptor;
import app.descriptor.SetterDescriptor;
import java.lang.reflect.Method;

public class n_2 implements SetterDescriptor {
    public final String name;
    public final String signature;

    public n_2(String name, String signature) {
        this.name = name;
        this.signature = signature;
    }

    private String getterName() {
        int paren = signature.indexOf('(');
        return paren > 0 ? signature.substring(0, paren) : "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    private String setterName() {
        String getter = getterName();
        return getter.startsWith("is") ? "set" + getter.substring(2) : "set" + getter.substring(3);
    }

    @Override
    public Object get(Object receiver) {
        try {
            Method getter = receiver.getClass().getMethod(getterName());
            return getter.invoke(receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No getter for property " + name, e);
        }
    }

    @Override
    public void setValue(Object receiver, Object value) {
        String setter = setterName();
        for (Method m : receiver.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                try {
                    m.invoke(receiver, value);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Setter of property " + name + " failed", e);
                }
            }
        }
        throw new IllegalStateException("No setter for property " + name);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    /** The setter as a callable is not modelled by this reference. */
    @Override
    public ExecutableDescriptor getHolder() {
        return null;
    }

    /** The return type is not modelled by this reference. */
    @Override
    public ConstructorDescriptor getResultType() {
        return null;
    }

    @Override
    public boolean isSuspend() {
        return false;
    }

    @Override
    public String toString() {
        return "property " + name;
    }
}
