/*
 * Turns a fixed kind number into one string value sent to a callback when clicked: kind 0 sends
 * null, kinds 1 to 7 send named values, and any other kind sends "no".
 */
package app.livetv.ui;

import callbacks.ClickAction;
import callbacks.ValueCallback;

import core.NoResult;

public final class PlayerEngineSelector implements ClickAction {
    public final ValueCallback callback;
    /**
     * Fixed at construction, so each instance always sends the same value.
     */
    public final int kind;

    public PlayerEngineSelector(ValueCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                callback.invoke(null);
                break;
            case 1:
                // Kinds 1 and 5 both send "auto".
                callback.invoke("auto");
                break;
            case 2:
                callback.invoke("exo");
                break;
            case 3:
                callback.invoke("mpv");
                break;
            case 4:
                callback.invoke("auto-safe");
                break;
            case 5:
                callback.invoke("auto");
                break;
            case 6:
                callback.invoke("mediacodec");
                break;
            case 7:
                callback.invoke("mediacodec-copy");
                break;
            // Covers negative kinds and every kind above 7.
            default:
                callback.invoke("no");
                break;

        }
        return NoResult.INSTANCE;
    }

}
