/*
 * Zero-argument callback that, unless skipLaunch is true, builds a SpeedTestTask from the context
 * and five captured states and hands it to hh.b0_2.z together with the stored scope.
 */
package app.settings2;

import android.content.Context;
import app.catalog.ui.SpeedTestTask;

public final class StartBackgroundSync implements ke.a_2 {
    public final boolean skipLaunch;
    public final hh.z_2 scope;
    public final Context context;
    public final b1.d1_2 firstState;
    public final b1.d1_2 secondState;
    public final b1.d1_2 thirdState;
    public final b1.d1_2 fourthState;
    public final b1.d1_2 fifthState;

    public StartBackgroundSync(boolean skipLaunch, hh.z_2 scope, Context context, b1.d1_2 firstState, b1.d1_2 secondState, b1.d1_2 thirdState, b1.d1_2 fourthState, b1.d1_2 fifthState) {
        this.skipLaunch = skipLaunch;
        this.scope = scope;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
    }

    @Override
    public final Object invoke() {
        // With skipLaunch true nothing is created or scheduled; each call with it false creates a
        // fresh SpeedTestTask, and nothing here stops a second one while an earlier one is still
        // running.
        if (!this.skipLaunch) {
            hh.b0_2.z(this.scope, null, null, new SpeedTestTask(this.context, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, null), 3);
        }
        return vd.r_2.a;
    }
}
