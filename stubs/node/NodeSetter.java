/*
 * Stands in for the type of the ComposeUiNode setters (ComposeUiNode.(T) -> Unit) under the name
 * the compiled callers declare them by (package node): the same as p2.e_2, whose invoke runs the
 * library's setter.
 */
package node;

@SuppressWarnings("rawtypes")
public final class NodeSetter extends p2.e_2 {
    public NodeSetter(kotlin.jvm.functions.Function2 setter) {
        super(setter);
    }
}
