/*
 * Reads and writes AlsaRioWatchedListResponseDto with Moshi and hands each list element to the
 * AlsaRioWatchedItemDto adapter from the same Moshi instance. fromJson records in mask0 which of
 * success and items were present. It uses the primary constructor only when both were present;
 * otherwise it uses a reflected defaults constructor cached in constructorRef.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlsaRioWatchedListResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioWatchedListResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "items")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  private val listOfAlsaRioWatchedItemDtoAdapter: JsonAdapter<List<AlsaRioWatchedItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AlsaRioWatchedItemDto::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<AlsaRioWatchedListResponseDto>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AlsaRioWatchedListResponseDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): AlsaRioWatchedListResponseDto {
    // Starts as false rather than null because the defaults constructor takes a primitive boolean,
    // which reflection cannot fill from null; this false is ignored whenever bit 0 stays set.
    var success: Boolean? = false
    var items: List<AlsaRioWatchedItemDto>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            success = booleanAdapter.fromJson(reader)
            // Either key may be absent, but an explicit JSON null for either one is rejected.
            if (success == null) {
                throw Util.unexpectedNull("success", "success", reader)
            }
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            items = listOfAlsaRioWatchedItemDtoAdapter.fromJson(reader)
            if (items == null) {
                throw Util.unexpectedNull("items", "items", reader)
            }
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields present: call the primary constructor, else let the defaults constructor fill the gaps
    return if (mask0 == 0xfffffffc.toInt()) {
      AlsaRioWatchedListResponseDto(
        success = success!!,
        items = items!!,
      )
    } else {
      val localConstructor: Constructor<AlsaRioWatchedListResponseDto> = this.constructorRef ?:
          AlsaRioWatchedListResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // items may still be null here when its key was absent; the matching set bit tells the
      // constructor to ignore it.
      localConstructor.newInstance(
          success,
          items,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: AlsaRioWatchedListResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("items")
    listOfAlsaRioWatchedItemDtoAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
