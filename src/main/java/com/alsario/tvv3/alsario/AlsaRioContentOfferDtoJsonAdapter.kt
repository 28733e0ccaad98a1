/*
 * Converts AlsaRioContentOfferDto to and from JSON with Moshi. fromJson accepts keys in any order
 * and records which ones appeared in a bit mask. It then builds the object with the plain
 * constructor when all six keys arrived, and otherwise with Kotlin's default-argument constructor,
 * which it resolves by reflection once and caches in constructorRef. toJson writes every property
 * under its JSON key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioContentOfferDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioContentOfferDto>() {
  /**
   * Each name's index here is both the selectName result handled in fromJson and that property's
   * bit position in the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "kind", "rental_days",
      "price_cents", "currency", "display_price")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "kind")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rentalDays")

  @Volatile
  private var constructorRef: Constructor<AlsaRioContentOfferDto>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AlsaRioContentOfferDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioContentOfferDto {
    var id: Any? = null
    var kind: String? = null
    var rentalDays: Int? = null
    var priceCents: Int? = null
    var currency: String? = null
    var displayPrice: String? = null
    // All bits start set, and each key that is read clears its own bit, so a set bit among the low
    // six marks a property left to its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unknown key, selectName returned -1 without consuming the name, so both the
          // name and its value are skipped.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableAnyAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so the property receives null rather than
          // its default value.
          mask = mask and (1).inv()
        }
        1 -> {
          kind = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          rentalDays = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          priceCents = nullableIntAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          displayPrice = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // When all six keys are seen, only the bits above five remain set, so the ordinary constructor
    // can be used.
    if (mask == 0xffffffc0.toInt()) {
      return AlsaRioContentOfferDto(
          id = id,
          kind = kind,
          rentalDays = rentalDays,
          priceCents = priceCents,
          currency = currency,
          displayPrice = displayPrice,
      )
    }
    // The constructor is looked up once and kept in the volatile field; concurrent first calls may
    // each resolve it before one of the writes sticks.
    val localConstructor: Constructor<AlsaRioContentOfferDto> = this.constructorRef ?:
        AlsaRioContentOfferDto::class.java.getDeclaredConstructor(Any::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // For example, if only kind and currency are present, bits 1 and 4 are cleared and the mask is
    // 0xffffffed, so id, rentalDays, priceCents and displayPrice take their defaults; the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        id,
        kind,
        rentalDays,
        priceCents,
        currency,
        displayPrice,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AlsaRioContentOfferDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableAnyAdapter.toJson(writer, value.id)
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value.kind)
    writer.name("rental_days")
    nullableIntAdapter.toJson(writer, value.rentalDays)
    writer.name("price_cents")
    nullableIntAdapter.toJson(writer, value.priceCents)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("display_price")
    nullableStringAdapter.toJson(writer, value.displayPrice)
    writer.endObject()
  }
}
