/*
 * Stands in for androidx.compose.runtime.Composer under the project's descriptive name (the
 * same composer as b1.u_2, which implements it): the runtime's Composer plus the descriptive
 * names of its internal group calls.
 */
package app.slots;

public interface Composer extends androidx.compose.runtime.Composer {
    /** startReplaceGroup */
    void startGroup(int key);

    /** Ends a node (true) or a replace group (false). */
    void endGroup(boolean isNode);

    /** Same as endGroup. */
    void end(boolean isNode);

    /** currentCompositionLocalMap */
    b1.s1_2 currentLocalMap();
}
