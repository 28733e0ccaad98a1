/*
 * Reads and writes WireGuardProvisionResponseDto as a JSON object. fromJson reads each key with
 * the matching long, string, boolean or nullable string adapter and clears a mask bit for every
 * defaulted property it sees. After the object ends, it checks the three required values. It calls
 * the constructor directly when all four defaulted keys were present; otherwise it uses Kotlin's
 * defaults constructor, looked up by reflection and cached in constructorRef. toJson writes all
 * seven keys in declaration order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import java.lang.reflect.Constructor

class WireGuardProvisionResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<WireGuardProvisionResponseDto>() {

    /**
     * Indices 0–6 here are the when branch numbers in fromJson. They also match the constructor
     * parameter positions used as mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "peer_id",
        "assigned_ip",
        "client_config",
        "server_generated_key",
        "server_public_key",
        "endpoint",
        "dns_servers",
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "peerId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "assignedIp")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "serverGeneratedKey")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serverPublicKey")

    @Volatile
    private var constructorRef: Constructor<WireGuardProvisionResponseDto>? = null

    override fun toString(): String =
        LocalHelpers.withCapacity(51, "GeneratedJsonAdapter(WireGuardProvisionResponseDto)")

    override fun fromJson(reader: JsonReader): WireGuardProvisionResponseDto {
        reader.beginObject()
        var peerId: Long? = null
        var assignedIp: String? = null
        var clientConfig: String? = null
        // This starts as false, not null, so the fallback path can unbox it into the primitive
        // boolean parameter. When the key is absent, bit 3 stays set and the constructor replaces
        // the value with its default.
        var serverGeneratedKey: Boolean? = false
        var serverPublicKey: String? = null
        var endpoint: String? = null
        var dnsServers: String? = null
        // Bits 0–2 belong to the required properties and are never cleared. Bits 3–6 are cleared
        // as server_generated_key, server_public_key, endpoint and dns_servers are read.
        var mask: Int = 0.inv()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails immediately; absence is only
                // detected after endObject.
                0 -> peerId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("peerId", "peer_id", reader)
                1 -> assignedIp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("assignedIp", "assigned_ip", reader)
                2 -> clientConfig = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientConfig", "client_config", reader)
                3 -> {
                    serverGeneratedKey = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serverGeneratedKey", "server_generated_key", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // Unlike the required keys, these keys accept JSON null, which is stored and
                    // still clears the bit. An explicit null and an absent key both end as null.
                    serverPublicKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    endpoint = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    dnsServers = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff87 leaves only bits 0–2 and bits 7 and up set, meaning all four defaulted keys
        // were read. If endpoint is missing, for example, the mask is 0xffffffa7 and the
        // reflective path runs.
        if (mask == 0xffffff87.toInt()) {
            return WireGuardProvisionResponseDto(
                peerId = peerId ?: throw Util.missingProperty("peerId", "peer_id", reader),
                assignedIp = assignedIp ?: throw Util.missingProperty("assignedIp", "assigned_ip", reader),
                clientConfig = clientConfig ?: throw Util.missingProperty("clientConfig", "client_config", reader),
                serverGeneratedKey = serverGeneratedKey!!,
                serverPublicKey = serverPublicKey,
                endpoint = endpoint,
                dnsServers = dnsServers,
            )
        }
        val localConstructor: Constructor<WireGuardProvisionResponseDto> =
            this.constructorRef
                ?: WireGuardProvisionResponseDto::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // Required values are checked again on this path. The trailing null fills the
        // DefaultConstructorMarker slot, and mask tells the constructor which parameters take
        // their defaults.
        return localConstructor.newInstance(
            peerId ?: throw Util.missingProperty("peerId", "peer_id", reader),
            assignedIp ?: throw Util.missingProperty("assignedIp", "assigned_ip", reader),
            clientConfig ?: throw Util.missingProperty("clientConfig", "client_config", reader),
            serverGeneratedKey,
            serverPublicKey,
            endpoint,
            dnsServers,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: WireGuardProvisionResponseDto?) {
        // A null value fails instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("peer_id")
        longAdapter.toJson(writer, value.peerId)
        writer.name("assigned_ip")
        stringAdapter.toJson(writer, value.assignedIp)
        writer.name("client_config")
        stringAdapter.toJson(writer, value.clientConfig)
        writer.name("server_generated_key")
        booleanAdapter.toJson(writer, value.serverGeneratedKey)
        writer.name("server_public_key")
        // For the nullable keys, a null is written as JSON null or dropped, depending on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.serverPublicKey)
        writer.name("endpoint")
        nullableStringAdapter.toJson(writer, value.endpoint)
        writer.name("dns_servers")
        nullableStringAdapter.toJson(writer, value.dnsServers)
        writer.endObject()
    }
}
