/*
 * Converts AlsaRioUserDto to and from JSON with Moshi, mapping snake_case keys such as max_devices
 * and xui_url onto the class's properties. fromJson reads each key into a local and records in a
 * bit mask which optional keys appeared. It then builds the object with the normal constructor
 * when all of them appeared. Otherwise it uses the Kotlin default-argument constructor, found by
 * reflection and cached, which fills in defaults for the absent ones. toJson writes every property
 * back under the same keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioUserDto>() {
    /**
     * The position of each key here is the index selectName returns, and the when branches in
     * fromJson match on it, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "email", "role",
        "active", "max_devices", "content_source", "xui_url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "username")

    /**
     * The trailing name is only a label Moshi uses when an adapter cannot be created, so this one
     * adapter also serves role, content_source and xui_url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "active")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxDevices")

    @Volatile
    private var constructorRef: Constructor<AlsaRioUserDto>? = null

    /**
     * The capacity 35 is exactly the result's length: 21 for "GeneratedJsonAdapter(", 13 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AlsaRioUserDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioUserDto {
        var id: Long? = null
        var username: String? = null
        var email: String? = null
        var role: String? = null
        var active: Boolean? = null
        var maxDevices: Int? = null
        var contentSource: String? = null
        var xuiUrl: String? = null
        // Each optional property that was read clears its bit; any bit left set means its default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // included, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required property fails at once, while a key that appears
                // twice simply keeps its last value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)

                2 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than taking its default.
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    maxDevices = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    contentSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    xuiUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff03 is -1 with bits 2 to 7 cleared, which happens only when all six optional keys
        // were present, so the plain constructor gets every value as read.
        if (mask0 == 0xffffff03.toInt()) {
            return AlsaRioUserDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader),
                email = email,
                role = role,
                active = active,
                maxDevices = maxDevices,
                contentSource = contentSource,
                xuiUrl = xuiUrl)
        } else {
            // The synthetic constructor takes the eight values, the mask and a marker, and
            // substitutes the declared default for each parameter whose bit is still set; a body
            // lacking only email leaves mask0 at 0xffffff07, so only email defaults.
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?:
                    AlsaRioUserDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            val localParams = arrayOfNulls<Any?>(10)
            // Required properties are checked before the reflective call, so a missing id or
            // username fails with a missing-property error naming it instead of reaching the
            // constructor.
            localParams[0] = id ?: throw Util.missingProperty("id", "id", reader)
            localParams[1] = username ?: throw Util.missingProperty("username", "username", reader)
            localParams[2] = email
            localParams[3] = role
            localParams[4] = active
            localParams[5] = maxDevices
            localParams[6] = contentSource
            localParams[7] = xuiUrl
            localParams[8] = mask0
            // The last slot is the DefaultConstructorMarker parameter, always passed as null.
            localParams[9] = null
            return localConstructor.newInstance(*localParams)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioUserDto?) {
        // Callers that may hold null must wrap this adapter with nullSafe(), which handles null
        // before this method runs.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Null optional values are handed to the writer too; whether their pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("max_devices")
        nullableIntAdapter.toJson(writer, value_.maxDevices)
        writer.name("content_source")
        nullableStringAdapter.toJson(writer, value_.contentSource)
        writer.name("xui_url")
        nullableStringAdapter.toJson(writer, value_.xuiUrl)
        writer.endObject()
    }
}
