/*
 * Reads and writes SecureSessionPolicyDto as a snake_case JSON object using Moshi. fromJson
 * matches each key to an index through options and decodes it with the adapter for its type. Each
 * key it reads clears one bit of mask0. If all twelve keys were present it calls the primary
 * constructor. Otherwise it calls the Kotlin default-arguments constructor, found by reflection
 * and cached, so missing keys take the class defaults. toJson always writes all twelve keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SecureSessionPolicyDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SecureSessionPolicyDto>() {
  /**
   * The order here fixes the index that selectName returns, so it must match the when branches in
   * fromJson; key n clears bit n of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "secure_session_required",
      "wireguard_enabled",
      "closed_network",
      "auto_connect",
      "drop_on_background",
      "inactivity_minutes",
      "heartbeat_interval_seconds",
      "grace_seconds",
      "server_proxies",
      "proxy_hosts",
      "speedtest_via_server",
      "trailers_direct",
  )


  /**
   * Shared by all eight Boolean fields in both directions.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "secureSessionRequired")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "inactivityMinutes")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "heartbeatIntervalSeconds")

  /**
   * Decodes proxy_hosts; an empty array is kept as an empty list, but a JSON null for the list is
   * rejected in fromJson.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "proxyHosts")

  @Volatile
  private var constructorRef: Constructor<SecureSessionPolicyDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SecureSessionPolicyDto)"

  override fun fromJson(reader: JsonReader): SecureSessionPolicyDto {
    // These starting values are placeholders: an absent key leaves its mask bit set, and the
    // constructor then uses the class default instead, so the 0L for heartbeat below becomes 60L.
    var securesessionrequired: Boolean? = false
    var wireguardenabled: Boolean? = false
    var closednetwork: Boolean? = false
    var autoconnect: Boolean? = false
    var droponbackground: Boolean? = false
    var inactivityminutes: Int? = 0
    var heartbeatintervalseconds: Long? = 0L
    var graceseconds: Long? = 0L
    var serverproxies: Boolean? = false
    var proxyhosts: List<String>? = null
    var speedtestviaserver: Boolean? = false
    var trailersdirect: Boolean? = false
    // Starts with every bit set. After the loop, any bit still set among the low twelve marks a
    // property that must take its default. A repeated key just overwrites the value and clears the
    // same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key throws rather than falling back to the default; only a key that
          // is absent gets the default.
          securesessionrequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secureSessionRequired", "secure_session_required", reader)
          // Clears bit 0; each later branch clears the next bit, ending with bit 11 for
          // trailers_direct.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          wireguardenabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wireguardEnabled", "wireguard_enabled", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          closednetwork = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closedNetwork", "closed_network", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          autoconnect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoConnect", "auto_connect", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          droponbackground = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropOnBackground", "drop_on_background", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          inactivityminutes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inactivityMinutes", "inactivity_minutes", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          heartbeatintervalseconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heartbeatIntervalSeconds", "heartbeat_interval_seconds", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          graceseconds = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graceSeconds", "grace_seconds", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          serverproxies = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverProxies", "server_proxies", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          proxyhosts = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proxyHosts", "proxy_hosts", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          speedtestviaserver = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speedtestViaServer", "speedtest_via_server", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          trailersdirect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trailersDirect", "trailers_direct", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 means bits 0 to 11 are all clear, so every key was read and none of the !! calls
    // can fail. For example, if only trailers_direct is missing, mask0 is 0xfffff800 and the
    // reflective path below runs.
    if (mask0 == 0xfffff000.toInt()) {
      // Every property was present in the JSON
      return SecureSessionPolicyDto(
          secureSessionRequired = securesessionrequired!!,
          wireguardEnabled = wireguardenabled!!,
          closedNetwork = closednetwork!!,
          autoConnect = autoconnect!!,
          dropOnBackground = droponbackground!!,
          inactivityMinutes = inactivityminutes!!,
          heartbeatIntervalSeconds = heartbeatintervalseconds!!,
          graceSeconds = graceseconds!!,
          serverProxies = serverproxies!!,
          proxyHosts = proxyhosts!!,
          speedtestViaServer = speedtestviaserver!!,
          trailersDirect = trailersdirect!!
      )
    }

    // Reflection lookup we'll use for object properties with default values. Lazily
    // initiated, cached in case of repeated use.
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // This signature matches the synthetic constructor Kotlin generates for default arguments:
      // the twelve fields, an Int bitmask of the fields to default, and a marker parameter.
      localConstructor = SecureSessionPolicyDto::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Int::class.java, Long::class.java, Long::class.java, Boolean::class.java, List::class.java, Boolean::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // Each bit still set in mask0 makes the constructor ignore the placeholder passed for that
    // field and use its declared default, such as true for trailersDirect. The final null fills
    // the marker slot.
    return localConstructor.newInstance(
        securesessionrequired,
        wireguardenabled,
        closednetwork,
        autoconnect,
        droponbackground,
        inactivityminutes,
        heartbeatintervalseconds,
        graceseconds,
        serverproxies,
        proxyhosts,
        speedtestviaserver,
        trailersdirect,
        mask0,
        null
    )
  }

  /**
   * Writes every key, defaults included, in options order, so the output reads back through the
   * all-present branch of fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: SecureSessionPolicyDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secure_session_required")
    booleanAdapter.toJson(writer, value_.secureSessionRequired)
    writer.name("wireguard_enabled")
    booleanAdapter.toJson(writer, value_.wireguardEnabled)
    writer.name("closed_network")
    booleanAdapter.toJson(writer, value_.closedNetwork)
    writer.name("auto_connect")
    booleanAdapter.toJson(writer, value_.autoConnect)
    writer.name("drop_on_background")
    booleanAdapter.toJson(writer, value_.dropOnBackground)
    writer.name("inactivity_minutes")
    intAdapter.toJson(writer, value_.inactivityMinutes)
    writer.name("heartbeat_interval_seconds")
    longAdapter.toJson(writer, value_.heartbeatIntervalSeconds)
    writer.name("grace_seconds")
    longAdapter.toJson(writer, value_.graceSeconds)
    writer.name("server_proxies")
    booleanAdapter.toJson(writer, value_.serverProxies)
    writer.name("proxy_hosts")
    listOfStringAdapter.toJson(writer, value_.proxyHosts)
    writer.name("speedtest_via_server")
    booleanAdapter.toJson(writer, value_.speedtestViaServer)
    writer.name("trailers_direct")
    booleanAdapter.toJson(writer, value_.trailersDirect)
    writer.endObject()
  }
}
