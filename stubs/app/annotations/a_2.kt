/*
 * Stands in for Gson's com.google.gson.annotations.SerializedName under the shortened name that the
 * contract DTOs use (@a_2("device_id")), so Gson reads and writes the JSON names they give.
 */
package app.annotations

typealias a_2 = com.google.gson.annotations.SerializedName
