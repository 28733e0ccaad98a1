/*
 * Converts the session list response between JSON and AlsaRioSessionsResponseDto, handing each
 * session object to the AlsaRioSessionDto adapter that Moshi supplies. fromJson reads the known
 * keys and skips the rest. It then calls the constructor with every argument given explicitly, so
 * it needs no bitmask or reflective constructor.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlsaRioSessionsResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioSessionsResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "sessions",
      "current_device_id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves a list adapter that
   * decodes each element as AlsaRioSessionDto.
   */
  private val listOfAlsaRioSessionDtoAdapter: JsonAdapter<List<AlsaRioSessionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioSessionDto::class.java),
      emptySet(), "sessions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currentDeviceId")

  /**
   * 47 is the exact result length: 21 prefix characters, 25 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AlsaRioSessionsResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioSessionsResponseDto {
    var success: Boolean? = null
    var sessions: List<AlsaRioSessionDto>? = null
    var currentDeviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null and an absent key both leave success null.
        0 -> success = nullableBooleanAdapter.fromJson(reader)
        // An explicit JSON null for sessions fails here, while an absent key falls back to an
        // empty list when the object is built.
        1 -> sessions = listOfAlsaRioSessionDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessions", "sessions", reader)
        2 -> currentDeviceId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AlsaRioSessionsResponseDto(
        success = success,
        sessions = sessions ?: emptyList(),
        currentDeviceId = currentDeviceId
    )
  }

  override fun toJson(writer: JsonWriter, value: AlsaRioSessionsResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value.success)
    writer.name("sessions")
    listOfAlsaRioSessionDtoAdapter.toJson(writer, value.sessions)
    writer.name("current_device_id")
    nullableStringAdapter.toJson(writer, value.currentDeviceId)
    writer.endObject()
  }
}
