/*
 * Converts AlsaRioVerifyAdultPinResponseDto to and from JSON with two optional keys, unlocked and
 * retry_after_seconds. fromJson records in a bitmask which keys appeared. When both appeared it
 * calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so absent fields get the class's declared defaults, and it caches that constructor
 * after the first lookup. toJson always writes both keys, including default values.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioVerifyAdultPinResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioVerifyAdultPinResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("unlocked", "retry_after_seconds")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi
            .adapter<Boolean>(
                Boolean::class.javaPrimitiveType,
                emptySet(),
                "unlocked",
            )
    private val intAdapter: JsonAdapter<Int> =
        moshi
            .adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "retryAfterSeconds")

    @Volatile
    private var constructorRef: Constructor<AlsaRioVerifyAdultPinResponseDto>? = null

    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("AlsaRioVerifyAdultPinResponseDto").append(')')
        }

    override fun fromJson(reader: JsonReader): AlsaRioVerifyAdultPinResponseDto =
        reader.beginObject().run {
            // These initial values are never the result on their own: if a key is absent, the
            // defaults constructor ignores the argument whose mask bit is still set.
            var unlocked0: Boolean? = false
            var retryAfterSeconds1: Int? = 0
            // -1 has every bit set. Bit 0 tracks unlocked and bit 1 tracks retry_after_seconds,
            // and each bit is cleared when its key is read.
            var mask0 = -1
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // unlocked
                        unlocked0 = booleanAdapter.fromJson(reader)
                        // An explicit JSON null is rejected rather than treated as absent, so it
                        // never falls back to the default.
                        if (unlocked0 == null) {
                            throw Util.unexpectedNull("unlocked", "unlocked", reader)
                        }
                        mask0 = mask0 and 1.inv()
                    }
                    1 -> {
                        // retry_after_seconds
                        retryAfterSeconds1 =
                            intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull(
                                    "retryAfterSeconds",
                                    "retry_after_seconds",
                                    reader,
                                )
                        mask0 = mask0 and 2.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Reading both keys clears bits 0 and 1: -1 and ~1 and ~2 equals 0xfffffffc. With only
            // unlocked present the mask stays 0xfffffffe, so the else branch runs.
            if (mask0 == 0xfffffffc.toInt()) {
                // All parameters with defaults are set, invoke the constructor directly
                @Suppress("UNCHECKED_CAST", "RedundantSuppression")
                AlsaRioVerifyAdultPinResponseDto(
                    unlocked = unlocked0!!,
                    retryAfterSeconds = retryAfterSeconds1!!,
                )
            } else {
                // Reflectively invoke the synthetic defaults constructor
                @Suppress("RedundantSuppression")
                val localConstructor: Constructor<AlsaRioVerifyAdultPinResponseDto> =
                    this@AlsaRioVerifyAdultPinResponseDtoJsonAdapter.constructorRef
                        ?: AlsaRioVerifyAdultPinResponseDto::class.java
                            .getDeclaredConstructor(
                                Boolean::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER,
                            ).also {
                                this@AlsaRioVerifyAdultPinResponseDtoJsonAdapter.constructorRef = it
                            }
                // Arguments follow the synthetic constructor's layout: the two field values, the
                // mask telling it which defaults to apply, and a null marker. For mask 0xfffffffe,
                // retryAfterSeconds becomes 0 from its declared default.
                localConstructor.newInstance(
                    unlocked0,
                    retryAfterSeconds1,
                    mask0,
                    null,
                )
            }
        }

    /**
     * No mask or default check happens on output: both keys are written even when they hold false
     * or 0.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AlsaRioVerifyAdultPinResponseDto?,
    ): Unit =
        (value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).let {
            value__ ->
            writer.beginObject()
            writer.name("unlocked")
            booleanAdapter.toJson(writer, value__.unlocked)
            writer.name("retry_after_seconds")
            intAdapter.toJson(writer, value__.retryAfterSeconds)
            writer.endObject()
        }
}
