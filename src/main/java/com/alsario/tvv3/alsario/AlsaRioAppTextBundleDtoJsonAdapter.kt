/*
 * Converts AlsaRioAppTextBundleDto to and from JSON with Moshi. Reading walks the object's keys and
 * records in a bit mask whether the defaulted texts field appeared. It then builds the object
 * through the normal constructor, or through Kotlin's synthetic defaults constructor, which is
 * found by reflection and cached. Writing always emits both keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioAppTextBundleDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioAppTextBundleDto>() {
  /**
   * The order of names here sets the indexes that selectName returns: 0 for language and 1 for
   * texts, with -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("language", "texts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "language")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "texts")

  /**
   * Cached after the first reflective lookup. It is volatile so other threads see it, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioAppTextBundleDto>? = null

  /**
   * The capacity of 44 is the exact length: 21 characters of prefix, 22 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AlsaRioAppTextBundleDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioAppTextBundleDto {
    var language: String? = null
    var texts: Map<String, String>? = null
    // All bits set means every defaulted parameter still needs its default. Bit 1 (value 2)
    // belongs to texts, the second parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> language = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("language", "language", reader)
        1 -> {
          texts = mapOfStringStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("texts", "texts", reader)
          mask0 = mask0 and -3
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 1 of -1 gives -3, so this branch runs only when texts was read, which keeps the
    // cast non-null.
    return if (mask0 == -3) {
      AlsaRioAppTextBundleDto(
        language = language ?: throw Util.missingProperty("language", "language", reader),
        texts = texts as Map<String, String>
      )
    } else {
      // When texts is absent, bit 1 stays set, so this constructor substitutes the empty map. Its
      // extra parameters are the int mask and a marker, which is passed as null.
      val localConstructor: Constructor<AlsaRioAppTextBundleDto> = this.constructorRef ?:
          AlsaRioAppTextBundleDto::class.java.getDeclaredConstructor(String::class.java,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          language ?: throw Util.missingProperty("language", "language", reader),
          texts,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioAppTextBundleDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("texts")
    mapOfStringStringAdapter.toJson(writer, value_.texts)
    writer.endObject()
  }
}
