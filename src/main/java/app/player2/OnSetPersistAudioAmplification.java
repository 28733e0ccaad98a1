/*
 * LiveTvAction carrying one boolean, read through getEnabled. Two instances are equal exactly when
 * their flags match. Hashing uses Boolean.hashCode, so all instances with the same flag share one
 * hash.
 */
package app.player2;

import lf.TextUtils2;

public final class OnSetPersistAudioAmplification extends LiveTvAction {
    public final boolean enabled;

    public OnSetPersistAudioAmplification(boolean z) {
        this.enabled = z;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSetPersistAudioAmplification)) {
            return false;
        }
        OnSetPersistAudioAmplification onSetPersistAudioAmplification = (OnSetPersistAudioAmplification) obj;
        return this.enabled == onSetPersistAudioAmplification.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        // TextUtils2.concatWithFlag takes its arguments as prefix, suffix and then the flag. This
        // differs from StringAppender.concat in the sibling actions, which takes the value in the
        // middle.
        return TextUtils2.concatWithFlag("OnSetPersistAudioAmplification(enabled=", ")", this.enabled);
    }
}
