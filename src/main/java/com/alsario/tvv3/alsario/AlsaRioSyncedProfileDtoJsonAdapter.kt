/*
 * Converts the synced profile record to and from JSON through Moshi. Reading walks the object key
 * by key, hands each value to a per-type adapter and records in a bitmask which defaulted fields
 * arrived. If all four arrived, the record is built directly; otherwise a cached reflective
 * constructor receives the mask so the missing fields get their declared defaults. Writing always
 * emits all seven keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioSyncedProfileDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioSyncedProfileDto>() {
    /**
     * The order of keys here fixes the index selectName returns, so the when branches in fromJson
     * must follow the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "profile_index",
            "name",
            "avatar_color_hex",
            "uses_primary_addons",
            "avatar_id",
            "is_kids",
            "playback_prefs",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "profileIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "usesPrimaryAddons")

    /**
     * Its result is stored without a null check, so a JSON null simply leaves avatarId null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatarId")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "playbackPrefs")

    @Volatile
    private var constructorRef: Constructor<AlsaRioSyncedProfileDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioSyncedProfileDto {
        reader.beginObject()
        var profileIndex: Int? = null
        var name: String? = null
        var avatarColorHex: String? = null
        var usesPrimaryAddons = false
        var avatarId: String? = null
        var isKids = false
        var playbackPrefs: Map<String, Any?>? = null
        // All bits start set; bits 3 to 6, matching the constructor positions of the four
        // defaulted fields, are cleared as each of those keys is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required or Boolean field throws instead of being
                // stored.
                0 -> profileIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileIndex", "profile_index", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> avatarColorHex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarColorHex", "avatar_color_hex", reader)
                3 -> {
                    usesPrimaryAddons = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usesPrimaryAddons", "uses_primary_addons", reader)
                    // Clears bit 3 (value 8), marking usesPrimaryAddons as supplied.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    avatarId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isKids = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isKids", "is_kids", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    playbackPrefs = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff87 is -1 with bits 3 to 6 cleared, so this branch runs only when all four
        // defaulted keys appeared; the required fields are not in the mask and are checked by the
        // null tests below.
        if (mask0 == 0xffffff87.toInt()) {
            val profileIndex_r = profileIndex ?: throw Util.missingProperty("profileIndex", "profile_index", reader)
            val name_r = name ?: throw Util.missingProperty("name", "name", reader)
            val avatarColorHex_r = avatarColorHex ?: throw Util.missingProperty("avatarColorHex", "avatar_color_hex", reader)
            return AlsaRioSyncedProfileDto(
                profileIndex = profileIndex_r,
                name = name_r,
                avatarColorHex = avatarColorHex_r,
                usesPrimaryAddons = usesPrimaryAddons,
                avatarId = avatarId,
                isKids = isKids,
                playbackPrefs = playbackPrefs,
            )
        } else {
            // Resolves the defaults constructor, whose extra Int mask and marker follow the seven
            // properties. Example: with only is_kids and avatar_id present, mask0 is 0xffffffcf,
            // so bits 3 and 6 stay set and usesPrimaryAddons and playbackPrefs become false and
            // null.
            val localConstructor: Constructor<AlsaRioSyncedProfileDto> =
                this.constructorRef ?: AlsaRioSyncedProfileDto::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            val profileIndex_r = profileIndex ?: throw Util.missingProperty("profileIndex", "profile_index", reader)
            val name_r = name ?: throw Util.missingProperty("name", "name", reader)
            val avatarColorHex_r = avatarColorHex ?: throw Util.missingProperty("avatarColorHex", "avatar_color_hex", reader)
            // A set bit in mask0 makes the constructor use that field's default instead of the
            // value passed, so the placeholders for absent fields never reach the object; the
            // final null fills the marker slot.
            return localConstructor.newInstance(
                profileIndex_r,
                name_r,
                avatarColorHex_r,
                usesPrimaryAddons,
                avatarId,
                isKids,
                playbackPrefs,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AlsaRioSyncedProfileDto?,
    ) {
        // Null input is rejected; callers needing nullable output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_index")
        intAdapter.toJson(writer, value.profileIndex)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("avatar_color_hex")
        stringAdapter.toJson(writer, value.avatarColorHex)
        writer.name("uses_primary_addons")
        booleanAdapter.toJson(writer, value.usesPrimaryAddons)
        writer.name("avatar_id")
        nullableStringAdapter.toJson(writer, value.avatarId)
        writer.name("is_kids")
        booleanAdapter.toJson(writer, value.isKids)
        writer.name("playback_prefs")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.playbackPrefs)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact output length: 21 characters of prefix, 22 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AlsaRioSyncedProfileDto").append(')')
    }
}
