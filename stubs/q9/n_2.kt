/*
 * Stands in for Gson's com.google.gson.JsonArray under its shortened name: a wrapper over Gson's
 * array (see o_2); f is its element list, each element wrapped.
 */
package q9

import com.google.gson.JsonArray

class n_2(val json: JsonArray) : o_2(json) {
    val f: ArrayList<o_2> get() = json.mapTo(ArrayList()) { of(it) }
}
