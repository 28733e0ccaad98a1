/*
 * Zero-argument callback for the overlay permission step. When access already counts as granted,
 * it gives a new SuspendBlock for the view model to hh.b0_2.z, but only while the gate state's
 * checking flag is false; otherwise it sets both flag states to true and opens Android's overlay
 * permission settings for this app's package.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class RequestOverlayPermission implements ke.a_2 {
    public final KioskViewModel viewModel;
    public final b1.f3_2 permissionState;
    public final boolean permissionFlag;
    public final Context context;
    public final b1.d1_2 firstFlagState;
    public final b1.d1_2 secondFlagState;

    public RequestOverlayPermission(KioskViewModel kioskViewModel, b1.f3_2 permissionState, boolean permissionFlag, Context context, b1.d1_2 firstFlagState, b1.d1_2 secondFlagState) {
        this.viewModel = kioskViewModel;
        this.permissionState = permissionState;
        this.permissionFlag = permissionFlag;
        this.context = context;
        this.firstFlagState = firstFlagState;
        this.secondFlagState = secondFlagState;
    }

    @Override
    public final Object invoke() {
        // The permissionState value is read first, so checkOverlayPermission is called only when
        // that value is false.
        if (((Boolean) this.permissionState.getValue()).booleanValue() || SettingsItems.checkOverlayPermission(this.context, this.permissionFlag)) {
            KioskViewModel kioskViewModel = this.viewModel;
            if (!((KioskGateState) kioskViewModel.filter.getValue()).checking) {
                hh.b0_2.z(androidx.lifecycle.o0_2.h(kioskViewModel), null, null, new SuspendBlock(22, kioskViewModel, null), 3);
            }
        } else {
            // Both flags are set before startActivity, so they are already true even if starting
            // the settings screen throws.
            Boolean bool = Boolean.TRUE;
            this.firstFlagState.setValue(bool);
            this.secondFlagState.setValue(bool);
            try {
                Context context = this.context;
                context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + context.getPackageName())).addFlags(268435456));
            } catch (Throwable th) {
                sb.f_2.h(th);
            }
        }
        return vd.r_2.a;
    }
}
