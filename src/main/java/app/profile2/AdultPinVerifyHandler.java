/*
 * Writes user messages into shared states from the results of adult PIN checks and profile
 * creation. Variant 0 receives a wrapped result holding either a verify response or a failure. Any
 * other variant receives a boolean from profile creation.
 */
package app.profile2;

import android.content.Context;
import app.slots.d1_2;
import com.selvemex.tv.R;
import com.alsario.tvv3.alsario.AlsaRioVerifyAdultPinResponseDto;

public final class AdultPinVerifyHandler implements ke.k_2 {
    public final int variant;
    public final Context context;
    public final d1_2 pinState;
    public final d1_2 createError;

    public AdultPinVerifyHandler(Context context, d1_2 mutableState, d1_2 mutableState2, int i) {
        this.variant = i;
        this.context = context;
        this.pinState = mutableState;
        this.createError = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                d1_2 mutableState = this.pinState;
                Context context = this.context;
                Object obj2 = ((vd.m_2) obj).f;
                // The payload counts as a response only when it is not a vd.l_2. The failure path
                // is handled by the separate check below.
                boolean z = !(obj2 instanceof vd.l_2);
                d1_2 mutableState2 = this.createError;
                if (z) {
                    AlsaRioVerifyAdultPinResponseDto alsaRioVerifyAdultPinResponseDto = (AlsaRioVerifyAdultPinResponseDto) obj2;
                    if (alsaRioVerifyAdultPinResponseDto.getUnlocked()) {
                        mutableState.setValue(null);
                        mutableState2.setValue(null);
                    } else {
                        // A positive retry delay shows the locked message with that many seconds,
                        // so 30 gives the locked text with 30. Zero or less shows the invalid
                        // message. The error state is not touched on this path.
                        mutableState.setValue(alsaRioVerifyAdultPinResponseDto.getRetryAfterSeconds() > 0 ? context.getString(R.string.adult_pin_locked, Integer.valueOf(alsaRioVerifyAdultPinResponseDto.getRetryAfterSeconds())) : context.getString(R.string.adult_pin_invalid));
                    }
                }
                if (vd.m_2.a(obj2) != null) {
                    mutableState.setValue(context.getString(R.string.adult_pin_verify_error));
                }
                return vd.r_2.a;
            default:
                if (((Boolean) obj).booleanValue()) {
                    // On success this variant sets the first state to false rather than null. On
                    // failure, the create-failed text goes into the second state.
                    this.pinState.setValue(false);
                } else {
                    this.createError.setValue(this.context.getString(R.string.profile_create_failed));
                }
                return vd.r_2.a;
        }
    }
}
