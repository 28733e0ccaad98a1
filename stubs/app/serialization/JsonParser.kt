/*
 * Stands in for the Gson instance the v3 data layer parses error bodies and caches with
 * (fromJson(type, json), shortened c; toJson, shortened g): a thin wrapper handing on to com.google.gson.Gson.
 */
package app.serialization

import com.google.gson.Gson

class JsonParser {
    private val gson = Gson()

    fun <T> fromJson(type: Class<T>, json: String): T? = gson.fromJson(json, type)

    fun toJson(value: Any?): String = gson.toJson(value)

    /** Gson.fromJson under the shortened name the compiled stores call. */
    fun <T> c(type: Class<T>, json: String): T? = gson.fromJson(json, type)

    /** Gson.toJson under the shortened name the compiled stores call. */
    fun g(value: Any?): String = gson.toJson(value)
}
