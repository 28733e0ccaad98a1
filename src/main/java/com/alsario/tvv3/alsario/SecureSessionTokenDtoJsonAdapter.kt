/*
 * Converts SecureSessionTokenDto to and from a one-key JSON object using Moshi. fromJson reads
 * session_token through the String adapter, skips unknown keys and requires the token. A JSON null
 * throws unexpectedNull, and a missing key throws missingProperty after the object is closed.
 * toJson writes the single key back.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecureSessionTokenDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SecureSessionTokenDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionToken")

  override fun toString(): String = "GeneratedJsonAdapter(SecureSessionTokenDto)"

  override fun fromJson(reader: JsonReader): SecureSessionTokenDto {
    // Stays null until the key is read, which lets the check after the loop detect a missing key;
    // if the key repeats, the last value wins.
    var sessiontoken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessiontoken = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("sessionToken", "session_token", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no defaults here, so an object without session_token fails rather than producing a
    // DTO.
    return SecureSessionTokenDto(
        sessionToken = sessiontoken ?: throw Util.missingProperty("sessionToken", "session_token",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SecureSessionTokenDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_token")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.endObject()
  }
}
