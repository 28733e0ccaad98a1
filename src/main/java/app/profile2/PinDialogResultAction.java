/*
 * Handles the outcome of a PIN save or PIN removal for one dialog. It acts only while pinState
 * still holds the exact dialog object it was created for, so results that arrive after the dialog
 * has changed or closed are dropped. On success it closes the dialog, clears the error and posts a
 * localized message naming the profile. On failure it keeps the dialog open and shows an error
 * text.
 */
package app.profile2;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.selvemex.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinDialogResultAction implements Function1 {
    public final int variant;
    /**
     * The dialog this result belongs to. Variant 0 expects a SetProfile and other variants expect a
     * VerifyCurrentForRemove; anything else makes the later cast throw.
     */
    public final ProfileSource profile;
    public final Context context;
    public final MutableState pinState;
    public final MutableState errorState;
    public final MutableState messageState;

    public PinDialogResultAction(ProfileSource source, Context context, MutableState mutableState, MutableState mutableState2,
            MutableState mutableState3, int variant) {
        this.variant = variant;
        this.profile = source;
        this.context = context;
        this.pinState = mutableState;
        this.errorState = mutableState2;
        this.messageState = mutableState3;
    }

    @Override
    public final Object invoke(Object success) {
        int variant = this.variant;
        boolean succeeded = (Boolean) success;
        switch (variant) {
            case 0: {
                MutableState pinState = this.pinState;
                ProfileSource current = (ProfileSource) pinState.getValue();
                ProfileSource profile = this.profile;
                // Compared by reference, so an equal but different dialog object does not count as
                // a match.
                if (current == profile) {
                    Context context = this.context;
                    MutableState errorState = this.errorState;
                    if (succeeded) {
                        pinState.setValue(null);
                        errorState.setValue(null);
                        // The message is formatted with the name of the profile held by the
                        // SetProfile dialog.
                        String string = context.getString(R.string.profile_pin_saved_for, ((SetProfile) profile).getProfile().getName());
                        this.messageState.setValue(string);
                    } else {
                        errorState.setValue(context.getString(R.string.profile_pin_save_error));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState pinState = this.pinState;
                ProfileSource current = (ProfileSource) pinState.getValue();
                ProfileSource profile = this.profile;
                if (current == profile) {
                    Context context = this.context;
                    MutableState errorState = this.errorState;
                    if (succeeded) {
                        // Removal clears errorState before pinState, the reverse of the save
                        // branch; both end with the dialog and the error cleared.
                        errorState.setValue(null);
                        pinState.setValue(null);
                        String string = context.getString(R.string.profile_pin_removed_for, ((VerifyCurrentForRemove) profile).getProfile().getName());
                        this.messageState.setValue(string);
                    } else {
                        // A failed removal shows the incorrect-PIN text and leaves the dialog in
                        // place for another attempt.
                        errorState.setValue(context.getString(R.string.profile_pin_incorrect));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
