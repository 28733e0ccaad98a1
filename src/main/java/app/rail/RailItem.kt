/*
 * An entry of a focusable rail, keyed for its bring-into-view requester (DetailWatchAction's case 6
 * looks the selected entry's requester up by key; an entry without a key has none).
 */
package app.rail

interface RailItem {
    val key: String?
}
