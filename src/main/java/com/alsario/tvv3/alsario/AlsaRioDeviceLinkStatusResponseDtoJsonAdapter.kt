/*
 * Reads and writes the JSON of AlsaRioDeviceLinkStatusResponseDto through Moshi's streaming API.
 * fromJson walks the object key by key and hands each recognized value to a delegate adapter, one
 * each for strings, Long, Boolean and the nested session object. For each key it sees, it clears
 * one bit of mask0. If all eight keys arrived it calls the constructor with named arguments;
 * otherwise it reflects once for the default-argument constructor and passes the mask so that
 * absent properties take their defaults.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioDeviceLinkStatusResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioDeviceLinkStatusResponseDto>() {
  /**
   * Index order here must match the when branches below and the bits they clear, so adding a key
   * also means adding a branch and changing the full-mask constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "request_token",
      "link_code", "pin", "session", "delivery_ack_token", "days_remaining", "is_trial")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * The session object is decoded by whatever adapter Moshi resolves for AlsaRioLoginResponseDto,
   * so nested parse errors surface from there, and a JSON null yields null.
   */
  private val nullableAlsaRioLoginResponseDtoAdapter: JsonAdapter<AlsaRioLoginResponseDto?> =
      moshi.adapter(AlsaRioLoginResponseDto::class.java, emptySet(), "session")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "daysRemaining")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTrial")

  @Volatile
  private var constructorRef: Constructor<AlsaRioDeviceLinkStatusResponseDto>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AlsaRioDeviceLinkStatusResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioDeviceLinkStatusResponseDto {
    var status: String? = null
    var requestToken: String? = null
    var linkCode: String? = null
    var pin: String? = null
    var session: AlsaRioLoginResponseDto? = null
    var deliveryAckToken: String? = null
    var daysRemaining: Long? = null
    var isTrial: Boolean? = null
    // All bits are set at first, and reading option n clears bit 1 shl n.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are skipped along with their whole value, even when that value is a
          // nested object or array.
          reader.skipValue()
        }
        0 -> {
          status = this.nullableStringAdapter.fromJson(reader)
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
          session = this.nullableAlsaRioLoginResponseDtoAdapter.fromJson(reader)
          mask0 = mask0 and (16u.inv().toInt())
        }
        5 -> {
          deliveryAckToken = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32u.inv().toInt())
        }
        6 -> {
          daysRemaining = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (64u.inv().toInt())
        }
        7 -> {
          isTrial = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (128u.inv().toInt())
        }
      }
    }
    reader.endObject()
    // 0xffffff00 has exactly the low eight bits cleared; for example, a reply carrying only status
    // and session leaves 0xffffffee, so the reflective path is taken.
    if (mask0 == 0xffffff00.toInt()) {
      // Every field was present, so no defaults are needed; invoke the constructor directly.
      return AlsaRioDeviceLinkStatusResponseDto(
        status = status,
        requestToken = requestToken,
        linkCode = linkCode,
        pin = pin,
        session = session,
        deliveryAckToken = deliveryAckToken,
        daysRemaining = daysRemaining,
        isTrial = isTrial
      )
    }

    // The eight property types are followed by Integer.TYPE for the mask and the marker class, and
    // this list must track the data class constructor or the lookup throws NoSuchMethodException.
    val localConstructor: Constructor<AlsaRioDeviceLinkStatusResponseDto> =
        this.constructorRef ?:
        AlsaRioDeviceLinkStatusResponseDto::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java,
            AlsaRioLoginResponseDto::class.java, String::class.java, Long::class.javaObjectType,
            Boolean::class.javaObjectType, Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Every default in the data class is null, so a missing key and a key sent as null give the
    // same result here.
    return localConstructor.newInstance(
        status,
        requestToken,
        linkCode,
        pin,
        session,
        deliveryAckToken,
        daysRemaining,
        isTrial,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: AlsaRioDeviceLinkStatusResponseDto?) {
    // A null DTO throws here instead of being written as JSON null.
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    this.nullableStringAdapter.toJson(writer, `value_`.status)

    writer.name("request_token")
    this.nullableStringAdapter.toJson(writer, `value_`.requestToken)

    writer.name("link_code")
    this.nullableStringAdapter.toJson(writer, `value_`.linkCode)

    writer.name("pin")
    this.nullableStringAdapter.toJson(writer, `value_`.pin)

    // Writing of the nested session is delegated, so its own field names come from the login
    // response adapter.
    writer.name("session")
    this.nullableAlsaRioLoginResponseDtoAdapter.toJson(writer, `value_`.session)

    writer.name("delivery_ack_token")
    this.nullableStringAdapter.toJson(writer, `value_`.deliveryAckToken)

    writer.name("days_remaining")
    this.nullableLongAdapter.toJson(writer, `value_`.daysRemaining)

    writer.name("is_trial")
    this.nullableBooleanAdapter.toJson(writer, `value_`.isTrial)

    writer.endObject()
  }
}
