/*
 * Callback that clears pin input and error, then opens a dialog asking the user to verify the
 * current PIN for the profile, either before removing it or before setting a new one.
 */
package app.profile2;

import androidx.compose.runtime.MutableState;
import com.alsario.tvv3.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PinSaveAction implements Function0 {
    public final int variant;
    public final UserProfile profile;
    public final MutableState pinState;
    public final MutableState errorState;
    public final MutableState dialogState;

    public PinSaveAction(UserProfile profile, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int variant) {
        this.variant = variant;
        this.profile = profile;
        this.pinState = mutableState;
        this.errorState = mutableState2;
        this.dialogState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Variant 0 opens VerifyCurrentForRemove and any other variant opens VerifyCurrentForChange.
        // In both cases pinState and errorState are cleared first, so the new dialog starts
        // without leftover input or messages.
        switch (this.variant) {
            case 0: {
                this.pinState.setValue(null);
                this.errorState.setValue(null);
                // Each call creates a new dialog object, so dialogState gets a fresh instance even
                // when the same profile is chosen again.
                VerifyCurrentForRemove dialog = new VerifyCurrentForRemove(this.profile);
                this.dialogState.setValue(dialog);
                break;
            }
            default: {
                this.pinState.setValue(null);
                this.errorState.setValue(null);
                VerifyCurrentForChange dialog = new VerifyCurrentForChange(this.profile);
                this.dialogState.setValue(dialog);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
