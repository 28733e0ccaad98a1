/*
 * String preference keys for the app name, logo URL, splash logo URL and splash background, each
 * built once by JsonParser.stringKey and shared.
 */
package app.account;

import app.compat.JsonParser;
import app.prefs.KeyValueStore;

public abstract class BrandingKeys {
    public static final KeyValueStore appNameKey = JsonParser.stringKey("app_name");
    public static final KeyValueStore logoUrlKey = JsonParser.stringKey("logo_url");
    public static final KeyValueStore splashLogoUrlKey = JsonParser.stringKey("splash_logo_url");
    public static final KeyValueStore splashBackgroundKey = JsonParser.stringKey("splash_background");
}
