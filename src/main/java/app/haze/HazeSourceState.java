package app.haze;

import n1.p_2;

/**
 * Wraps a single n1.p_2 instance, created once for each source state.
 */
public final class HazeSourceState {
    public final p_2 state = new p_2();
}
