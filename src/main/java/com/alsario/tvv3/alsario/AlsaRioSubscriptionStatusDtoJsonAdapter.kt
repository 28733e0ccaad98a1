/*
 * Converts AlsaRioSubscriptionStatusDto to and from a JSON object whose only known key is
 * subscription. Its nested value is handed to the adapter that Moshi supplies for
 * AlsaRioDirectSubscriptionDto, so the nested format is decided there. fromJson skips every other
 * key and tracks in bit 0 of a mask whether subscription appeared. It then builds the result
 * directly or through the cached defaults constructor. toJson always writes the one key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UseExpressionBody", "DEPRECATION")
class AlsaRioSubscriptionStatusDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioSubscriptionStatusDto>() {
  /**
   * selectName returns 0 for subscription and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscription")

  @Volatile
  private var constructorRef: Constructor<AlsaRioSubscriptionStatusDto>? = null

  private val nullableAlsaRioDirectSubscriptionDtoAdapter: JsonAdapter<AlsaRioDirectSubscriptionDto?>
      = moshi.adapter(AlsaRioDirectSubscriptionDto::class.java, emptySet(), "subscription")

  /**
   * 49 is the exact length: a 21-character prefix, a 27-character type name and one parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AlsaRioSubscriptionStatusDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioSubscriptionStatusDto {
    var subscription: AlsaRioDirectSubscriptionDto? = null
    // Bit 0 is cleared once subscription is read, including when its value is JSON null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             subscription = nullableAlsaRioDirectSubscriptionDtoAdapter.fromJson(reader)
             mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The comparison only holds when the key was present. An empty object {} leaves the mask at -1
    // and goes through reflection instead.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters specified in the constructor are present.
      return AlsaRioSubscriptionStatusDto(
          subscription = subscription
      )
    }

    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AlsaRioSubscriptionStatusDto> =
        this.constructorRef ?:
        AlsaRioSubscriptionStatusDto::class.java.getDeclaredConstructor(AlsaRioDirectSubscriptionDto::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The mask passed here still has bit 0 set, so the constructor applies the default for
    // subscription.
    return localConstructor.newInstance(
        subscription,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AlsaRioSubscriptionStatusDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription")
    // With a null subscription, whether the key stays in the output depends on the writer's
    // serializeNulls setting.
    nullableAlsaRioDirectSubscriptionDtoAdapter.toJson(writer, value_.subscription)
    writer.endObject()
  }
}
