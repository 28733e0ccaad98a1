/*
 * String preference keys for the app name, logo URL, splash logo URL and splash background, each
 * built once by PreferencesKeys.stringKey and shared.
 */
package app.account;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class BrandingKeys {
    public static final Preferences.Key<String> appNameKey = PreferencesKeys.stringKey("app_name");
    public static final Preferences.Key<String> logoUrlKey = PreferencesKeys.stringKey("logo_url");
    public static final Preferences.Key<String> splashLogoUrlKey = PreferencesKeys.stringKey("splash_logo_url");
    public static final Preferences.Key<String> splashBackgroundKey = PreferencesKeys.stringKey("splash_background");
}
