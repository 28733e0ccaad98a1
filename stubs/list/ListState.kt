/*
 * Stands in for a Compose list state whose observer list is internal (CleanupAction 2 hands an
 * observer back to it).
 */
package list

class ListState {
    @JvmField val observers: MutableList<Any?> = mutableListOf()
}
