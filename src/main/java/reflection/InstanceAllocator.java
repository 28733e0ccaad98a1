/*
 * Chooses, once during class initialization, how instances of arbitrary classes will be created
 * through reflection, and publishes that choice as the shared allocator. Each probe wraps the
 * members it resolved in its own subclass, and callers only ever use instantiate.
 */
package reflection;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
   /**
    * Assigned exactly once, at the end of the static block, so it is non-null whenever class
    * initialization completes.
    */
   public static final InstanceAllocator allocator;

   // Tries sun.misc.Unsafe first, then the ObjectStreamClass and ObjectInputStream hooks.
   static {
      InstanceAllocator created;
      try {
         Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
         Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
         unsafeField.setAccessible(true);
         // theUnsafe is a static field, so get takes null as the receiver; the setAccessible call
         // above is needed because the field is private.
         Object unsafe = unsafeField.get(null);
         Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
         created = new UnsafeAllocator(unsafe, allocateInstance);
      } catch (Exception unsafeError) {
         try {
            Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            getConstructorId.setAccessible(true);
            // The constructor id is fetched for Object.class, not for the type instantiated later,
            // and it is stored together with the reflected newInstance method.
            int constructorId = ((Integer)getConstructorId.invoke(null, Object.class)).intValue();
            Method streamNewInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
            streamNewInstance.setAccessible(true);
            created = new ObjectStreamAllocator(constructorId, streamNewInstance);
         } catch (Exception streamClassError) {
            try {
               Method inputNewInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
               inputNewInstance.setAccessible(true);
               created = new ObjectInputStreamAllocator(inputNewInstance);
            } catch (Exception inputStreamError) {
               // Reached only when all three probes throw an Exception; an Error is not caught
               // here and would fail class initialization instead.
               created = new FallbackAllocator();
            }
         }
      }

      allocator = created;
   }

   public abstract Object instantiate(Class type) throws IllegalAccessException, InvocationTargetException;
}
