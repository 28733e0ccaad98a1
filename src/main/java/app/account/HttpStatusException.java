/*
 * An IllegalStateException that keeps the numeric HTTP status alongside a message built from the
 * given text or, failing that, from the code.
 */
package app.account;

import app.compat.JsonParser;
import com.alsario.tvv3.data.local.LocalHelpers;
import kotlin.text.StringsKt;

public final class HttpStatusException extends IllegalStateException {
    /**
     * Kept as given, without range checks, so callers can branch on it after catching.
     */
    public final int statusCode;

    public HttpStatusException(int i, String str, JsonParser parser) {
        super(messageOrDefault(i, str));
        this.statusCode = i;
    }

    // Falls back to "HTTP <code>" when the message is missing or blank.
    private static String messageOrDefault(int i, String str) {
        String message = str;
        if (message != null && StringsKt.isBlank(message)) {
            message = null;
        }
        if (message == null) {
            message = LocalHelpers.concat("HTTP ", i);
        }
        return message;
    }
}
