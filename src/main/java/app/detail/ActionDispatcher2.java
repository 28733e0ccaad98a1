/*
 * Holds a subject, a payload and a boolean flag, and the two-argument invoke replays one of seven
 * calls chosen by kind. The calls are DetailEvent.Dispatch, two SettingAction bindings, a
 * VpnScreenKt server item, a navigation launch, a hard-reset screen and a device action row. The
 * constructor taking a d5.a0_2 and a route always sets kind 4. The other two constructors take
 * kind explicitly and differ in argument order and payload type. Only kind 4 reads the changed
 * value; the other kinds forward a fixed constant from b1.v_2.K.
 */
package app.detail;

import app.account.ManagedDeviceUi;
import app.broadcast.ResultKt;
import app.compose2.AuthScreens;
import app.settings2.SettingAction;
import app.vpn2.VpnScreenKt;
import com.alsario.tvv3.domain.model.VpnServer;

public final class ActionDispatcher2 implements ke.n_2 {
    // Selects which captured call invoke runs.
    public final int kind;
    /**
     * Its type depends on kind: AnimationOffsetPair for 0, a String label for 1 and 2, VpnServer
     * for 3, d5.a0_2 for 4, ke.a_2 for 5 and ManagedDeviceUi for the rest.
     */
    public final Object subject;
    /**
     * A p1.r_2 modifier for kind 0, the route String for kind 4, and a callback for the other
     * kinds.
     */
    public final Object payload;
    public final boolean flag;

    public ActionDispatcher2(d5.a0_2 navController, String route, boolean flag) {
        this.kind = 4;
        this.subject = navController;
        this.payload = route;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                AnimationOffsetPair animationOffsetPair = (AnimationOffsetPair) this.subject;
                p1.r_2 modifier = (p1.r_2) this.payload;
                ((Integer) changedObject).intValue();
                // flag goes first here, while most other calls take it second; each branch follows
                // its callee's parameter order.
                DetailEvent.Dispatch(this.flag, animationOffsetPair, modifier, (b1.u_2) composerObject, b1.v_2.K(49));
                return vd.r_2.a;
            }
            case 1: {
                String label = (String) this.subject;
                ((Integer) changedObject).intValue();
                SettingAction.bindSetting(this.flag, label, (ke.n_2) this.payload, (b1.u_2) composerObject, b1.v_2.K(1));
                return vd.r_2.a;
            }
            case 2: {
                String label = (String) this.subject;
                ((Integer) changedObject).intValue();
                SettingAction.bindSettingCallback(this.flag, label, (ke.k_2) this.payload, (b1.u_2) composerObject, b1.v_2.K(1));
                return vd.r_2.a;
            }
            case 3: {
                VpnServer vpnServer = (VpnServer) this.subject;
                ((Integer) changedObject).intValue();
                VpnScreenKt.ServerItem(vpnServer, this.flag, (ke.a_2) this.payload, (b1.u_2) composerObject, b1.v_2.K(1));
                return vd.r_2.a;
            }
            case 4: {
                d5.a0_2 navController = (d5.a0_2) this.subject;
                String route = (String) this.payload;
                b1.u_2 composer = (b1.u_2) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                // Bit 0 of the changed value, and whether its low two bits differ from 2, are
                // passed to U; when U returns false the branch calls X instead of launching.
                // Example: changed = 2 gives U(0, false), and changed = 3 gives U(1, true).
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    // launchAction receives false just before the flag, and 0 as its last
                    // argument.
                    ResultKt.launchAction(navController, route, false, this.flag, composer, 0);
                } else {
                    composer.X();
                }
                return vd.r_2.a;
            }
            case 5: {
                ((Integer) changedObject).intValue();
                AuthScreens.HardResetContent(this.flag, (ke.a_2) this.subject, (ke.a_2) this.payload, (b1.u_2) composerObject, b1.v_2.K(385));
                return vd.r_2.a;
            }
            // Any kind other than 0 to 5 ends here and expects a ManagedDeviceUi subject.
            default: {
                ManagedDeviceUi managedDeviceUi = (ManagedDeviceUi) this.subject;
                ((Integer) changedObject).intValue();
                AuthScreens.DeviceActionRow(managedDeviceUi, this.flag, (ke.k_2) this.payload, (b1.u_2) composerObject, b1.v_2.K(1));
                return vd.r_2.a;
            }
        }
    }

    /**
     * Takes the payload as vd.c_2 and the subject first; kind is whatever the caller passes.
     */
    public ActionDispatcher2(Object subject, boolean flag, vd.c_2 callback, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
        this.payload = callback;
    }

    /**
     * Fills the same fields as the previous constructor, but takes flag first and accepts any
     * Object as payload.
     */
    public ActionDispatcher2(boolean flag, Object subject, Object payload, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.subject = subject;
        this.payload = payload;
    }
}
