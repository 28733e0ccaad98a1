/*
 * Stands in for Gson's com.google.gson.JsonObject under its shortened name: a wrapper over Gson's
 * object (see o_2). p() (on o_2) is getAsJsonObject(); f is the object's member map; v(key) is get(key).
 */
package q9

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class r_2(val json: JsonObject) : o_2(json) {
    val f: Map<String, JsonElement> get() = json.asMap()

    fun v(key: String): o_2? = json.get(key)?.let { of(it) }
}
