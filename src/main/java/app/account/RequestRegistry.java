/*
 * Holds one static ConcurrentHashMap shared by every caller across threads.
 */
package app.account;

import java.util.concurrent.ConcurrentHashMap;

public abstract class RequestRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
