/*
 * Converts AlsaRioDeviceLinkRegenerateRequestDto to and from JSON with Moshi. Reading fills locals
 * in any key order and uses a bit mask to record which optional keys appeared. It then calls the
 * primary constructor if every optional key was seen, and otherwise calls the default-arguments
 * constructor, which it finds once by reflection and caches. Writing always emits all three keys
 * in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioDeviceLinkRegenerateRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioDeviceLinkRegenerateRequestDto>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: 0 is request_token, 1 is link_code and 2 is pin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_token", "link_code", "pin")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestToken")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "linkCode")

    /**
     * Volatile so a constructor looked up on one thread is visible to others; if two threads race,
     * each just does the lookup and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioDeviceLinkRegenerateRequestDto>? = null

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(AlsaRioDeviceLinkRegenerateRequestDto)")
    }

    override fun fromJson(reader: JsonReader): AlsaRioDeviceLinkRegenerateRequestDto {
        reader.beginObject()
        var requestToken: String? = null
        var linkCode: String? = null
        var pin: String? = null
        // A bit stays set for every optional parameter that was not present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present request_token with a null value fails at once; an absent one fails
                // only after the whole object has been read.
                0 -> requestToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestToken", "request_token", reader)
                1 -> {
                    linkCode = nullableStringAdapter.fromJson(reader)
                    // Bit 1 stands for the second constructor parameter. Clearing it marks
                    // link_code as given, even when the value is an explicit JSON null.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    pin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -7, so this branch runs only when both link_code and pin
        // were present.
        if (mask0 == -7) {
            return AlsaRioDeviceLinkRegenerateRequestDto(
                requestToken ?: throw Util.missingProperty("requestToken", "request_token", reader),
                linkCode,
                pin
            )
        }
        // Defaults are needed, so the synthetic default-arguments constructor is used.
        val constructor = this.constructorRef
            ?: AlsaRioDeviceLinkRegenerateRequestDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in the mask tell the constructor which parameters take their defaults.
        // For example, mask -3 (only pin absent, so bit 2 is still set) makes pin default to null.
        // The trailing null fills the marker parameter.
        return constructor.newInstance(
            requestToken ?: throw Util.missingProperty("requestToken", "request_token", reader),
            linkCode,
            pin,
            mask0,
            null
        )
    }

    /**
     * Null optional fields are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioDeviceLinkRegenerateRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_token")
        stringAdapter.toJson(writer, value_.requestToken)
        writer.name("link_code")
        nullableStringAdapter.toJson(writer, value_.linkCode)
        writer.name("pin")
        nullableStringAdapter.toJson(writer, value_.pin)
        writer.endObject()
    }
}
