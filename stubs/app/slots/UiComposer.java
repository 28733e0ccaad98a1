/*
 * Stands in for androidx.compose.runtime.Composer under the project's descriptive name
 * UiComposer (the same composer as b1.u_2); see SlotComposer.
 */
package app.slots;

public abstract class UiComposer extends SlotComposer {
}
