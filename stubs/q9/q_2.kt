/*
 * Stands in for Gson's com.google.gson.JsonNull under its shortened name: a wrapper over Gson's
 * JSON null (see o_2).
 */
package q9

import com.google.gson.JsonElement

class q_2(json: JsonElement) : o_2(json)
