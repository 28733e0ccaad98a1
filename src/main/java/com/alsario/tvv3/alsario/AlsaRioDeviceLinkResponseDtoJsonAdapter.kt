/*
 * Converts a device-link response between JSON and AlsaRioDeviceLinkResponseDto with Moshi's
 * streaming reader and writer. fromJson matches each key against a fixed option list and decodes
 * its value through one of three nullable delegate adapters, which are taken from the Moshi
 * instance at construction. It also records in a bit mask which keys appeared. When all nine keys
 * arrived it calls the constructor directly; otherwise it finds a Kotlin default-argument
 * constructor by reflection, caches it, and lets it fill in the missing values.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioDeviceLinkResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioDeviceLinkResponseDto>() {
  /**
   * Each name's position here is the index selectName returns, so it must stay in step with the
   * when branches and the mask bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "request_token",
      "link_code", "pin", "device_name", "device_type", "app_variant", "days_remaining",
      "is_trial")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "daysRemaining")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTrial")

  @Volatile
  private var constructorRef: Constructor<AlsaRioDeviceLinkResponseDto>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AlsaRioDeviceLinkResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioDeviceLinkResponseDto {
    var status: String? = null
    var requestToken: String? = null
    var linkCode: String? = null
    var pin: String? = null
    var deviceName: String? = null
    var deviceType: String? = null
    var appVariant: String? = null
    var daysRemaining: Long? = null
    var isTrial: Boolean? = null
    // Starts with every bit set, and reading option n clears bit n, so any bit still set marks a
    // parameter the constructor must default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1, and the key is dropped together with its value.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = this.nullableStringAdapter.fromJson(reader)
          // A key sent with an explicit null still clears its bit, so that property becomes null
          // rather than its default.
          mask0 = mask0 and (1u.inv().toInt())
        }
        1 -> {
          requestToken = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2u.inv().toInt())
        }
        2 -> {
          linkCode = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4u.inv().toInt())
        }
        3 -> {
          pin = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8u.inv().toInt())
        }
        4 -> {
          deviceName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (16u.inv().toInt())
        }
        5 -> {
          deviceType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32u.inv().toInt())
        }
        6 -> {
          appVariant = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64u.inv().toInt())
        }
        7 -> {
          daysRemaining = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (128u.inv().toInt())
        }
        8 -> {
          isTrial = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (256u.inv().toInt())
        }
      }
    }
    reader.endObject()
    // This constant has exactly the low nine bits cleared, so it means all nine keys were seen;
    // for example, a reply with only status and pin leaves 0xfffffff6 and fails this test.
    if (mask0 == 0xfffffe00.toInt()) {
      // Every field was present, so no defaults are needed; invoke the constructor directly.
      return AlsaRioDeviceLinkResponseDto(
        status = status,
        requestToken = requestToken,
        linkCode = linkCode,
        pin = pin,
        deviceName = deviceName,
        deviceType = deviceType,
        appVariant = appVariant,
        daysRemaining = daysRemaining,
        isTrial = isTrial
      )
    }

    // The nine property types, then the int mask and the marker class, pick out the synthetic
    // default-argument constructor.
    val localConstructor: Constructor<AlsaRioDeviceLinkResponseDto> =
        this.constructorRef ?:
        AlsaRioDeviceLinkResponseDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Long::class.javaObjectType,
            Boolean::class.javaObjectType, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The constructor substitutes a default for each set bit of mask0, and the trailing null fills
    // the marker slot.
    return localConstructor.newInstance(
        status,
        requestToken,
        linkCode,
        pin,
        deviceName,
        deviceType,
        appVariant,
        daysRemaining,
        isTrial,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: AlsaRioDeviceLinkResponseDto?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null properties are still handed to the writer, and the writer's serializeNulls setting
    // decides whether their names are emitted.
    writer.beginObject()
    writer.name("status")
    this.nullableStringAdapter.toJson(writer, `value_`.status)

    writer.name("request_token")
    this.nullableStringAdapter.toJson(writer, `value_`.requestToken)

    writer.name("link_code")
    this.nullableStringAdapter.toJson(writer, `value_`.linkCode)

    writer.name("pin")
    this.nullableStringAdapter.toJson(writer, `value_`.pin)

    writer.name("device_name")
    this.nullableStringAdapter.toJson(writer, `value_`.deviceName)

    writer.name("device_type")
    this.nullableStringAdapter.toJson(writer, `value_`.deviceType)

    writer.name("app_variant")
    this.nullableStringAdapter.toJson(writer, `value_`.appVariant)

    writer.name("days_remaining")
    this.nullableLongAdapter.toJson(writer, `value_`.daysRemaining)

    writer.name("is_trial")
    this.nullableBooleanAdapter.toJson(writer, `value_`.isTrial)

    writer.endObject()
  }
}
