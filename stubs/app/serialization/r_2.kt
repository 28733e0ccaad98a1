/*
 * Stands in for Gson's JsonObject (shortened name used by the crash reporter): u(name, text) and
 * t(name, number) are addProperty; toString is the library's JSON text.
 */
package app.serialization

import com.google.gson.JsonObject

class r_2 {
    @JvmField
    val json: JsonObject = JsonObject()

    fun u(name: String, value: String?) = json.addProperty(name, value)

    fun t(name: String, value: Number?) = json.addProperty(name, value)

    override fun toString(): String = json.toString()
}
