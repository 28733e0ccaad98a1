/*
 * Converts AlsaRioUserNotificationDto to and from JSON with Moshi, including a nested params object
 * handled by its own adapter. fromJson collects each key into a local and clears one mask bit per
 * optional key it meets. It then calls the primary constructor when all optional keys were
 * present. Otherwise it calls the cached Kotlin default-argument constructor so that absent keys
 * take their declared defaults. toJson emits all ten keys in declaration order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioUserNotificationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlsaRioUserNotificationDto>() {
    /**
     * selectName returns each key's index in this list and fromJson branches on it; created_at
     * sits between optional keys, which is why the cleared mask bits are not contiguous.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "kind", "title", "body",
        "content_id", "episode_id", "created_at", "read_at", "template_key", "params")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "kind")

    /**
     * The boxed Long type lets a JSON null through, and this one instance serves both content_id
     * and episode_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "contentId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "readAt")

    /**
     * Decoding and encoding of the nested params object is delegated to whatever adapter Moshi
     * supplies for AlsaRioNotificationParamsDto; its failures propagate out of fromJson.
     */
    private val nullableAlsaRioNotificationParamsDtoAdapter:
            JsonAdapter<AlsaRioNotificationParamsDto?> = moshi.adapter(AlsaRioNotificationParamsDto::class.java,
        emptySet(), "params")

    @Volatile
    private var constructorRef: Constructor<AlsaRioUserNotificationDto>? = null

    /**
     * The capacity 47 equals the output length: 21 for "GeneratedJsonAdapter(", 25 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AlsaRioUserNotificationDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioUserNotificationDto {
        var id: Long? = null
        var kind: String? = null
        var title: String? = null
        var body: String? = null
        var contentId: Long? = null
        var episodeId: Long? = null
        var createdAt: String? = null
        var readAt: String? = null
        var templateKey: String? = null
        var params: AlsaRioNotificationParamsDto? = null
        // Each optional property that was read clears its bit; any bit left set means its default is used.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its entire value, so fields added to
                    // the payload later do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required property throws immediately; if a key repeats, the
                // last value wins.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
                        reader)

                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)

                3 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
                        reader)

                4 -> {
                    contentId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    episodeId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                // created_at is required despite its position among optional keys, so it clears no
                // bit and a null value fails here.
                6 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)

                7 -> {
                    // Even an explicit null clears the bit, giving null rather than the property's
                    // default.
                    readAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    templateKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    params = nullableAlsaRioNotificationParamsDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc4f is -1 with bits 4, 5, 7, 8 and 9 cleared, reached only when all five optional
        // keys appeared, so no defaults are needed.
        if (mask0 == 0xfffffc4f.toInt()) {
            return AlsaRioUserNotificationDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                contentId = contentId,
                episodeId = episodeId,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                        reader),
                readAt = readAt,
                templateKey = templateKey,
                params = params)
        } else {
            // For every bit still set, the synthetic constructor uses that parameter's default.
            // For example, a payload lacking only params leaves mask0 at 0xfffffe4f (bit 9 set),
            // so only params defaults.
            @Suppress("DEPRECATION")
            val localConstructor = this.constructorRef ?:
                    AlsaRioUserNotificationDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, AlsaRioNotificationParamsDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Twelve slots hold the ten properties, then the mask, then the marker, in the same
            // order as the parameter types passed to getDeclaredConstructor.
            val localParams = arrayOfNulls<Any?>(12)
            localParams[0] = id ?: throw Util.missingProperty("id", "id", reader)
            localParams[1] = kind ?: throw Util.missingProperty("kind", "kind", reader)
            localParams[2] = title ?: throw Util.missingProperty("title", "title", reader)
            localParams[3] = body ?: throw Util.missingProperty("body", "body", reader)
            localParams[4] = contentId
            localParams[5] = episodeId
            // The error reports both the property name createdAt and the JSON key created_at, so
            // either can be traced.
            localParams[6] = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                    reader)
            localParams[7] = readAt
            localParams[8] = templateKey
            localParams[9] = params
            localParams[10] = mask0
            localParams[11] = null
            return localConstructor.newInstance(*localParams)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioUserNotificationDto?) {
        // Null input is rejected; callers needing null support must use nullSafe(), which
        // intercepts null first.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Null optional values are passed to the writer as well, and its serializeNulls setting
        // decides whether those pairs are emitted.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("content_id")
        nullableLongAdapter.toJson(writer, value_.contentId)
        writer.name("episode_id")
        nullableLongAdapter.toJson(writer, value_.episodeId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("read_at")
        nullableStringAdapter.toJson(writer, value_.readAt)
        writer.name("template_key")
        nullableStringAdapter.toJson(writer, value_.templateKey)
        writer.name("params")
        // The nested params object is written through its own adapter, or as null when absent.
        nullableAlsaRioNotificationParamsDtoAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}
