/*
 * Converts AlsaRioProgressListResponseDto to and from JSON with Moshi, and hands each list element
 * to the AlsaRioProgressItemDto adapter. fromJson marks in mask0 which of its two keys appeared.
 * When either key is missing, it uses a defaults constructor cached in constructorRef. toJson
 * always writes both keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import java.lang.reflect.Constructor

class AlsaRioProgressListResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioProgressListResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  /**
   * Requesting the parameterized List type makes Moshi return a list adapter whose elements are
   * read and written by the item adapter's rules.
   */
  private val listOfAlsaRioProgressItemDtoAdapter:
      JsonAdapter<List<AlsaRioProgressItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlsaRioProgressItemDto::class.java),
      emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<AlsaRioProgressListResponseDto>? = null

  override fun toString(): String = LocalHelpers.withCapacity(51,
      "GeneratedJsonAdapter(AlsaRioProgressListResponseDto)")

  override fun fromJson(reader: JsonReader): AlsaRioProgressListResponseDto {
    var success: Boolean = false
    var items: List<AlsaRioProgressItemDto>? = null
    // Bit 0 tracks success and bit 1 tracks items; both start set and are cleared when their key
    // is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A present but null items value throws; only a missing key gets the empty-list default.
          items = listOfAlsaRioProgressItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were present. For example,
    // {"success":true} leaves mask0 at 0xfffffffd, takes the reflective path, and items becomes
    // the default empty list.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AlsaRioProgressListResponseDto(
          success = success,
          items = items as List<AlsaRioProgressItemDto>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AlsaRioProgressListResponseDto> =
          this.constructorRef ?: AlsaRioProgressListResponseDto::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // items is still null here when its key was absent; because bit 1 stays set, the constructor
      // discards that null and uses the default.
      localConstructor.newInstance(
          success,
          items,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioProgressListResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    // The helper is given the next key, items, and the following line writes only the list value.
    LocalHelpers.writeBooleanAndName(value_.success, booleanAdapter, writer, "items")
    listOfAlsaRioProgressItemDtoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
