/*
 * Stands in for androidx.compose.runtime.Composer under the project's descriptive name (the
 * same composer as b1.u_2, which extends it through ComposerImpl); see SlotComposer for its
 * descriptive members.
 */
package app.slots;

public abstract class Composer extends UiComposer {
}
