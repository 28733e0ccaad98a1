/*
 * Reads and writes AlsaRioTierEntitlementsDto as a JSON object with snake_case keys, using Moshi
 * adapters for String, primitive int and primitive boolean. fromJson walks the object once and
 * stores each known field. For max_profiles, offline_downloads_enabled and
 * personal_channel_lists_enabled it also clears one bit of a mask. When all three were seen it
 * calls the constructor directly; otherwise it calls the reflective defaults constructor, cached
 * in constructorRef, and passes the mask so that absent fields take their declared defaults.
 * toJson always writes all four keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.alsario.tvv3.data.local.LocalHelpers
import java.lang.reflect.Constructor

class AlsaRioTierEntitlementsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioTierEntitlementsDto>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson, so reordering
     * this list means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "tier",
            "max_profiles",
            "offline_downloads_enabled",
            "personal_channel_lists_enabled",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "tier",
        )

    /**
     * Looked up for the primitive int type, so maxProfiles is never stored as null. A missing key
     * leaves it at 0 with its mask bit still set.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "maxProfiles",
        )

    /**
     * One boolean adapter serves both flag fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "offlineDownloadsEnabled",
        )

    @Volatile
    private var constructorRef: Constructor<AlsaRioTierEntitlementsDto>? = null

    override fun toString(): String =
        LocalHelpers.withCapacity(
            47,
            "GeneratedJsonAdapter(AlsaRioTierEntitlementsDto)",
        )

    override fun fromJson(reader: JsonReader): AlsaRioTierEntitlementsDto {
        reader.beginObject()

        var tier: String? = null
        var maxProfiles = 0
        var offlineDownloadsEnabled = false
        var personalChannelListsEnabled = false
        // All bits start set, and bits 2, 4 and 8 are cleared as their fields are read, so any bit
        // still set marks a field not seen in the JSON. Reading tier clears no bit.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // tier has no default path: an explicit null throws here, and an absent key
                    // throws missingProperty after the loop.
                    tier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tier", "tier", reader)
                }
                1 -> {
                    maxProfiles = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxProfiles", "max_profiles", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    offlineDownloadsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "offlineDownloadsEnabled",
                            "offline_downloads_enabled",
                            reader,
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    personalChannelListsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "personalChannelListsEnabled",
                            "personal_channel_lists_enabled",
                            reader,
                        )
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields from the
                    // server don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -15 is -1 with bits 2, 4 and 8 cleared, meaning all three defaulted fields were present.
        // Example: a body with only tier and max_profiles leaves -1 & ~2 = -3, so the else branch
        // runs.
        if (mask == -15) {
            return AlsaRioTierEntitlementsDto(
                tier = tier ?: throw Util.missingProperty("tier", "tier", reader),
                maxProfiles = maxProfiles,
                offlineDownloadsEnabled = offlineDownloadsEnabled,
                personalChannelListsEnabled = personalChannelListsEnabled,
            )
        } else {
            // The parameter list ends with an int mask and the marker type, matching the
            // constructor Kotlin generates for default arguments. getDeclaredConstructor throws if
            // no such constructor exists.
            val localConstructor = constructorRef
                ?: AlsaRioTierEntitlementsDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // Passes null for the marker argument. Bits set in mask tell the constructor which
            // arguments to replace with their defaults, so the placeholder 0 or false values for
            // absent fields are not used.
            return localConstructor.newInstance(
                tier ?: throw Util.missingProperty("tier", "tier", reader),
                maxProfiles,
                offlineDownloadsEnabled,
                personalChannelListsEnabled,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AlsaRioTierEntitlementsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tier")
        stringAdapter.toJson(writer, value.tier)

        writer.name("max_profiles")
        // Writes the int value, then the name of the following field.
        LocalHelpers.writeIntAndName(
            value.maxProfiles,
            intAdapter,
            writer,
            "offline_downloads_enabled",
        )

        // Writes the boolean value, then the name of the following field.
        LocalHelpers.writeBooleanAndName(
            value.offlineDownloadsEnabled,
            booleanAdapter,
            writer,
            "personal_channel_lists_enabled",
        )

        // No name call comes before this value, because writeBooleanField already wrote
        // personal_channel_lists_enabled.
        booleanAdapter.toJson(writer, value.personalChannelListsEnabled)
        writer.endObject()
    }
}
