/*
 * Converts between the home screen JSON object and AlsaRioHomeResponseDto, passing each of its four
 * list fields to a Moshi list adapter built once per instance. fromJson walks the object's names,
 * parses each matched list and clears one bit in mask0 for every field it sees. After the loop,
 * the mask decides whether the plain constructor or a cached reflective defaults constructor
 * builds the result. toJson writes the same four names back in a fixed order, using the snake_case
 * key for featuredChannels.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlsaRioHomeResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlsaRioHomeResponseDto>() {
    /**
     * The order of names sets the index that selectName returns, so "sections" is 0 and
     * "featured_channels" is 3; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sections", "hero", "news", "featured_channels")
    private val listOfAlsaRioHomeSectionDtoAdapter:
            JsonAdapter<List<AlsaRioHomeSectionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AlsaRioHomeSectionDto::class.java), emptySet(),
            "sections")
    private val listOfAlsaRioHeroBannerItemDtoAdapter:
            JsonAdapter<List<AlsaRioHeroBannerItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AlsaRioHeroBannerItemDto::class.java), emptySet(),
            "hero")
    private val listOfAlsaRioClientNewsItemDtoAdapter:
            JsonAdapter<List<AlsaRioClientNewsItemDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AlsaRioClientNewsItemDto::class.java), emptySet(),
            "news")
    private val listOfAlsaRioFeaturedChannelDtoAdapter:
            JsonAdapter<List<AlsaRioFeaturedChannelDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AlsaRioFeaturedChannelDto::class.java), emptySet(),
            "featuredChannels")

    @Volatile
    private var constructorRef: Constructor<AlsaRioHomeResponseDto>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter")
        append('(')
        append("AlsaRioHomeResponseDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AlsaRioHomeResponseDto {
        var sections: List<AlsaRioHomeSectionDto>? = null
        var hero: List<AlsaRioHeroBannerItemDto>? = null
        var news: List<AlsaRioClientNewsItemDto>? = null
        var featuredChannels: List<AlsaRioFeaturedChannelDto>? = null
        // All bits start set and each parsed field clears its own bit (sections 0, hero 1, news 2,
        // featured_channels 3), so any bit still set after the loop marks a field that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value consumed, so the reader stays
                    // lined up on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sections = listOfAlsaRioHomeSectionDtoAdapter.fromJson(reader)
                    // A key present with a JSON null is rejected, while a missing key only leaves
                    // its mask bit set.
                    if (sections == null) {
                        throw Util.unexpectedNull("sections", "sections",
                            reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    hero = listOfAlsaRioHeroBannerItemDtoAdapter.fromJson(reader)
                    if (hero == null) {
                        throw Util.unexpectedNull("hero", "hero", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    news = listOfAlsaRioClientNewsItemDtoAdapter.fromJson(reader)
                    if (news == null) {
                        throw Util.unexpectedNull("news", "news", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    featuredChannels =
                        listOfAlsaRioFeaturedChannelDtoAdapter.fromJson(reader)
                    if (featuredChannels == null) {
                        throw Util.unexpectedNull("featuredChannels",
                            "featured_channels", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four keys appeared, so every variable holds a non-null list and the
        // casts cannot fail.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AlsaRioHomeResponseDto(
                sections = sections as List<AlsaRioHomeSectionDto>,
                hero = hero as List<AlsaRioHeroBannerItemDto>,
                news = news as List<AlsaRioClientNewsItemDto>,
                featuredChannels = featuredChannels as
                        List<AlsaRioFeaturedChannelDto>,
            )
        } else {
            // Example: an object with only sections, hero and featured_channels leaves mask0 at
            // 0xfffffff4 with bit 2 still set, so this constructor gets that mask with news null
            // and fills news from its default.
            val localConstructor = this.constructorRef ?: AlsaRioHomeResponseDto::class.java.
            getDeclaredConstructor(
                List::class.java, List::class.java, List::class.java,
                    List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(
                sections,
                hero,
                news,
                featuredChannels,
                mask0,
                /*DefaultConstructorMarker*/null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AlsaRioHomeResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sections")
        listOfAlsaRioHomeSectionDtoAdapter.toJson(writer, value_.sections)
        writer.name("hero")
        listOfAlsaRioHeroBannerItemDtoAdapter.toJson(writer, value_.hero)
        writer.name("news")
        listOfAlsaRioClientNewsItemDtoAdapter.toJson(writer, value_.news)
        writer.name("featured_channels")
        listOfAlsaRioFeaturedChannelDtoAdapter.toJson(writer,
            value_.featuredChannels)
        writer.endObject()
    }
}
