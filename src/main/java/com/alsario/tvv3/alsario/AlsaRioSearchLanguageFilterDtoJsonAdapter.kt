/*
 * Reads and writes a JSON object with two required string members, "code" and "name", as a
 * AlsaRioSearchLanguageFilterDto. fromJson stores each member in a local, skips unknown keys, and
 * builds the DTO after endObject. toJson writes both members back in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioSearchLanguageFilterDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioSearchLanguageFilterDto>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "code" and 1 is "name".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Capacity 51 is the exact length: 21 characters for the prefix, 29 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AlsaRioSearchLanguageFilterDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioSearchLanguageFilterDto {
    var code: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null is rejected at once, while an absent key is only caught when the
        // DTO is built after the loop.
        0 -> code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlsaRioSearchLanguageFilterDto(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AlsaRioSearchLanguageFilterDto?) {
    // Callers that may pass null must use nullSafe(), because this adapter never writes a JSON
    // null itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    this.stringAdapter.toJson(writer, value.code)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
