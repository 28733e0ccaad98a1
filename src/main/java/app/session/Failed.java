/*
 * Session state carrying the ApkDownloader value that caused a failure.
 */
package app.session;

public final class Failed implements OwnerReader {
    public final ApkDownloader reason;

    public Failed(ApkDownloader reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed)) {
            return false;
        }
        Failed other = (Failed) obj;
        // Reasons are compared by reference, so two Failed objects are equal only when they share
        // the same reason instance.
        return this.reason == other.reason;
    }

    @Override
    public final int hashCode() {
        // hashCode calls reason.hashCode(), so a null reason makes it throw; construct Failed with
        // a non-null reason.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(reason=" + this.reason + ")";
    }
}
