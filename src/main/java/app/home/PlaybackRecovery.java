/*
 * Mutable holder pairing a target string with an integer status.
 */
package app.home;

public final class PlaybackRecovery {
    public String target;
    public int status;
}
