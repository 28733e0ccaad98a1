/*
 * Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name some callers
 * import from app.ui.node: the same stand-in as app.node.ComposeNodeKeys.
 */
package app.ui.node

typealias NodeSetters = app.node.ComposeNodeKeys
