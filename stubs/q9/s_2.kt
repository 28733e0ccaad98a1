/*
 * Stands in for Gson's com.google.gson.JsonPrimitive under its shortened name: a wrapper over Gson's
 * primitive (see o_2). f is the value it holds (Boolean, Number or String); f(), r() and s() are
 * getAsBoolean, getAsLong and getAsString.
 */
package q9

import com.google.gson.JsonPrimitive

class s_2(val json: JsonPrimitive) : o_2(json) {
    val f: Any get() = when {
        json.isBoolean -> json.asBoolean
        json.isNumber -> json.asNumber
        else -> json.asString
    }

    fun f(): Boolean = json.asBoolean

    fun r(): Long = json.asLong

    fun s(): String = json.asString
}
