/*
 * Converts AlsaRioOidcConfigDto to and from a JSON object with the keys enabled and button_label.
 * fromJson clears mask bit 0 or bit 1 as each key is read. Unless both keys appeared, it builds
 * the object through a cached reflective constructor that applies the declared defaults for the
 * keys left unset.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioOidcConfigDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioOidcConfigDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "button_label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buttonLabel")

  @Volatile
  private var constructorRef: Constructor<AlsaRioOidcConfigDto>? = null

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AlsaRioOidcConfigDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): AlsaRioOidcConfigDto {
    // Starts as false rather than null so that a value can always be passed for the primitive
    // boolean parameter, even when enabled is absent and its default is used instead.
    var enabled: Boolean? = false
    var buttonLabel: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for enabled throws instead of falling back to false.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
              reader)
          mask = mask and 1.inv()
        }
        1 -> {
          buttonLabel = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both keys were read. An object holding only button_label leaves the mask at
    // 0xfffffffd, and enabled then takes its default of false.
    if (mask == 0xfffffffc.toInt()) {
      return AlsaRioOidcConfigDto(
        enabled = enabled!!,
        buttonLabel = buttonLabel,
      )
    } else {
      val localConstructor: Constructor<AlsaRioOidcConfigDto> = constructorRef ?:
          AlsaRioOidcConfigDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      return localConstructor.newInstance(
        enabled,
        buttonLabel,
        mask,
        null,
      )
    }
  }

  /**
   * Always writes both keys in the same order, and throws on a null value instead of writing JSON
   * null.
   */
  public override fun toJson(writer: JsonWriter, value_: AlsaRioOidcConfigDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("button_label")
    nullableStringAdapter.toJson(writer, value_.buttonLabel)
    writer.endObject()
  }
}
