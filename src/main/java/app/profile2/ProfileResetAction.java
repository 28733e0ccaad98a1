/*
 * Callback that clears the pin state and then stores its profile in the profile state.
 */
package app.profile2;

import androidx.compose.runtime.MutableState;
import com.alsario.tvv3.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileResetAction implements Function0 {
    public final int variant;
    public final UserProfile profile;
    public final MutableState pinState;
    public final MutableState profileState;

    public ProfileResetAction(UserProfile userProfile, MutableState mutableState, MutableState mutableState2, int variant) {
        this.variant = variant;
        this.profile = userProfile;
        this.pinState = mutableState;
        this.profileState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both variants behave identically: pinState is set to null before profileState receives
        // the profile, so any pending pin value is cleared before the profile switches; the
        // variant number changes nothing here.
        switch (this.variant) {
            case 0:
                this.pinState.setValue(null);
                this.profileState.setValue(this.profile);
                break;
            default:
                this.pinState.setValue(null);
                this.profileState.setValue(this.profile);
                break;
        }
        return Unit.INSTANCE;
    }
}
