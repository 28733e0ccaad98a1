/*
 * Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name some callers
 * import from app.node: the same stand-in as app.node.ComposeNodeKeys.
 */
package app.node

typealias NodeSetters = ComposeNodeKeys
