/*
 * Stands in for androidx.compose.ui.node.ComposeUiNode.Companion and the types of its setters
 * under the names some callers import from app.nodes: the same stand-ins as
 * app.node.ComposeNodeKeys, p2.e_2 (a setter, ComposeUiNode.(T) -> Unit) and p2.d_2 (a
 * ComposeUiNode.() -> Unit block).
 */
package app.nodes

typealias ComposeNodeKeys = app.node.ComposeNodeKeys
typealias NodeSetter = p2.e_2
typealias NodeClearer = p2.d_2
