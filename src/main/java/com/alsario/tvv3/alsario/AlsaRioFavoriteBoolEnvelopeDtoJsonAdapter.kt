/*
 * Reads and writes AlsaRioFavoriteBoolEnvelopeDto, whose three fields all have defaults. fromJson
 * clears one mask bit for each known key it reads. Only when all three keys appear does it call
 * the primary constructor directly. Otherwise it uses a reflectively found synthetic constructor,
 * cached in constructorRef, which gets the mask and applies the declared defaults to unread
 * fields. toJson always writes all three keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioFavoriteBoolEnvelopeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioFavoriteBoolEnvelopeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "data", "error")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "error")

  @Volatile
  private var constructorRef: Constructor<AlsaRioFavoriteBoolEnvelopeDto>? = null

  override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("AlsaRioFavoriteBoolEnvelopeDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioFavoriteBoolEnvelopeDto {
    // The false here only gives the reflective call a non-null value for the primitive parameter;
    // when the key is absent, bit 0 stays set and the constructor's own default is used instead.
    var success: Boolean? = false
    var data: Boolean? = null
    var error: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null success is rejected, although an absent one is allowed.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          error = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all cleared. Example: {"success":true} leaves mask0 at
    // 0xfffffffe, so the else branch runs and data and error take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AlsaRioFavoriteBoolEnvelopeDto(
        success = success as Boolean,
        data = data,
        error = error
      )
    } else {
      val localConstructor: Constructor<AlsaRioFavoriteBoolEnvelopeDto> = this.constructorRef ?:
          AlsaRioFavoriteBoolEnvelopeDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(success, data, error, mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioFavoriteBoolEnvelopeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("data")
    nullableBooleanAdapter.toJson(writer, value_.data)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
