/*
 * Stands in for code the shrinker lifted out of the program's row callbacks into one shared helper
 * (package itemkeys): makeItemKey is the key a catalog item is kept under, app.home.MetaKeys.keyOf.
 */
package itemkeys

fun makeItemKey(id: String, apiType: String): String = app.home.MetaKeys.keyOf(id, apiType)
