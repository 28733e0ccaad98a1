// Stands in for kotlinx.coroutines.sync.MutexImpl (the Mutex the code keeps in its frames) (shortened name used by the code).
// g(owner) is unlock(owner); h the owner field updater (rh.OwnerField).
package rh;
public interface c_2 extends a_2 {
    OwnerField h = new OwnerField();

    default void g(Object owner) {
        unlock(owner);
    }
}
