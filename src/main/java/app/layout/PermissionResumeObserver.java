/*
 * A lifecycle observer that acts only on ON_RESUME. On each resume it checks RECORD_AUDIO again,
 * treating a result of 0 as granted, and stores the answer in permissionGranted. If listening is
 * true, it sets flagA to true and flagB to false. Otherwise, unless requested is already true, it
 * launches a CatalogRefreshJob built from onStart, onStop and onResume in the stored scope.
 */
package app.layout;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.slots.d1_2;

import hh.b0_2;
import hh.z_2;

public final class PermissionResumeObserver implements LifecycleEventObserver {
    public final Context context;
    public final z_2 scope;
    public final d1_2 permissionGranted;
    public final d1_2 listening;
    public final d1_2 flagA;
    public final d1_2 flagB;
    public final d1_2 requested;
    public final u1.x onStart;
    public final u1.x onStop;
    public final d1_2 onResume;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            Boolean bool = Boolean.valueOf(t3.b_2.a(context, "android.permission.RECORD_AUDIO") == 0);
            this.permissionGranted.setValue(bool);
            if (((Boolean) this.listening.getValue()).booleanValue()) {
                this.flagA.setValue(Boolean.TRUE);
                this.flagB.setValue(Boolean.FALSE);
            } else if (!((Boolean) this.requested.getValue()).booleanValue()) {
                // No job is launched while listening is true or once requested is true, so
                // repeated resumes in those states start nothing extra; permissionGranted has
                // already been updated when this runs.
                b0_2.z(this.scope, null, null, new CatalogRefreshJob(this.onStart, this.onStop, this.onResume, null, 0), 3);
            }
        }
    }

    public PermissionResumeObserver(Context context, z_2 scope, d1_2 permissionGranted, d1_2 listening, d1_2 flagA, d1_2 flagB, d1_2 requested, u1.x onStart, u1.x onStop, d1_2 onResume) {
        this.context = context;
        this.scope = scope;
        this.permissionGranted = permissionGranted;
        this.listening = listening;
        this.flagA = flagA;
        this.flagB = flagB;
        this.requested = requested;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onResume = onResume;
    }
}
