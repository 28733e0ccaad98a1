/*
 * Stands in for the Compose runtime's SnapshotStateList (androidx.compose.runtime.snapshots,
 * shortened name; what mutableStateListOf() makes): a list that hands every call on to a real
 * SnapshotStateList, so reads and writes go through the snapshot system.
 */
package n1

import androidx.compose.runtime.snapshots.SnapshotStateList

class s_2<T>(val list: SnapshotStateList<T> = SnapshotStateList()) : MutableList<T> by list
