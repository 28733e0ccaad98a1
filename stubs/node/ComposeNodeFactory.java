/*
 * Stands in for androidx.compose.ui.node.ComposeUiNode.Companion as the compiled callers touch it
 * before reading a setter (ComposeNodeFactory.Constructor.getClass(), the null check the compiler
 * leaves of the companion): Constructor is the library's companion.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeNodeFactory {
    private ComposeNodeFactory() {}

    public static final ComposeUiNode.Companion Constructor = ComposeUiNode.Companion;
}
