/*
 * Converts AlsaRioSubscribeResponseDto to and from JSON objects with the keys url, session_id and
 * payment_provider. fromJson matches each key against the options table, reads its value through
 * one shared nullable string adapter and clears that key's bit in a mask. Once the object ends,
 * the mask selects either the plain constructor or the cached reflective defaults constructor.
 * Missing keys and unknown keys never make a read fail. toJson writes all three keys in a fixed
 * order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UseExpressionBody", "DEPRECATION")
class AlsaRioSubscribeResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioSubscribeResponseDto>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is url, 1 is
   * session_id and 2 is payment_provider.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "session_id",
      "payment_provider")

  /**
   * Looked up on the first read that lacks a key and reused afterwards; the volatile write makes
   * the cached constructor visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AlsaRioSubscribeResponseDto>? = null

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * 48 is the exact result length: 21 characters of prefix, 26 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AlsaRioSubscribeResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioSubscribeResponseDto {
    var url: String? = null
    var sessionId: String? = null
    var paymentProvider: String? = null
    // Every bit starts set; bit 0, 1 or 2 is cleared when url, session_id or payment_provider is
    // read, even if its value is JSON null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             url = nullableStringAdapter.fromJson(reader)
             mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
             sessionId = nullableStringAdapter.fromJson(reader)
             mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
             paymentProvider = nullableStringAdapter.fromJson(reader)
             mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all clear. For example, {"url":"u"} clears only bit 0 and
    // leaves 0xfffffffe, so the reflective path runs and the other two fields take their defaults.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters specified in the constructor are present.
      return AlsaRioSubscribeResponseDto(
          url = url,
          sessionId = sessionId,
          paymentProvider = paymentProvider
      )
    }

    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AlsaRioSubscribeResponseDto> =
        this.constructorRef ?:
        AlsaRioSubscribeResponseDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Each bit still set tells the synthetic constructor to use that parameter's default; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        url,
        sessionId,
        paymentProvider,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioSubscribeResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("payment_provider")
    nullableStringAdapter.toJson(writer, value_.paymentProvider)
    writer.endObject()
  }
}
