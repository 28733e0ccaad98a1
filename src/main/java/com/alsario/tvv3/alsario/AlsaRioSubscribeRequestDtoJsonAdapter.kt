/*
 * Reads and writes the JSON form of AlsaRioSubscribeRequestDto with Moshi's streaming API, sharing
 * one adapter per value type across its four properties. fromJson gathers the values, marks each
 * optional key it sees in a bit mask, and then calls either the primary constructor or a cached
 * reflective defaults constructor. toJson writes all four keys in the order that options lists
 * them.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioSubscribeRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioSubscribeRequestDto>() {
  /**
   * The branches in fromJson rely on this order, since selectName returns 0 for package_id through
   * 3 for months.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("package_id", "payment_provider"
      , "device_count", "months")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "packageId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentProvider")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "deviceCount")

  @Volatile
  private var constructorRef: Constructor<AlsaRioSubscribeRequestDto>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AlsaRioSubscribeRequestDto").append(')')
      }

  override fun fromJson(reader: JsonReader): AlsaRioSubscribeRequestDto {
    var packageId: Long? = null
    var paymentProvider: String? = null
    var deviceCount: Int? = null
    var months: Int? = null
    // Bit i stands for parameter i and starts set, meaning "use the default". Bit 0, packageId, is
    // never cleared because that parameter has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for package_id fails here, and a missing package_id fails once construction
        // begins.
        0 -> packageId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("packageId", "package_id", reader)
        1 -> {
          paymentProvider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          deviceCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          months = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 leaves only bit 0 and the unused high bits set, so equality means
    // payment_provider, device_count and months all appeared, even if as null. A body with only
    // package_id keeps the mask at -1 and uses the defaults constructor. Every default is null, so
    // both paths yield the same object.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AlsaRioSubscribeRequestDto(
          packageId = packageId ?: throw Util.missingProperty("packageId", "package_id", reader),
          paymentProvider = paymentProvider,
          deviceCount = deviceCount,
          months = months
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then construct the instance
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AlsaRioSubscribeRequestDto> = this.constructorRef ?:
          AlsaRioSubscribeRequestDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments follow the looked-up signature: a primitive long packageId, a String, two
      // boxed Integers, then the mask and null for the marker.
      return localConstructor.newInstance(
          packageId ?: throw Util.missingProperty("packageId", "package_id", reader),
          paymentProvider,
          deviceCount,
          months,
          mask0,
          null
      )
    }
  }

  /**
   * A null object throws, and null properties are passed to the writer as JSON nulls.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioSubscribeRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("package_id")
    longAdapter.toJson(writer, value_.packageId)
    writer.name("payment_provider")
    nullableStringAdapter.toJson(writer, value_.paymentProvider)
    writer.name("device_count")
    nullableIntAdapter.toJson(writer, value_.deviceCount)
    writer.name("months")
    nullableIntAdapter.toJson(writer, value_.months)
    writer.endObject()
  }
}
