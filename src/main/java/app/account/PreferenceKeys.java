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
   public static final p4.g_2<Long> expiryTimeMs = new p4.g_2<>("expiry_time_ms");
   public static final p4.g_2<Long> userId = new p4.g_2<>("user_id");
   public static final p4.g_2<Long> lastAccountUserId = new p4.g_2<>("last_account_user_id");
   public static final p4.g_2<String> username = i.a_2.H("username");
   public static final p4.g_2<String> email = i.a_2.H("email");
   public static final p4.g_2<String> contentSource = i.a_2.H("content_source");
   public static final p4.g_2<String> deviceId = i.a_2.H("device_id");
   public static final p4.g_2<String> deviceName = i.a_2.H("device_name");
   public static final p4.g_2<Long> deviceRegisteredAt = new p4.g_2<>("device_registered_at");
   public static final p4.g_2<String> accessToken = i.a_2.H("access_token");
   public static final p4.g_2<String> refreshToken = i.a_2.H("refresh_token");
   public static final p4.g_2<String> xuiUrl = i.a_2.H("xui_url");
   public static final p4.g_2<String> userAgent = i.a_2.H("user_agent");
   public static final p4.g_2<String> deviceToken = i.a_2.H("device_token");
   // The sign-in's device id and name, under the names AuthManager writes them (the session reads deviceId/deviceName).
   public static final p4.g_2<String> deviceLabel = deviceId;
   public static final p4.g_2<String> lastAuth = deviceName;
   public static final p4.g_2<Long> xuiUserId = new p4.g_2<>("xui_user_id");
   public static final p4.g_2<Long> premiumExpireMs = new p4.g_2<>("premium_expire_ms");
   public static final p4.g_2<Long> newId = new p4.g_2<>("new_id");
   // The signed-in account's id, which sign-out clears: the key the logins write it under.
   public static final p4.g_2<Long> accountUserId = userId;
}
