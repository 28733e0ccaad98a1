/*
 * Offers one static ThreadLocal shared by all callers, with each thread seeing its own value.
 */
package app.haze;

public abstract class HazeLocals {
    public static final ThreadLocal current = new ThreadLocal<>();
}
