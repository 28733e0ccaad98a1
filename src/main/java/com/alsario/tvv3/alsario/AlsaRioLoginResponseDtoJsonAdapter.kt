/*
 * Turns the login reply JSON into AlsaRioLoginResponseDto and back, one key per property, using
 * four shared value adapters from Moshi to cover all eleven fields. Reading accepts keys in any
 * order and tolerates unknown keys and nulls. Writing emits every key in a fixed order, so the
 * snake_case and camelCase spellings of a value travel as separate keys.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.alsario.tvv3.data.local.LocalHelpers

class AlsaRioLoginResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioLoginResponseDto>() {
    /**
     * Each name's position here is the number matched in fromJson's when, so inserting or
     * reordering a name means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "success",
            "message",
            "user",
            "token",
            "access_token",
            "refresh_token",
            "refreshToken",
            "expires_in",
            "expiresIn",
            "user_agent",
            "userAgent",
        )

    /**
     * Uses the boxed Boolean type so that the adapter returns null for an explicit JSON null
     * instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")
    /**
     * One String adapter serves all seven string fields; the third argument names only the first
     * property it was requested for.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableAlsaRioUserDtoAdapter: JsonAdapter<AlsaRioUserDto?> =
        moshi.adapter(AlsaRioUserDto::class.java, emptySet(), "user")
    /**
     * Uses a boxed Long so that both expiry spellings can hold null when the value is absent or
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresIn")

    override fun toString(): String =
        LocalHelpers.withCapacity(44, "GeneratedJsonAdapter(AlsaRioLoginResponseDto)")

    /**
     * Every local starts as null and stays null when its key is absent or its value is null. A
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AlsaRioLoginResponseDto {
        reader.beginObject()
        var success: Boolean? = null
        var message: String? = null
        var user: AlsaRioUserDto? = null
        var token: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        var refreshTokenAlt: String? = null
        var expiresIn: Long? = null
        var expiresInAlt: Long? = null
        var userAgent: String? = null
        var userAgentAlt: String? = null

        while (reader.hasNext()) {
            // Extra keys are skipped, name and value, so unexpected fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> success = nullableBooleanAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> user = nullableAlsaRioUserDtoAdapter.fromJson(reader)
                3 -> token = nullableStringAdapter.fromJson(reader)
                4 -> accessToken = nullableStringAdapter.fromJson(reader)
                5 -> refreshToken = nullableStringAdapter.fromJson(reader)
                6 -> refreshTokenAlt = nullableStringAdapter.fromJson(reader)
                7 -> expiresIn = nullableLongAdapter.fromJson(reader)
                8 -> expiresInAlt = nullableLongAdapter.fromJson(reader)
                9 -> userAgent = nullableStringAdapter.fromJson(reader)
                10 -> userAgentAlt = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so the DTO is built straight from the locals without any
        // missing-field check.
        return AlsaRioLoginResponseDto(
            success = success,
            message = message,
            user = user,
            token = token,
            accessToken = accessToken,
            refreshToken = refreshToken,
            refreshTokenAlt = refreshTokenAlt,
            expiresIn = expiresIn,
            expiresInAlt = expiresInAlt,
            userAgent = userAgent,
            userAgentAlt = userAgentAlt,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlsaRioLoginResponseDto?,
    ) {
        // A null DTO is refused; callers that want a JSON null wrap the adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // When the writer does not serialize nulls, which is Moshi's default, a name whose value
        // is null is dropped, so only set properties appear in the output.
        writer.name("success").also { nullableBooleanAdapter.toJson(writer, value.success) }
        writer.name("message").also { nullableStringAdapter.toJson(writer, value.message) }
        writer.name("user").also { nullableAlsaRioUserDtoAdapter.toJson(writer, value.user) }
        writer.name("token").also { nullableStringAdapter.toJson(writer, value.token) }
        // The two refresh token spellings are written as separate keys, so a value read under one
        // spelling comes back out under that same spelling.
        writer.name("access_token").also { nullableStringAdapter.toJson(writer, value.accessToken) }
        writer.name("refresh_token").also { nullableStringAdapter.toJson(writer, value.refreshToken) }
        writer.name("refreshToken").also { nullableStringAdapter.toJson(writer, value.refreshTokenAlt) }
        writer.name("expires_in").also { nullableLongAdapter.toJson(writer, value.expiresIn) }
        writer.name("expiresIn").also { nullableLongAdapter.toJson(writer, value.expiresInAlt) }
        writer.name("user_agent").also { nullableStringAdapter.toJson(writer, value.userAgent) }
        writer.name("userAgent").also { nullableStringAdapter.toJson(writer, value.userAgentAlt) }
        writer.endObject()
    }
}
