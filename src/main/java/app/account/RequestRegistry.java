/*
 * Holds one static ConcurrentHashMap shared by every caller across threads.
 */
package app.account;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RequestRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();
    /** Embed-page URLs seen in stream payloads; the player opens these in a web view. */
    public static final java.util.Set<String> embedUrls = ConcurrentHashMap.newKeySet();
}
