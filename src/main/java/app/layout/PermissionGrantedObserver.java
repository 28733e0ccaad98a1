/*
 * A lifecycle observer that, on each ON_RESUME where permissionGranted holds true, sets listening
 * to true and clears requested; any other event, or a false permission, leaves all three states
 * unchanged.
 */
package app.layout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.slots.d1_2;

public final class PermissionGrantedObserver implements LifecycleEventObserver {
    public final d1_2 permissionGranted;
    public final d1_2 listening;
    public final d1_2 requested;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The cast requires permissionGranted to hold a non-null Boolean, or this throws on
        // resume.
        if (event == Lifecycle.Event.ON_RESUME && ((Boolean) this.permissionGranted.getValue()).booleanValue()) {
            this.listening.setValue(Boolean.TRUE);
            this.requested.setValue(Boolean.FALSE);
        }
    }

    public PermissionGrantedObserver(d1_2 permissionGranted, d1_2 listening, d1_2 requested) {
        this.permissionGranted = permissionGranted;
        this.listening = listening;
        this.requested = requested;
    }
}
