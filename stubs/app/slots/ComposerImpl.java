/*
 * Stands in for the runtime's composer implementation (androidx.compose.runtime.GapComposer,
 * formerly ComposerImpl) under the project's descriptive name; b1.u_2 extends it.
 */
package app.slots;

public abstract class ComposerImpl extends Composer implements u_2 {
}
