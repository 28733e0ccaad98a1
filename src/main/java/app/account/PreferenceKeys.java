/*
 * Static keys for stored account, device and session settings, each created once at class load and
 * named by a fixed string.
 */
package app.account;

public abstract class PreferenceKeys {
   /**
    * expiryTimeMs, userId, lastAccountUserId and deviceRegisteredAt come straight from the p4.g_2
    * constructor, while the other keys are made through i.a_2.H; keep that split when changing
    * one.
    */
   public static final p4.g_2 expiryTimeMs = new p4.g_2("expiry_time_ms");
   public static final p4.g_2 userId = new p4.g_2("user_id");
   public static final p4.g_2 lastAccountUserId = new p4.g_2("last_account_user_id");
   public static final p4.g_2 username = i.a_2.H("username");
   public static final p4.g_2 email = i.a_2.H("email");
   public static final p4.g_2 contentSource = i.a_2.H("content_source");
   public static final p4.g_2 deviceId = i.a_2.H("device_id");
   public static final p4.g_2 deviceName = i.a_2.H("device_name");
   public static final p4.g_2 deviceRegisteredAt = new p4.g_2("device_registered_at");
   public static final p4.g_2 accessToken = i.a_2.H("access_token");
   public static final p4.g_2 refreshToken = i.a_2.H("refresh_token");
   public static final p4.g_2 xuiUrl = i.a_2.H("xui_url");
   public static final p4.g_2 userAgent = i.a_2.H("user_agent");
   public static final p4.g_2 deviceToken = i.a_2.H("device_token");
}
