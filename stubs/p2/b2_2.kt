/*
 * Stands in for androidx.compose.ui.node.TraversableNode under its shortened name. Plain: the
 * nodes a traversal visits.
 */
package p2

interface b2_2
