/*
 * Converts SecureSessionDto to and from JSON with Moshi. fromJson records each key it reads and
 * fails on explicit nulls, using mask0 to track which defaulted fields were present. Once the
 * object ends, it requires session_token. It then builds the DTO directly when all three defaulted
 * keys appeared, or otherwise through the cached Kotlin defaults constructor. toJson writes all
 * four keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("GeneratedCodeConstructorCheck", "GeneratedCodeUnavailableApi")
public class SecureSessionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SecureSessionDto>() {
  /**
   * Index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("session_token", "device_id", "heartbeat_interval_seconds",
      "grace_seconds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionToken")

  /**
   * Shared by heartbeat_interval_seconds and grace_seconds.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "heartbeatIntervalSeconds")

  @Volatile
  private var constructorRef: Constructor<SecureSessionDto>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SecureSessionDto").append(')') }

  override fun fromJson(reader: JsonReader): SecureSessionDto {
    var sessionToken: String? = null
    var deviceId: String? = null
    var heartbeatIntervalSeconds: Long = 0
    var graceSeconds: Long = 0
    // Bit 0 belongs to session_token, which has no default, so it is never cleared; only bits 1 to
    // 3 track the defaulted keys.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No mask bit is touched here; whether the token was present is checked later through
          // its null-ness, after the whole object is read.
          sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionToken",
              "session_token", reader)
        }
        1 -> {
          deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "device_id", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          heartbeatIntervalSeconds = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("heartbeatIntervalSeconds", "heartbeat_interval_seconds",
              reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          graceSeconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graceSeconds",
              "grace_seconds", reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff1 means bits 1, 2 and 3 are clear while bit 0 stays set. For example, a body with
    // only session_token keeps mask0 at -1, so the else branch fills deviceId, heartbeat and grace
    // with "", 60 and 180.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SecureSessionDto(
          sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "session_token",
              reader),
          deviceId = deviceId!!,
          heartbeatIntervalSeconds = heartbeatIntervalSeconds,
          graceSeconds = graceSeconds
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SecureSessionDto> = this.constructorRef ?:
          SecureSessionDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // A missing session_token throws in this branch too, before the constructor runs; deviceId
      // may still be null here because its default is applied in its place.
      return localConstructor.newInstance(
          sessionToken ?: throw Util.missingProperty("sessionToken", "session_token", reader),
          deviceId,
          heartbeatIntervalSeconds,
          graceSeconds,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is non-null, so all four keys are written with values.
   */
  override fun toJson(writer: JsonWriter, value_: SecureSessionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_token")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("heartbeat_interval_seconds")
    longAdapter.toJson(writer, value_.heartbeatIntervalSeconds)
    writer.name("grace_seconds")
    longAdapter.toJson(writer, value_.graceSeconds)
    writer.endObject()
  }
}
