/*
 * Immutable SettingAction wrapping one enabled flag for showing addon names in catalogs. Equality
 * and hashing compare only that flag, and toString renders it with the class name.
 */
package app.settings2;

public final class SetCatalogAddonNameEnabled extends SettingAction {

    public final boolean enabled;

    public SetCatalogAddonNameEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCatalogAddonNameEnabled)) {
            return false;
        }
        return this.enabled == ((SetCatalogAddonNameEnabled) obj).enabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    public String toString() {
        return lf.e_2.i("SetCatalogAddonNameEnabled(enabled=", ")", this.enabled);
    }
}
