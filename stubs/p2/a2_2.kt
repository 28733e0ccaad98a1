/*
 * Stands in for androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction under
 * its shortened name: the library's own enum (ContinueTraversal, SkipSubtreeAndContinueTraversal,
 * CancelTraversal).
 */
package p2

import androidx.compose.ui.node.TraversableNode

typealias a2_2 = TraversableNode.Companion.TraverseDescendantsAction
