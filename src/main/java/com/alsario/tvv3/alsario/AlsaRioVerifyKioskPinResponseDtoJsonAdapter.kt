/*
 * Converts AlsaRioVerifyKioskPinResponseDto to and from JSON with one optional key, valid. fromJson
 * tracks in a bitmask whether the key appeared. If it did, fromJson calls the normal constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor through reflection, cached after the
 * first lookup, so valid takes its declared default. toJson always writes the key.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioVerifyKioskPinResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioVerifyKioskPinResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("valid")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi
            .adapter<Boolean>(
                Boolean::class.javaPrimitiveType,
                emptySet(),
                "valid",
            )

    @Volatile
    private var constructorRef: Constructor<AlsaRioVerifyKioskPinResponseDto>? = null

    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("AlsaRioVerifyKioskPinResponseDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioVerifyKioskPinResponseDto =
        reader.beginObject().run {
            // This initial false is never returned on its own: if the key is absent, the defaults
            // constructor ignores it because bit 0 remains set.
            var valid0: Boolean? = false
            // Bit 0 tracks valid. -1 starts with that bit set, and reading the key clears it.
            var mask0 = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // valid
                        valid0 = booleanAdapter.fromJson(reader)
                        // An explicit JSON null throws rather than falling back to false.
                        if (valid0 == null) {
                            throw Util.unexpectedNull("valid", "valid", reader)
                        }
                        mask0 = mask0 and 1.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // After valid is read, -1 and ~1 equals 0xfffffffe. An empty object {} leaves the mask
            // at -1 and takes the reflective path.
            if (mask0 == 0xfffffffe.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                @Suppress("UNCHECKED_CAST", "RedundantSuppression")
                AlsaRioVerifyKioskPinResponseDto(
                    valid = valid0!!,
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("RedundantSuppression")
                val localConstructor: Constructor<AlsaRioVerifyKioskPinResponseDto> =
                    this@AlsaRioVerifyKioskPinResponseDtoJsonAdapter.constructorRef
                        ?: AlsaRioVerifyKioskPinResponseDto::class.java
                            .getDeclaredConstructor(
                                Boolean::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER,
                            ).also {
                                this@AlsaRioVerifyKioskPinResponseDtoJsonAdapter.constructorRef = it
                            }
                // Arguments match the synthetic constructor: the value, the mask with bit 0 set to
                // ask for the default, and a null marker. For {} this yields valid = false.
                localConstructor.newInstance(
                    valid0,
                    mask0,
                    null,
                )
            }
        }

    /**
     * valid is written even when it is false, with no default check.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioVerifyKioskPinResponseDto?,
    ): Unit =
        (value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).let {
            value__ ->
            writer.beginObject()
            writer.name("valid")
            booleanAdapter.toJson(writer, value__.valid)
            writer.endObject()
        }
}
