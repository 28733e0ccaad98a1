/*
 * Holds five independent on/off flags as an immutable value. equals, hashCode and toString all
 * read exactly these five fields. Two policies with the same flags are therefore interchangeable
 * as map keys or set members.
 */
package app.security;

import lf.TextUtils2;

import com.alsario.tvv3.data.local.LocalHelpers;

public final class AppSecurityPolicy {
    public final boolean blockRoot;
    public final boolean blockHooking;
    public final boolean blockTamper;
    public final boolean blockDebugger;
    public final boolean blockUnofficialInstallation;

    public AppSecurityPolicy(boolean blockRoot, boolean blockHooking, boolean blockTamper, boolean blockDebugger, boolean blockUnofficialInstallation) {
        this.blockRoot = blockRoot;
        this.blockHooking = blockHooking;
        this.blockTamper = blockTamper;
        this.blockDebugger = blockDebugger;
        this.blockUnofficialInstallation = blockUnofficialInstallation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof AppSecurityPolicy)) {
            return false;
        }
        AppSecurityPolicy that = (AppSecurityPolicy) obj;
        if (this.blockRoot != that.blockRoot) {
            return false;
        }
        if (this.blockHooking != that.blockHooking) {
            return false;
        }
        if (this.blockTamper != that.blockTamper) {
            return false;
        }
        if (this.blockDebugger != that.blockDebugger) {
            return false;
        }
        if (this.blockUnofficialInstallation != that.blockUnofficialInstallation) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode, which is 1231 for true and 1237 for false. With blockRoot
        // true, the seed handed on is 1231 * 31 = 38161. The next three flags are folded in
        // through TextUtils2.hashBoolean with multiplier 31, and the last flag's hash is added at
        // the end.
        int result = Boolean.hashCode(this.blockRoot);
        int result2 = TextUtils2.hashBoolean(result * 31, 31, this.blockHooking);
        int result3 = TextUtils2.hashBoolean(result2, 31, this.blockTamper);
        int result4 = TextUtils2.hashBoolean(result3, 31, this.blockDebugger);
        return Boolean.hashCode(this.blockUnofficialInstallation) + result4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppSecurityPolicy(blockRoot=");
        sb.append(this.blockRoot);
        sb.append(", blockHooking=");
        sb.append(this.blockHooking);
        sb.append(", blockTamper=");
        // The middle two flags and the final label are written through helper calls rather than
        // separate appends, with ")" passed as the closing text.
        TextUtils2.appendFlagsMiddle(sb, this.blockTamper, ", blockDebugger=", this.blockDebugger, ", blockUnofficialInstallation=");
        return LocalHelpers.appendBoolAndString(sb, this.blockUnofficialInstallation, ")");
    }
}
