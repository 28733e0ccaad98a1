/*
 * Converts a broadcast to and from a JSON object with six keys, four required and two optional.
 * fromJson reads values by key index and turns a JSON null in any required field into an error
 * straight away. It records in mask0 which optional keys appeared. After endObject it checks the
 * required fields for absence. If both optional keys were read it calls the constructor directly;
 * otherwise it calls the cached defaults constructor so the absent ones take their defaults.
 * toJson always writes all six keys in declaration order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioClientBroadcastDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlsaRioClientBroadcastDto>() {
    /**
     * Holds the defaults constructor after its first reflective lookup; volatile, so the value is
     * shared between threads.
     */
    @Volatile
    private var constructorRef: Constructor<AlsaRioClientBroadcastDto>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "message",
            "level",
            "starts_at",
            "ends_at",
        )

    /**
     * id is read as a primitive long, so a JSON null comes back as null and fails at the id branch
     * below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startsAt")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("AlsaRioClientBroadcastDto").append(')') }

    override fun fromJson(reader: JsonReader): AlsaRioClientBroadcastDto {
        var _reader: JsonReader = reader
        var id: Long? = null
        var title: String? = null
        var message: String? = null
        var level: String? = null
        var startsAt: String? = null
        var endsAt: String? = null
        // Bits 4 and 5 (0x10, 0x20) follow the constructor positions of startsAt and endsAt.
        // Required fields get no bit because they have no default.
        var mask0 = -1
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                // A JSON null in any of these four required fields fails at once, naming both the
                // property and the key.
                0 -> id = longAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id", _reader)
                1 -> title = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("title", "title", _reader)
                2 -> message = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("message", "message", _reader)
                3 -> level = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("level", "level", _reader)
                4 -> {
                    startsAt = nullableStringAdapter.fromJson(_reader)
                    // An explicit null still clears the bit, so it counts as present and is not
                    // replaced by the default.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    endsAt = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        _reader.endObject()
        // Every defaulted parameter was read, so the constructor can be called directly
        if (mask0 == 0x30.inv()) {
            @Suppress("UNCHECKED_CAST") val _result: AlsaRioClientBroadcastDto =  AlsaRioClientBroadcastDto(
                id = id ?: throw Util.missingProperty("id", "id", _reader),
                title = title ?: throw Util.missingProperty("title", "title", _reader),
                message = message ?: throw Util.missingProperty("message", "message", _reader),
                level = level ?: throw Util.missingProperty("level", "level", _reader),
                startsAt = startsAt,
                endsAt = endsAt
            )
            return _result
        }
        // Otherwise let the synthetic defaults constructor fill in the missing values
        val localConstructor: Constructor<AlsaRioClientBroadcastDto> = this.constructorRef
            ?: AlsaRioClientBroadcastDto::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The same required-field checks run here. Bits still set in mask0 make the constructor
        // substitute null for startsAt or endsAt.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", _reader),
            title ?: throw Util.missingProperty("title", "title", _reader),
            message ?: throw Util.missingProperty("message", "message", _reader),
            level ?: throw Util.missingProperty("level", "level", _reader),
            startsAt,
            endsAt,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioClientBroadcastDto?) {
        if (value_ == null) {
            // A null object is rejected instead of being written; use the nullSafe() wrapper to
            // allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        var _writer: JsonWriter = writer
        _writer.beginObject()
        _writer.name("id")
        longAdapter.toJson(_writer, value_.id)
        _writer.name("title")
        stringAdapter.toJson(_writer, value_.title)
        _writer.name("message")
        stringAdapter.toJson(_writer, value_.message)
        _writer.name("level")
        stringAdapter.toJson(_writer, value_.level)
        // A null starts_at or ends_at is written as null or left out, depending on the writer's
        // serializeNulls setting.
        _writer.name("starts_at")
        nullableStringAdapter.toJson(_writer, value_.startsAt)
        _writer.name("ends_at")
        nullableStringAdapter.toJson(_writer, value_.endsAt)
        _writer.endObject()
    }
}
