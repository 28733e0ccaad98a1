/*
 * Converts between JSON objects and AlsaRioTokenRefreshResponseDto using Moshi, and accepts both
 * the snake_case and camelCase spellings of the token, refresh-token and expiry keys as separate
 * properties. fromJson reads each known key through shared nullable String and Long adapters and
 * clears one bit of a mask for each key it sees. If every key was present it calls the primary
 * constructor directly; otherwise it calls the default-arguments constructor reflectively with the
 * mask, so unseen properties keep their declared defaults.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioTokenRefreshResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlsaRioTokenRefreshResponseDto>() {
  /**
   * Each name's position is the index that selectName returns, so index 1 feeds accessToken and
   * index 2 feeds accessTokenAlt; reordering this list without changing the when branches would
   * swap properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "access_token",
      "accessToken", "refresh_token", "refreshToken", "expires_in", "expiresIn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiresIn")

  @Volatile
  private var constructorRef: Constructor<AlsaRioTokenRefreshResponseDto>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AlsaRioTokenRefreshResponseDto").append(')') }

  override fun fromJson(reader: JsonReader): AlsaRioTokenRefreshResponseDto {
    var token: String? = null
    var accessToken: String? = null
    var accessTokenAlt: String? = null
    var refreshToken: String? = null
    var refreshTokenAlt: String? = null
    var expiresIn: Long? = null
    var expiresInAlt: Long? = null
    // Bit n stays set until the key at options index n is read; a JSON null still clears the bit,
    // so null is passed instead of the default.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          accessToken = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          accessTokenAlt = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          refreshTokenAlt = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          expiresIn = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          expiresInAlt = nullableLongAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven low bits are clear only when every key was seen. If only "token" and "expires_in"
    // are present, bits 0 and 5 are cleared, giving 0xffffffde, so the reflective path runs.
    if (mask == 0xffffff80.toInt()) {
      return AlsaRioTokenRefreshResponseDto(
        token = token,
        accessToken = accessToken,
        accessTokenAlt = accessTokenAlt,
        refreshToken = refreshToken,
        refreshTokenAlt = refreshTokenAlt,
        expiresIn = expiresIn,
        expiresInAlt = expiresInAlt,
      )
    } else {
      val localConstructor: Constructor<AlsaRioTokenRefreshResponseDto> =
          this.constructorRef ?:
          AlsaRioTokenRefreshResponseDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The bits still set in mask tell the synthetic constructor which arguments to replace with
      // their defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          token,
          accessToken,
          accessTokenAlt,
          refreshToken,
          refreshTokenAlt,
          expiresIn,
          expiresInAlt,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * All seven keys are always written in this fixed order; null properties go through the adapters
   * as JSON null, which the writer may leave out depending on its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioTokenRefreshResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("access_token")
    nullableStringAdapter.toJson(writer, value_.accessToken)
    writer.name("accessToken")
    nullableStringAdapter.toJson(writer, value_.accessTokenAlt)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshTokenAlt)
    writer.name("expires_in")
    nullableLongAdapter.toJson(writer, value_.expiresIn)
    writer.name("expiresIn")
    nullableLongAdapter.toJson(writer, value_.expiresInAlt)
    writer.endObject()
  }
}
