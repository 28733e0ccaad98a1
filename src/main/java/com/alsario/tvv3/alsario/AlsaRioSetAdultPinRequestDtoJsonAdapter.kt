/*
 * Converts AlsaRioSetAdultPinRequestDto to and from a JSON object with the keys pin and
 * current_pin. fromJson collects both values and then builds the object directly. toJson writes
 * both keys in that order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioSetAdultPinRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioSetAdultPinRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pin", "current_pin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currentPin")

  /**
   * 49 is the exact result length: 21 prefix characters, 27 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AlsaRioSetAdultPinRequestDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioSetAdultPinRequestDto {
    var pin: String? = null
    var currentPin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // pin is required: a JSON null fails here with unexpectedNull, and a missing key fails
        // with missingProperty when the object is built.
        0 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
        1 -> currentPin = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AlsaRioSetAdultPinRequestDto(
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
        currentPin = currentPin
    )
  }

  /**
   * Passing null throws; callers who want null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AlsaRioSetAdultPinRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pin")
    stringAdapter.toJson(writer, value.pin)
    writer.name("current_pin")
    nullableStringAdapter.toJson(writer, value.currentPin)
    writer.endObject()
  }
}
