/*
 * The status codes 401, 403, 409, 410 and 429, kept as a set for membership checks.
 */
package app.account;

import app.util.HexUtils;
import java.util.Set;

public abstract class HttpStatusCodes {
    public static final Set nonRetryableCodes = HexUtils.setOf(new Integer[]{401, 403, 409, 410, 429});
}
