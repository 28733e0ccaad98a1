/*
 * Two-argument callback serving two unrelated composables, chosen by which constructor ran: the
 * String constructor sets variant 1 and later calls AuthScreens.DeviceLinkCard, the callback
 * constructor sets variant 0 and calls SettingsItems.OptionSection. The untyped first, second and
 * third fields are cast back in invoke, so each must hold the type its constructor stored.
 */
package app.settings2;

import app.compose2.AuthScreens;

public final class InvokeWithFlags implements ke.n_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public InvokeWithFlags(String first, String second, String third, boolean firstFlag, boolean secondFlag, int ignored) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    /**
     * Argument order differs from field order here: the fifth parameter goes into second and the
     * fourth into third, and both constructors drop their final int.
     */
    public InvokeWithFlags(boolean firstFlag, boolean secondFlag, ke.a_2 first, ke.k_2 third, ke.a_2 second, int ignored) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                SettingsItems.OptionSection(this.firstFlag, this.secondFlag, (ke.a_2) this.first, (ke.k_2) this.third, (ke.a_2) this.second, (b1.u_2) composer, b1.v_2.K(1));
                return vd.r_2.a;
            default:
                AuthScreens.DeviceLinkCard((String) this.first, (String) this.second, (String) this.third, this.firstFlag, this.secondFlag, (b1.u_2) composer, b1.v_2.K(1));
                return vd.r_2.a;
        }
    }
}
