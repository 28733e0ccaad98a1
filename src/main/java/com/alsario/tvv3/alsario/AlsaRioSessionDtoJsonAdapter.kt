/*
 * Converts session JSON objects with snake_case keys to AlsaRioSessionDto and back using Moshi.
 * fromJson matches each field name against options, decodes the value with one of three delegate
 * adapters and records in a bitmask which defaulted fields it saw. That mask then picks either the
 * primary constructor or a default-arguments constructor found by reflection. toJson writes all
 * seven fields back under the same keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioSessionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioSessionDto>() {
  /**
   * selectName returns a name's index in this list, so this order must match the branch numbers in
   * fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("device_id",
      "device_name", "device_type", "last_active", "created_at", "is_streaming", "is_current")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isStreaming")

  /**
   * Caches the reflective constructor lookup across calls; if two threads race, each looks it up
   * and stores an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioSessionDto>? = null

  /**
   * The capacity 38 is the exact result length: 21 prefix characters, 16 for the type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AlsaRioSessionDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioSessionDto {
    var deviceId: String? = null
    var deviceName: String? = null
    var deviceType: String? = null
    var lastActive: String? = null
    var createdAt: String? = null
    // These are placeholders; when a boolean key is absent its bit stays set and the constructor
    // supplies the default instead.
    var isStreaming: Boolean = false
    var isCurrent: Boolean = false
    // Each cleared bit marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // deviceId has no bit in the mask: a JSON null fails here, and an absent key fails later
        // when the object is built.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
            "device_id", reader)
        1 -> {
          deviceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          deviceType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lastActive = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isStreaming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isStreaming",
              "is_streaming", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isCurrent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCurrent",
              "is_current", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Bits 1 to 6 belong to the six defaulted parameters, and bit 0 is never cleared, so with all
    // six seen, -1 becomes 0xffffff81. Example: only device_id and device_name leaves 0xfffffffd,
    // so the else branch runs.
    if (mask0 == 0xffffff81.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is enough.
      return AlsaRioSessionDto(
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          deviceName = deviceName,
          deviceType = deviceType,
          lastActive = lastActive,
          createdAt = createdAt,
          isStreaming = isStreaming,
          isCurrent = isCurrent
      )
    } else {
      // Some parameters were missing; the synthetic constructor applies their defaults.
      val localConstructor: Constructor<AlsaRioSessionDto> = this.constructorRef ?:
          AlsaRioSessionDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Kotlin's default-arguments constructor applies the default for every parameter whose bit
      // is still set in mask0.
      return localConstructor.newInstance(
          deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          deviceName,
          deviceType,
          lastActive,
          createdAt,
          isStreaming,
          isCurrent,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Keys are written in a fixed order whatever order they were read in, and a null value is
   * refused.
   */
  override fun toJson(writer: JsonWriter, value: AlsaRioSessionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("device_name")
    nullableStringAdapter.toJson(writer, value.deviceName)
    writer.name("device_type")
    nullableStringAdapter.toJson(writer, value.deviceType)
    writer.name("last_active")
    nullableStringAdapter.toJson(writer, value.lastActive)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createdAt)
    writer.name("is_streaming")
    booleanAdapter.toJson(writer, value.isStreaming)
    writer.name("is_current")
    booleanAdapter.toJson(writer, value.isCurrent)
    writer.endObject()
  }
}
