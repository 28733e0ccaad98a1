// Stands in for androidx.activity.contextaware.ContextAwareHelper (shortened name used by the
// code), as the activity stand-in androidx.activity.a_2 holds it: b is the activity once its
// context is available (null before), and a listener added to a is registered with the real
// activity through addOnContextAvailableListener.
package e;

import androidx.activity.ComponentActivity;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class a_2 {
    public volatile androidx.activity.a_2 b;
    public final Set<b_2> a;

    public a_2(androidx.activity.a_2 activity) {
        a = new Listeners(activity);
        activity.addOnContextAvailableListener(context -> b = activity);
    }

    private static final class Listeners extends AbstractSet<b_2> {
        private final ComponentActivity activity;
        private final Set<b_2> added = new CopyOnWriteArraySet<>();

        Listeners(ComponentActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean add(b_2 listener) {
            if (!added.add(listener)) return false;
            activity.addOnContextAvailableListener(listener);
            return true;
        }

        @Override
        public boolean remove(Object listener) {
            if (!added.remove(listener)) return false;
            activity.removeOnContextAvailableListener((b_2) listener);
            return true;
        }

        @Override
        public Iterator<b_2> iterator() {
            return added.iterator();
        }

        @Override
        public int size() {
            return added.size();
        }
    }
}
