/*
 * Stands in for the type of ComposeUiNode.ApplyOnDeactivatedNodeAssertion (ComposeUiNode.() ->
 * Unit) under the name the compiled callers declare it by (package node): the same as p2.d_2.
 */
package node;

@SuppressWarnings("rawtypes")
public final class NodeClearer extends p2.d_2 {
    public NodeClearer(kotlin.jvm.functions.Function1 block) {
        super(block);
    }
}
