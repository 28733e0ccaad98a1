/*
 * LiveTvAction carrying an audio amplification level in db as an int. The getter, equality,
 * hashing and text form all use only that value.
 */
package app.player2;

import ab.StringAppender;

public final class OnSetAudioAmplificationDb extends LiveTvAction {
    public final int db;

    public OnSetAudioAmplificationDb(int i) {
        this.db = i;
    }

    public final int getDb() {
        return this.db;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnSetAudioAmplificationDb)) {
            return false;
        }
        OnSetAudioAmplificationDb onSetAudioAmplificationDb = (OnSetAudioAmplificationDb) obj;
        // Two instances are equal exactly when their db values match, whatever their identity. For
        // example, two actions with db 6 are equal.
        return this.db == onSetAudioAmplificationDb.db;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.db);
    }

    @Override
    public final String toString() {
        // For db 6 this yields "OnSetAudioAmplificationDb(db=6)".
        return StringAppender.concat("OnSetAudioAmplificationDb(db=", this.db, ")");
    }
}
