/*
 * Converts AlsaRioPlaybackConnectionsDto to and from JSON with Moshi. It reads the three keys in
 * any order and skips unknown ones. Each entry of active is decoded by the Moshi adapter for
 * AlsaRioPlaybackConnectionDto that the Moshi instance supplies. A three-bit mask of the keys seen
 * picks either the primary constructor or Kotlin's reflected default-arguments constructor.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioPlaybackConnectionsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioPlaybackConnectionsDto>() {
  /**
   * The index of each name here is the branch selectName reaches and the mask bit it clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("allowed", "can_stop", "active")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "allowed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canStop")

  /**
   * Built from a parameterized List type so Moshi hands each element to the connection entry
   * adapter.
   */
  private val listOfAlsaRioPlaybackConnectionDtoAdapter:
      JsonAdapter<List<AlsaRioPlaybackConnectionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AlsaRioPlaybackConnectionDto::class.java), emptySet(), "active")

  @Volatile
  private var constructorRef: Constructor<AlsaRioPlaybackConnectionsDto>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AlsaRioPlaybackConnectionsDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioPlaybackConnectionsDto {
    var allowed: Int? = null
    // Seeded with false so the variable is set even when can_stop is absent; the mask then makes
    // the default apply.
    var canStop: Boolean? = false
    var active: List<AlsaRioPlaybackConnectionDto>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          allowed = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          canStop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canStop",
              "can_stop", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null for active fails the read rather than becoming an empty list; only a
          // missing key yields emptyList.
          active = listOfAlsaRioPlaybackConnectionDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("active", "active", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were read. That makes active
    // non-null, so the cast below holds.
    return if (mask0 == -8) {
      AlsaRioPlaybackConnectionsDto(
        allowed = allowed,
        canStop = canStop!!,
        active = active as List<AlsaRioPlaybackConnectionDto>
      )
    } else {
      // Set mask bits mark missing keys. For example, a body with only allowed gives -1 and not 1,
      // which is -2, so canStop and active take their defaults of false and empty.
      val localConstructor: Constructor<AlsaRioPlaybackConnectionsDto> = this.constructorRef ?:
          AlsaRioPlaybackConnectionsDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        allowed,
        canStop,
        active,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all three keys in fixed order; a null allowed is emitted only if the writer serializes
   * nulls.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioPlaybackConnectionsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowed")
    nullableIntAdapter.toJson(writer, value_.allowed)
    writer.name("can_stop")
    booleanAdapter.toJson(writer, value_.canStop)
    writer.name("active")
    listOfAlsaRioPlaybackConnectionDtoAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}
