/*
 * Two-argument lambda that forwards its three stored callbacks to one of two screen functions,
 * chosen by the index. It ignores the incoming integer and passes its own fixed value to the
 * callee instead.
 */
package app.stream2;

import app.compose2.AuthScreens;
import app.stream.StreamHelpers;

public final class StoreDispatchLambda implements ke.n_2 {
    public final ke.a_2 first;
    public final ke.a_2 second;
    public final ke.a_2 third;
    public final int index;

    /**
     * The fourth int parameter is not stored; only the last one selects the branch.
     */
    public StoreDispatchLambda(ke.a_2 function0, ke.a_2 function02, ke.a_2 function03, int i, int i2) {
        this.index = i2;
        this.first = function0;
        this.second = function02;
        this.third = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 renders StreamHelpers.ActionButtons; any other index renders
        // AuthScreens.SignInContent.
        switch (this.index) {
            case 0:
                b1.u_2 c = (b1.u_2) obj;
                ((Integer) obj2).intValue();
                StreamHelpers.ActionButtons(this.first, this.second, this.third, c, b1.v_2.K(385));
                return vd.r_2.a;
            default:
                b1.u_2 c2 = (b1.u_2) obj;
                ((Integer) obj2).intValue();
                AuthScreens.SignInContent(this.first, this.second, this.third, c2, b1.v_2.K(1));
                return vd.r_2.a;
        }
    }
}
