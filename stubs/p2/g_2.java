/*
 * Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under its shortened name: the
 * node constructor (b) and the node setters the inlined Layout passes to the Updater (d
 * SetModifier, e SetResolvedCompositionLocals, f SetMeasurePolicy, g SetCompositeKeyHash, h
 * ApplyOnDeactivatedNodeAssertion). Each is the library's own function, held in the stand-in type
 * the compiled callers declare. Java, because ComposeUiNode is @PublishedApi internal.
 */
package p2;

import androidx.compose.ui.node.ComposeUiNode;

public final class g_2 {
    private g_2() {}
    public static final f_2 b = new f_2(ComposeUiNode.Companion.getConstructor());
    public static final e_2 d = new e_2(ComposeUiNode.Companion.getSetModifier());
    public static final e_2 e = new e_2(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final e_2 f = new e_2(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final e_2 g = new e_2(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final d_2 h = new d_2(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
}
