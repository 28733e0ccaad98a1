/*
 * Stands in for androidx.compose.runtime.Composer under the project's descriptive name
 * SlotComposer (the same composer as b1.u_2, which extends it through UiComposer, Composer and
 * ComposerImpl): the descriptive names of its calls, and the fields the compiled code reads
 * straight from the composer (b1.u_2 keeps them current). Methods the runtime marks internal are
 * declared again here so the code can call them.
 */
package app.slots;

import androidx.compose.runtime.CompositionLocal;

public abstract class SlotComposer implements androidx.compose.runtime.Composer {
    /** inserting (also S) */
    public boolean inserting, S;
    /** compositeKeyHashCode (also T, compoundKey, keyHash, compositeKeyHash, currentCompositeKeyHash) */
    public long compoundKeyHash, compoundKey, keyHash, compositeKeyHash, currentCompositeKeyHash, T;

    /** startReplaceGroup */
    public abstract void startGroup(int key);

    /** Ends a node (true) or a replace group (false). */
    public abstract void endGroup(boolean isNode);

    /** Same as endGroup. */
    public abstract void end(boolean isNode);

    /** currentCompositionLocalMap */
    public abstract b1.s1_2 currentLocalMap();

    /** currentCompositionLocalMap */
    public b1.s1_2 currentLocals() { return currentLocalMap(); }

    /** currentCompositionLocalMap */
    public b1.s1_2 locals() { return currentLocalMap(); }

    /** currentCompositionLocalMap (named after the node's applier setter it feeds) */
    public b1.s1_2 applier() { return currentLocalMap(); }

    /** currentCompositionLocalMap, called as a function */
    public b1.s1_2 currentCompositionLocalMap() { return currentLocalMap(); }

    @Override
    public abstract b1.s1_2 getCurrentCompositionLocalMap();

    @Override
    public abstract ScopeUpdateScope endRestartGroup();

    @Override
    public abstract boolean shouldExecute(boolean parametersChanged, int flags);

    /** shouldExecute(flags test, low bit) */
    public abstract boolean shouldRun(int parametersChanged, boolean flags);

    /** Same as shouldRun. */
    public boolean shouldCompose(int parametersChanged, boolean flags) { return shouldRun(parametersChanged, flags); }

    /** Same as shouldRun (the compiled callers that name it shouldExecute pass the low bit first). */
    public boolean shouldExecute(int parametersChanged, boolean flags) { return shouldRun(parametersChanged, flags); }

    /** skipToGroupEnd */
    public void skipGroup() { skipToGroupEnd(); }

    /** skipToGroupEnd */
    public void skipRest() { skipToGroupEnd(); }

    /** useNode */
    public void reuseNode() { useNode(); }

    /** changed(int) */
    public boolean changedInt(int value) { return changed(value); }

    /** consume, declared without its type parameter so the code's calls need no inference. */
    @SuppressWarnings("rawtypes")
    public abstract Object consume(CompositionLocal local);

    /** createNode, declared without its type parameter so the code's calls need no inference. */
    @SuppressWarnings("rawtypes")
    public abstract void createNode(kotlin.jvm.functions.Function0 factory);

    /** consume(local); local may be a stand-in holding the library's local. */
    public abstract Object consume(Object local);

    /** Same as consume. */
    public Object read(Object local) { return consume(local); }

    /** Same as updateRememberedValue (remember stores the value in the slot). */
    public void rememberValue(Object value) { updateRememberedValue(value); }

    /** Same as consume. */
    public Object current(Object local) { return consume(local); }
}
