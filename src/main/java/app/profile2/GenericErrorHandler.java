/*
 * Turns a boolean outcome into an error message. When the value is false, the generic error text
 * is written into the shared state. When it is true nothing changes, so an earlier message stays
 * visible. Both variants behave the same.
 */
package app.profile2;

import android.content.Context;
import app.slots.d1_2;
import com.selvemex.tv.R;

public final class GenericErrorHandler implements ke.k_2 {
    public final int variant;
    public final Context context;
    public final d1_2 errorMessage;

    public GenericErrorHandler(Context context, d1_2 mutableState, int i) {
        this.variant = i;
        this.context = context;
        this.errorMessage = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = this.context;
        d1_2 mutableState = this.errorMessage;
        switch (this.variant) {
            case 0:
                // The argument must be a non-null Boolean, since it is unboxed here.
                if (!((Boolean) obj).booleanValue()) {
                    mutableState.setValue(context.getString(R.string.error_generic));
                }
                return vd.r_2.a;
            default:
                if (!((Boolean) obj).booleanValue()) {
                    mutableState.setValue(context.getString(R.string.error_generic));
                }
                return vd.r_2.a;
        }
    }
}
