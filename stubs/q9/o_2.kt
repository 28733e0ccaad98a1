/*
 * Stands in for Gson's com.google.gson.JsonElement under its shortened name. Gson's element classes
 * are final, so this is a thin wrapper made where Gson hands the element over (i.a_2.C, of): a
 * wrapped object is an r_2, an array an n_2, a primitive an s_2 and JSON null a q_2, so the code's
 * `is q9.r_2` checks hold. p(), o() and q() are getAsJsonObject, getAsJsonArray and getAsJsonPrimitive.
 */
package q9

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

open class o_2(val element: JsonElement) {
    fun p(): r_2 = this as? r_2 ?: throw IllegalStateException("Not a JSON Object: $element")

    fun o(): n_2 = this as? n_2 ?: throw IllegalStateException("Not a JSON Array: $element")

    fun q(): s_2 = this as? s_2 ?: throw IllegalStateException("Not a JSON Primitive: $element")

    companion object {
        @JvmStatic
        fun of(element: JsonElement): o_2 = when (element) {
            is JsonObject -> r_2(element)
            is JsonArray -> n_2(element)
            is JsonPrimitive -> s_2(element)
            is JsonNull -> q_2(element)
            else -> o_2(element)
        }
    }
}
