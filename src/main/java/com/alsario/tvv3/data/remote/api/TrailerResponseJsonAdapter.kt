/*
 * Converts TrailerResponse to and from a JSON object with "url" and "error" keys, using one shared
 * nullable String adapter for both. While reading, a bit mask records which keys appeared. If both
 * appeared, the public constructor is called directly. Otherwise a cached reflective constructor
 * receives the mask, so the absent properties take their declared defaults.
 */
package com.alsario.tvv3.data.remote.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class TrailerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TrailerResponse>() {
  /**
   * The order of the names matters: selectName returns 0 for url and 1 for error, which matches
   * the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "error")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<TrailerResponse>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TrailerResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TrailerResponse {
    var url: String? = null
    var error: String? = null
    // Bit cleared for every property read from the JSON; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is binary ...11100, meaning bits 0 and 1 are both cleared. So both keys were present,
    // even if their values were JSON null.
    if (mask0 == -4) {
      return TrailerResponse(
          url = url,
          error = error,
      )
    } else {
      val localConstructor: Constructor<TrailerResponse> = this.constructorRef
          ?: TrailerResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          url,
          error,
          mask0,
          null,
      )
    }
  }

  /**
   * A null value throws. Both keys are always written, and a null property is written as JSON
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: TrailerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
