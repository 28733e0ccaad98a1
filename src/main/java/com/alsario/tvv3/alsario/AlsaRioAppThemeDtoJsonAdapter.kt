/*
 * Converts AlsaRioAppThemeDto to and from JSON with Moshi. fromJson reads keys in any order, skips
 * unknown ones and clears a mask bit for each defaulted field it finds. If both enabled and
 * sort_order arrived, it calls the constructor directly; otherwise the cached synthetic defaults
 * constructor fills in the rest. toJson writes all six keys every time.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioAppThemeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioAppThemeDto>() {
  /**
   * The index order here matches the when branches below, from id at 0 through sort_order at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "label", "min_tier",
      "enabled", "sort_order")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sortOrder")

  /**
   * Filled on the first use of the reflective path and reused after that; it is volatile so other
   * threads see the value.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioAppThemeDto>? = null

  /**
   * 39 is the exact length: a 21-character prefix, a 17-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AlsaRioAppThemeDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioAppThemeDto {
    var id: Long? = null
    var key: String? = null
    var label: String? = null
    var minTier: String? = null
    // This is only a placeholder. If enabled is absent, its mask bit stays set, so the defaults
    // constructor ignores this false and uses true.
    var enabled = false
    var sortOrder = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        2 -> label = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("label", "label", reader)
        3 -> minTier = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("minTier", "min_tier", reader)
        4 -> {
          enabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("enabled", "enabled", reader)
          // enabled is the fifth parameter (index 4), so its bit is 0x10; clearing the bit marks
          // the value as supplied.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          sortOrder = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sortOrder", "sort_order", reader)
          // sortOrder is index 5, so its bit is 0x20.
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 0x10 and 0x20 cleared. For example, JSON that carries enabled but
    // not sort_order leaves 0xffffffef, so the reflective branch supplies a sortOrder of 0.
    return if (mask0 == 0xffffffcf.toInt()) {
      // All parameters with defaults are provided.
      AlsaRioAppThemeDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        minTier = minTier ?: throw Util.missingProperty("minTier", "min_tier", reader),
        enabled = enabled,
        sortOrder = sortOrder
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<AlsaRioAppThemeDto> = this.constructorRef ?:
          AlsaRioAppThemeDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields still throw missingProperty before the call. The arguments follow the
      // parameter order, then come the mask and null for the marker.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          key ?: throw Util.missingProperty("key", "key", reader),
          label ?: throw Util.missingProperty("label", "label", reader),
          minTier ?: throw Util.missingProperty("minTier", "min_tier", reader),
          enabled,
          sortOrder,
          mask0,
          null
      )
    }
  }

  /**
   * Defaulted fields are written too, so the output always has all six keys.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioAppThemeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("min_tier")
    stringAdapter.toJson(writer, value_.minTier)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("sort_order")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.endObject()
  }
}
