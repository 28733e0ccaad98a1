/*
 * Stands in for androidx.collection.MutableObjectIntMap under its shortened name: holds the
 * library's map.
 */
package p

import androidx.collection.MutableObjectIntMap

class b0_2 {
    @JvmField val map: MutableObjectIntMap<Any> = MutableObjectIntMap()
}
