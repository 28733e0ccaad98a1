/*
 * Stands in for Gson's com.google.gson.JsonObject under its shortened name: a wrapper over Gson's
 * object (see o_2). p() is getAsJsonObject(); f is the object's member map.
 */
package q9

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class r_2(val json: JsonObject) : o_2(json) {
    fun p(): r_2 = this

    val f: Map<String, JsonElement> get() = json.asMap()
}
