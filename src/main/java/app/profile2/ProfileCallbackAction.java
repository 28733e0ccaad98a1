/*
 * Click callback that passes either the profile's avatar color hex or the profile itself to a
 * one-argument handler.
 */
package app.profile2;

import com.alsario.tvv3.domain.model.UserProfile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final UserProfile profile;

    public ProfileCallbackAction(Function1 callback, UserProfile profile, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        // Variant 0 passes getAvatarColorHex(), so the callback must accept a String; variant 1
        // and above pass the whole UserProfile. The handler's return value is discarded and Unit
        // is returned.
        switch (this.variant) {
            case 0: {
                String avatarColorHex = this.profile.getAvatarColorHex();
                this.callback.invoke(avatarColorHex);
                break;
            }
            case 1: {
                this.callback.invoke(this.profile);
                break;
            }
            default: {
                this.callback.invoke(this.profile);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
