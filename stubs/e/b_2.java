// Stands in for androidx.activity.contextaware.OnContextAvailableListener (shortened name used by
// the code): a subtype of the real listener whose onContextAvailable hands on to a(context).
package e;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
