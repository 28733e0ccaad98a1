/*
 * The last scroll position of a list, kept so the list can be put back there (SyncCoroutine kind 12
 * records it from the list state; kind 6 scrolls a list back to a saved ScrollPosition).
 */
package app.kids

import app.home.ScrollPosition

class ScrollTracker {
    @Volatile
    var position: ScrollPosition? = null
}
