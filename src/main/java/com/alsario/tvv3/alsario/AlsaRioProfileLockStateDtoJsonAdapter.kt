/*
 * Converts AlsaRioProfileLockStateDto to and from JSON with Moshi. fromJson reads keys in any order
 * into locals and skips unknown ones. It also clears a mask bit for each defaulted parameter it
 * sees. If all of them were seen it calls the plain constructor; otherwise it calls a reflected
 * constructor that fills the rest with defaults. toJson always writes all four keys in one fixed
 * order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioProfileLockStateDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioProfileLockStateDto>(){

    /**
     * selectName returns a key's index in this list, so this order must match the branch numbers
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "profile_index",
        "pin_enabled",
        "pin_locked_until",
        "adult_pin_enabled"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "profileIndex"
    )

    /**
     * Shared by pin_enabled and adult_pin_enabled; the name argument only labels error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "pinEnabled"
    )

    /**
     * Accepts JSON null, so pin_locked_until may be explicitly null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pinLockedUntil"
    )

    /**
     * Looked up once, when first needed, and then reused; volatile makes the cached reference
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioProfileLockStateDto>? = null

    override fun fromJson(reader: JsonReader): AlsaRioProfileLockStateDto{
        var profileIndex: Int? = null
        // Placeholder only: if pin_enabled never appears, its mask bit stays set and the
        // constructor ignores this value.
        var pinEnabled: Boolean? = false
        var pinLockedUntil: String? = null
        var adultPinEnabled: Boolean? = false
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()){
            when(reader.selectName(options)){
                // profile_index is required, so it has no mask bit; a JSON null here throws at
                // once.
                0 -> profileIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileIndex", "profile_index", reader)

                1 -> {
                    pinEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pinEnabled", "pin_enabled", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    pinLockedUntil = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears bit 2, so it overrides the default instead of
                    // counting as absent.
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    adultPinEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adultPinEnabled", "adult_pin_enabled", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                -1 -> {
                    // Skipping the name and the value together keeps the reader aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 with bits 1, 2 and 3 cleared is -15, so this holds only when all three defaulted keys
        // appeared. With just profile_index and pin_enabled read, mask0 is -3 and falls through.
        if (mask0 == -15) {
            return AlsaRioProfileLockStateDto(
                profileIndex = profileIndex
                    ?: throw Util.missingProperty("profileIndex", "profile_index", reader),
                pinEnabled = pinEnabled!!,
                pinLockedUntil = pinLockedUntil,
                adultPinEnabled = adultPinEnabled!!
            )
        }

        // Some defaulted parameters are missing: use the synthetic defaults constructor.
        val localConstructor: Constructor<AlsaRioProfileLockStateDto> = this.constructorRef
            ?: AlsaRioProfileLockStateDto::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Kotlin's synthetic constructor uses each parameter's declared default wherever its mask
        // bit is set; for -3 that means pinLockedUntil and adultPinEnabled. The trailing null
        // fills the marker slot.
        return localConstructor.newInstance(
            profileIndex ?: throw Util.missingProperty("profileIndex", "profile_index", reader),
            pinEnabled,
            pinLockedUntil,
            adultPinEnabled,
            mask0,
            null
        )
    }

    /**
     * Null input throws; the adapter must be wrapped with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioProfileLockStateDto?){
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profile_index")
        intAdapter.toJson(writer, value_.profileIndex)

        writer.name("pin_enabled")
        booleanAdapter.toJson(writer, value_.pinEnabled)

        writer.name("pin_locked_until")
        nullableStringAdapter.toJson(writer, value_.pinLockedUntil)

        writer.name("adult_pin_enabled")
        booleanAdapter.toJson(writer, value_.adultPinEnabled)

        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AlsaRioProfileLockStateDto"). append(')')
    }
}
