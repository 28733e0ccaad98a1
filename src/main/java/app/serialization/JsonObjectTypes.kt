/*
 * The contract DTOs type their free-form JSON members (error params, DRM headers, session meta,
 * device limit) under these names; each is Gson's own JSON object tree.
 */
package app.serialization

typealias ErrorParams = com.google.gson.JsonObject
typealias o_2 = com.google.gson.JsonObject
