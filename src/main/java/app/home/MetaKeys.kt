/*
 * The key of a catalog item: its api type and id as "type:id", the form the catalog rows and the
 * row updaters use to tell items apart.
 */
package app.home

object MetaKeys {
    fun keyOf(id: String, apiType: String): String = "$apiType:$id"

    /** The same key, under the name the home row lambdas call. */
    fun keyFor(id: String, apiType: String): String = keyOf(id, apiType)
}
