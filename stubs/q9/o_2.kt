/*
 * Stands in for Gson's com.google.gson.JsonElement under its shortened name. Gson's element classes
 * are final, so this is a thin wrapper made where Gson hands the element over (i.a_2.C, of); a
 * wrapped JSON object is an r_2, so the code's `is q9.r_2` checks hold.
 */
package q9

import com.google.gson.JsonElement
import com.google.gson.JsonObject

open class o_2(val element: JsonElement) {
    companion object {
        @JvmStatic
        fun of(element: JsonElement): o_2 = if (element is JsonObject) r_2(element) else o_2(element)
    }
}
