/*
 * Reads and writes AlsaRioSearchGenreFilterDto as a JSON object with id and name strings, using one
 * shared string adapter for both. Neither field has a default, so fromJson needs no bit mask or
 * reflective constructor and builds the object directly after the object is closed.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers

class AlsaRioSearchGenreFilterDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioSearchGenreFilterDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * 48 is the length of the adapter name passed along.
   */
  override fun toString(): String = LocalHelpers.withCapacity(48,
      "GeneratedJsonAdapter(AlsaRioSearchGenreFilterDto)")

  override fun fromJson(reader: JsonReader): AlsaRioSearchGenreFilterDto {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for id or name throws at once, while an absent key throws only after
        // the whole object has been read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, with id checked first, so a missing id is reported ahead of
    // a missing name.
    return AlsaRioSearchGenreFilterDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioSearchGenreFilterDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
