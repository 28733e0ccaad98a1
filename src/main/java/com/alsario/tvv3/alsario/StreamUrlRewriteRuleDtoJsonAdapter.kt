/*
 * Converts StreamUrlRewriteRuleDto to and from JSON objects with Moshi. Reading walks the object
 * once, records in a bit mask which of the eight fields appeared, and then builds the object. When
 * every field appeared it uses the plain constructor. Otherwise it uses a cached reflective
 * constructor that applies the data class defaults to the absent fields. Writing always emits all
 * eight keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamUrlRewriteRuleDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamUrlRewriteRuleDto>() {
    /**
     * The key order here fixes the indices that selectName returns, and both the branches in
     * fromJson and the mask bits depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "enabled", "host_suffix", "find", "replace", "target", "regex")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * One primitive boolean adapter is shared by enabled and regex; fromJson turns a JSON null for
     * either into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("StreamUrlRewriteRuleDto").append(')')
    }

    override fun fromJson(reader: JsonReader): StreamUrlRewriteRuleDto {
        // All 32 bits start set, and each field read clears its own bit (id is bit 0 through regex
        // at bit 7). A bit still set afterwards marks a field the JSON lacked.
        var _mask0 = -1
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        // False is only a placeholder here: if enabled is absent, its bit stays set and the
        // constructor default of true is used instead.
        var enabled: Boolean? = false
        var hostSuffix: String? = null
        var find: String? = null
        var replace: String? = null
        var target: String? = null
        var regex: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    hostSuffix = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    find = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    replace = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    target = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    regex = booleanAdapter.fromJson(reader)
                    if (regex == null) {
                        throw Util.unexpectedNull("regex", "regex", reader)
                    }
                    _mask0 = _mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffff00 only when bits 0 to 7 were all cleared, meaning every field
        // was present. For example, JSON with only find and replace leaves 0xffffffcf, which takes
        // the other branch.
        if (_mask0 == 0xffffff00.toInt()) {
            return StreamUrlRewriteRuleDto(
                id,
                name,
                enabled!!,
                hostSuffix,
                find,
                replace,
                target,
                regex!!
            )
        } else {
            // Finds the constructor that takes the eight values plus the mask and a marker, and
            // caches it so the reflective lookup normally runs once per adapter.
            val localConstructor: Constructor<StreamUrlRewriteRuleDto> = this.constructorRef ?:
                StreamUrlRewriteRuleDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Parameters whose mask bit is still set receive their declared defaults, so the
            // placeholder values passed for them are ignored.
            return localConstructor.newInstance(id, name, enabled, hostSuffix, find, replace, target, regex,
                _mask0, null)
        }
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to others; threads racing
     * here may each do the lookup, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<StreamUrlRewriteRuleDto>? = null

    override fun toJson(writer: JsonWriter, value_: StreamUrlRewriteRuleDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("host_suffix")
        nullableStringAdapter.toJson(writer, value_.hostSuffix)
        writer.name("find")
        nullableStringAdapter.toJson(writer, value_.find)
        writer.name("replace")
        nullableStringAdapter.toJson(writer, value_.replace)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.name("regex")
        booleanAdapter.toJson(writer, value_.regex)
        writer.endObject()
    }
}
