/*
 * Converts ticket-message requests to and from JSON with Moshi. The object has one required
 * string, "message". Reading skips any unknown keys. Writing emits just that one key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AlsaRioCreateTicketMessageRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioCreateTicketMessageRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("AlsaRioCreateTicketMessageRequestDto").append(')')
      }

  /**
   * A "message" key with a JSON null fails at once. An object without the key fails only after the
   * whole object has been read.
   */
  override fun fromJson(reader: JsonReader): AlsaRioCreateTicketMessageRequestDto {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appeared more than once, the last value read is the one kept.
    return AlsaRioCreateTicketMessageRequestDto(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * A null value_ is rejected; callers must wrap the adapter with nullSafe to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioCreateTicketMessageRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
