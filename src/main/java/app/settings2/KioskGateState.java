/*
 * Immutable snapshot of the kiosk gate screen as five flags: checking, verifying, the PIN dialog,
 * a PIN error and the not-configured case. Changes go through copy$default, which builds a new
 * instance instead of altering this one. Equality, hashing and text all cover the same five flags.
 */
package app.settings2;

import com.alsario.tvv3.data.local.LocalHelpers;

import lf.TextUtils2;

public final class KioskGateState {
    public final boolean checking;
    public final boolean verifying;
    public final boolean showPinDialog;
    public final boolean pinError;
    public final boolean notConfigured;

    public KioskGateState(boolean checking, boolean verifying, boolean showPinDialog, boolean pinError, boolean notConfigured) {
        this.checking = checking;
        this.verifying = verifying;
        this.showPinDialog = showPinDialog;
        this.pinError = pinError;
        this.notConfigured = notConfigured;
    }

    /**
     * Each set mask bit keeps the current field and ignores the passed value: 1 is checking, 2
     * verifying, 4 showPinDialog, 8 pinError and 16 notConfigured. For example, mask 29 (1+4+8+16)
     * keeps everything except verifying, which takes the argument.
     */
    public static KioskGateState copy$default(KioskGateState kioskGateState, boolean checking, boolean verifying, boolean showPinDialog, boolean pinError, boolean notConfigured, int mask) {
        if ((mask & 1) != 0) {
            checking = kioskGateState.checking;
        }
        if ((mask & 2) != 0) {
            verifying = kioskGateState.verifying;
        }
        if ((mask & 4) != 0) {
            showPinDialog = kioskGateState.showPinDialog;
        }
        if ((mask & 8) != 0) {
            pinError = kioskGateState.pinError;
        }
        if ((mask & 16) != 0) {
            notConfigured = kioskGateState.notConfigured;
        }
        return new KioskGateState(checking, verifying, showPinDialog, pinError, notConfigured);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KioskGateState)) {
            return false;
        }
        KioskGateState kioskGateState = (KioskGateState) obj;
        return this.checking == kioskGateState.checking && this.verifying == kioskGateState.verifying && this.showPinDialog == kioskGateState.showPinDialog && this.pinError == kioskGateState.pinError && this.notConfigured == kioskGateState.notConfigured;
    }

    @Override
    public final int hashCode() {
        // Chains the first four flags in declaration order through TextUtils2.hashBoolean, with 31
        // passed at each step, then adds notConfigured. It stays consistent with equals, which
        // compares the same five flags.
        return Boolean.hashCode(this.notConfigured) + TextUtils2.hashBoolean(TextUtils2.hashBoolean(TextUtils2.hashBoolean(Boolean.hashCode(this.checking) * 31, 31, this.verifying), 31, this.showPinDialog), 31, this.pinError);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KioskGateState(checking=");
        sb.append(this.checking);
        sb.append(", verifying=");
        sb.append(this.verifying);
        sb.append(", showPinDialog=");
        // The middle flags go through TextUtils2.appendFlagsMiddle, and the last one through
        // LocalHelpers.appendBoolAndString with ")" as its closing text.
        TextUtils2.appendFlagsMiddle(sb, this.showPinDialog, ", pinError=", this.pinError, ", notConfigured=");
        return LocalHelpers.appendBoolAndString(sb, this.notConfigured, ")");
    }
}
