/*
 * The key of a title in a content shelf (a lazy row of previews): its id with its name, so two
 * entries that share an id under different names (one title from two catalogs) stay distinct.
 */
package app.shelf

object ContentShelf {
    @JvmStatic fun itemKey(id: String, name: String): String = id + "_" + name
}
