/*
 * Converts VpnConfigDto to and from a JSON object, mapping the snake_case keys onto the Kotlin
 * properties. fromJson reads the object once, matching keys through the options table and reading
 * each value with the shared string or boolean adapter, then builds the object. toJson writes all
 * five keys back in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers

class VpnConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VpnConfigDto>() {

    /**
     * Key order here fixes the indices selectName returns, so the when branches in fromJson must
     * keep the same order; for example, download_url is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "credential_mode",
        "is_default",
        "download_url",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefault")

    override fun toString(): String = LocalHelpers.withCapacity(34, "GeneratedJsonAdapter(VpnConfigDto)")

    override fun fromJson(reader: JsonReader): VpnConfigDto {
        reader.beginObject()
        var configId: String? = null
        var configName: String? = null
        var credentialMode: String? = null
        var isDefault: Boolean? = null
        var downloadUrl: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so the
        // last occurrence wins. An explicit JSON null for any key fails at once through
        // Util.unexpectedNull.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> configId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> configName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> credentialMode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("credentialMode", "credential_mode", reader)
                3 -> isDefault = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDefault", "is_default", reader)
                4 -> downloadUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("downloadUrl", "download_url", reader)
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so the name must
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so a missing key is reported once the whole
        // object is read. For example, {"id":"a","name":"b"} fails on credentialMode, the first
        // absent property in this order.
        return VpnConfigDto(
            id = configId ?: throw Util.missingProperty("id", "id", reader),
            name = configName ?: throw Util.missingProperty("name", "name", reader),
            credentialMode = credentialMode
                ?: throw Util.missingProperty("credentialMode", "credential_mode", reader),
            isDefault = isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader),
            downloadUrl = downloadUrl
                ?: throw Util.missingProperty("downloadUrl", "download_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VpnConfigDto?) {
        // A null value fails here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("credential_mode")
        stringAdapter.toJson(writer, value.credentialMode)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.name("download_url")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.endObject()
    }
}
