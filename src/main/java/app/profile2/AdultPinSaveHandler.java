/*
 * Handles the boolean outcome of an adult PIN change for a profile and turns it into messages in
 * three shared states. Variant 0 follows a save, and any other variant follows a removal. On
 * success both error states are cleared and a confirmation naming the profile is shown. On failure
 * only one error state is set, and earlier messages stay as they were.
 */
package app.profile2;

import android.content.Context;
import app.slots.d1_2;
import com.selvemex.tv.R;

public final class AdultPinSaveHandler implements ke.k_2 {
    public final int variant;
    public final Context context;
    public final ProfileProvider profileHolder;
    public final d1_2 pinSavedError;
    public final d1_2 pinMessage;
    public final d1_2 pinError;

    public AdultPinSaveHandler(Context context, ProfileProvider profileProvider, d1_2 mutableState, d1_2 mutableState2, d1_2 mutableState3, int i) {
        this.variant = i;
        this.context = context;
        this.profileHolder = profileProvider;
        // The constructor order differs from the field order: the first state becomes pinError,
        // the second pinSavedError and the third pinMessage.
        this.pinError = mutableState;
        this.pinSavedError = mutableState2;
        this.pinMessage = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        d1_2 mutableState = this.pinMessage;
        d1_2 mutableState2 = this.pinSavedError;
        Context context = this.context;
        switch (this.variant) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    this.pinError.setValue(null);
                    mutableState2.setValue(null);
                    // The provider is cast to SetProfileAction here and to
                    // VerifyCurrentForRemoveAction below. The variant must match the provider type
                    // passed in, or a ClassCastException follows.
                    mutableState.setValue(context.getString(R.string.adult_pin_saved_for, ((SetProfileAction) this.profileHolder).getProfile().getName()));
                } else {
                    mutableState2.setValue(context.getString(R.string.adult_pin_save_error));
                }
                return vd.r_2.a;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.pinError.setValue(null);
                    mutableState2.setValue(null);
                    mutableState.setValue(context.getString(R.string.adult_pin_removed_for, ((VerifyCurrentForRemoveAction) this.profileHolder).getProfile().getName()));
                } else {
                    this.pinError.setValue(context.getString(R.string.adult_pin_incorrect));
                }
                return vd.r_2.a;
        }
    }
}
