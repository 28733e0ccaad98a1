/*
 * Immutable SettingsItems subtype carrying one int count. Equality compares counts only and the
 * hash is Integer.hashCode of the count, so GenerateLibraryItems(5) equals any other instance
 * built with 5; toString passes the count to StringAppender.append.
 */
package app.settings2;

import app.strings.StringAppender;

public final class GenerateLibraryItems extends SettingsItems {
    public final int count;

    public GenerateLibraryItems(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GenerateLibraryItems)) {
            return false;
        }
        return this.count == ((GenerateLibraryItems) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return StringAppender.append("GenerateLibraryItems(count=", this.count, ")");
    }
}
