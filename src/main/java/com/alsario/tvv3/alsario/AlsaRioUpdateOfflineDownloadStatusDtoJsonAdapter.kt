/*
 * Serializes AlsaRioUpdateOfflineDownloadStatusDto with Moshi. fromJson reads only the status key,
 * ignoring any others, and builds the DTO directly because status has no default; toJson emits an
 * object with that one key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlsaRioUpdateOfflineDownloadStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioUpdateOfflineDownloadStatusDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("AlsaRioUpdateOfflineDownloadStatusDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioUpdateOfflineDownloadStatusDto {
        // Stays null until a status key is read, which is how absence is detected after the loop.
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails immediately; when status repeats, the last value wins.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
            }
        }
        reader.endObject()
        // No status key at all throws missingProperty, so a parsed DTO always carries a non-null
        // status.
        return AlsaRioUpdateOfflineDownloadStatusDto(
            status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    /**
     * Null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioUpdateOfflineDownloadStatusDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
