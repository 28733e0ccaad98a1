/*
 * Converts AlsaRioAdPlacementDto to and from JSON with Moshi, mapping snake_case keys such as
 * ad_unit_id to the Kotlin properties. fromJson reads the object once, matching each key against
 * options by index and storing its value in a local, while a bit mask records which optional
 * parameters actually appeared. After the object closes it calls the primary constructor directly
 * when every optional parameter was seen, and otherwise calls the reflective defaults constructor,
 * which it looks up once and caches in constructorRef. toJson writes every property back under the
 * same keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AlsaRioAdPlacementDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AlsaRioAdPlacementDto>() {
    /**
     * Key order is shared with fromJson: selectName returns the position in this list, so
     * ad_unit_id at index 4 is handled by branch 4 and tracked by mask bit 4. Inserting or
     * reordering a key means renumbering both the branches and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slot", "format",
        "network", "ad_unit_id", "vast_tag_url", "house_image_url", "house_click_url",
        "house_duration_seconds", "trigger_every_n", "first_trigger_after_n", "delay_seconds",
        "min_interval_seconds", "max_per_session", "max_per_day", "mid_roll_interval_seconds",
        "skippable", "skip_after_seconds", "exclude_kids", "exclude_adult", "exclude_live",
        "content_types", "priority")

    /**
     * Used only for id, the one Long property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * One String adapter serves slot, format and network; the name passed at creation is just the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slot")

    /**
     * Same element type as stringAdapter but declared nullable, so a JSON null comes back as null
     * instead of triggering unexpectedNull; shared by the four optional ad unit and URL fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "adUnitId")

    /**
     * Shared by all ten Int properties, from house_duration_seconds through priority.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "houseDurationSeconds")

    /**
     * Shared by skippable and the three exclude flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "skippable")

    /**
     * Built from a parameterized List<String> type so each element is read as a String; only
     * content_types uses it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "contentTypes")

    @Volatile
    private var constructorRef: Constructor<AlsaRioAdPlacementDto>? = null

    /**
     * The capacity of 42 is the exact length of the resulting text, so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AlsaRioAdPlacementDto").append(')')
    }

    /**
     * Parses one JSON object. Unknown keys are skipped, and a repeated key keeps its last value
     * because each branch simply overwrites its local. An explicit null for a non-null property
     * throws at once, while an absent required key is only detected after the object is closed.
     */
    override fun fromJson(reader: JsonReader): AlsaRioAdPlacementDto {
        var id: Long? = null
        var slot: String? = null
        var format: String? = null
        var network: String? = null
        var adUnitId: String? = null
        var vastTagUrl: String? = null
        var houseImageUrl: String? = null
        var houseClickUrl: String? = null
        // When a key is absent these primitive starting values are only placeholders: their mask
        // bit stays set, so the defaults constructor replaces them with the declared defaults.
        var houseDurationSeconds = 0
        var triggerEveryN = 0
        var firstTriggerAfterN = 0
        var delaySeconds = 0
        var minIntervalSeconds = 0
        var maxPerSession = 0
        var maxPerDay = 0
        var midRollIntervalSeconds = 0
        var skippable = false
        var skipAfterSeconds = 0
        var excludeKids = false
        var excludeAdult = false
        var excludeLive = false
        var contentTypes: List<String>? = null
        var priority = 0
        // Bit n stands for constructor parameter n, and a set bit means use the default. Starting
        // from -1 marks every parameter that way; bits 0 to 3 (id, slot, format, network) are
        // never cleared because those parameters have no default and are checked separately.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets payloads carry extra keys without
                    // failing the parse.
                    reader.skipValue()
                }
                // A null id throws here with the JSON path of the offending value; the same
                // pattern repeats for every non-null property below.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> slot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slot", "slot",
                        reader)
                2 -> format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format",
                        "format", reader)
                3 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network",
                        "network", reader)
                4 -> {
                    // An explicit JSON null still clears bit 4, so the constructor receives null
                    // rather than the default for adUnitId; only a missing key keeps the default.
                    adUnitId = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    vastTagUrl = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    houseImageUrl = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 6).inv()
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    houseClickUrl = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // Each Int or Boolean branch clears its own bit, so a present value, even 0 or
                    // false, overrides the default.
                    houseDurationSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "houseDurationSeconds", "house_duration_seconds", reader)
                    // $mask = $mask and (1 shl 8).inv()
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    triggerEveryN = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "triggerEveryN", "trigger_every_n", reader)
                    // $mask = $mask and (1 shl 9).inv()
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    firstTriggerAfterN = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstTriggerAfterN", "first_trigger_after_n", reader)
                    // $mask = $mask and (1 shl 10).inv()
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    delaySeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "delaySeconds", "delay_seconds", reader)
                    // $mask = $mask and (1 shl 11).inv()
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    minIntervalSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minIntervalSeconds", "min_interval_seconds", reader)
                    // $mask = $mask and (1 shl 12).inv()
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    maxPerSession = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxPerSession", "max_per_session", reader)
                    // $mask = $mask and (1 shl 13).inv()
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    maxPerDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPerDay",
                        "max_per_day", reader)
                    // $mask = $mask and (1 shl 14).inv()
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // $mask = $mask and (1 shl 15).inv()
                    mask0 = mask0 and 0xffff7fff.toInt()
                    midRollIntervalSeconds = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("midRollIntervalSeconds", "mid_roll_interval_seconds",
                        reader)
                }
                16 -> {
                    // $mask = $mask and (1 shl 16).inv()
                    mask0 = mask0 and 0xfffeffff.toInt()
                    skippable = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("skippable", "skippable", reader)
                }
                17 -> {
                    // $mask = $mask and (1 shl 17).inv()
                    mask0 = mask0 and 0xfffdffff.toInt()
                    skipAfterSeconds = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("skipAfterSeconds", "skip_after_seconds", reader)
                }
                18 -> {
                    // $mask = $mask and (1 shl 18).inv()
                    mask0 = mask0 and 0xfffbffff.toInt()
                    excludeKids = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("excludeKids", "exclude_kids", reader)
                }
                19 -> {
                    // $mask = $mask and (1 shl 19).inv()
                    mask0 = mask0 and 0xfff7ffff.toInt()
                    excludeAdult = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("excludeAdult", "exclude_adult", reader)
                }
                20 -> {
                    // $mask = $mask and (1 shl 20).inv()
                    mask0 = mask0 and 0xffefffff.toInt()
                    excludeLive = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("excludeLive", "exclude_live", reader)
                }
                21 -> {
                    // A null list is rejected like a null scalar, so contentTypes is non-null
                    // whenever bit 21 has been cleared.
                    contentTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contentTypes", "content_types", reader)
                    // $mask = $mask and (1 shl 21).inv()
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                        "priority", reader)
                    // $mask = $mask and (1 shl 22).inv()
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
            }
        }
        // Consuming the closing brace before any construction ensures that a truncated object
        // fails in the reader rather than yielding a partly filled DTO.
        reader.endObject()
        // Clearing bits 4 through 22 from -1 leaves 0xff80000f, so this branch runs only when all
        // 19 optional keys appeared, which also guarantees contentTypes was assigned. Example: a
        // payload with only id, slot, format, network and priority clears just bit 22, leaving
        // 0xffbfffff, which differs from the target and takes the reflective path.
        if (mask0 == 0xff80000f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AlsaRioAdPlacementDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
                format = format ?: throw Util.missingProperty("format", "format", reader),
                network = network ?: throw Util.missingProperty("network", "network", reader),
                adUnitId = adUnitId,
                vastTagUrl = vastTagUrl,
                houseImageUrl = houseImageUrl,
                houseClickUrl = houseClickUrl,
                houseDurationSeconds = houseDurationSeconds,
                triggerEveryN = triggerEveryN,
                firstTriggerAfterN = firstTriggerAfterN,
                delaySeconds = delaySeconds,
                minIntervalSeconds = minIntervalSeconds,
                maxPerSession = maxPerSession,
                maxPerDay = maxPerDay,
                midRollIntervalSeconds = midRollIntervalSeconds,
                skippable = skippable,
                skipAfterSeconds = skipAfterSeconds,
                excludeKids = excludeKids,
                excludeAdult = excludeAdult,
                excludeLive = excludeLive,
                contentTypes = contentTypes as List<String>,
                priority = priority
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, passing a mask and a
            // null DefaultConstructorMarker()
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AlsaRioAdPlacementDto> =
                constructorRef ?: AlsaRioAdPlacementDto::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Only the first reflective parse performs the lookup; the parameter list
                        // is the 23 property types, then the Int mask and the marker type, and it
                        // must match the defaults constructor exactly or getDeclaredConstructor
                        // throws.
                        constructorRef = it
                    }
            // Arguments follow the lookup's parameter order. mask0 tells the defaults constructor
            // which parameters to replace, and the trailing null fills the marker slot. The four
            // required values are still checked here, so a missing id throws before newInstance
            // runs.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                slot ?: throw Util.missingProperty("slot", "slot", reader),
                format ?: throw Util.missingProperty("format", "format", reader),
                network ?: throw Util.missingProperty("network", "network", reader),
                adUnitId,
                vastTagUrl,
                houseImageUrl,
                houseClickUrl,
                houseDurationSeconds,
                triggerEveryN,
                firstTriggerAfterN,
                delaySeconds,
                minIntervalSeconds,
                maxPerSession,
                maxPerDay,
                midRollIntervalSeconds,
                skippable,
                skipAfterSeconds,
                excludeKids,
                excludeAdult,
                excludeLive,
                contentTypes,
                priority,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    /**
     * Writes all 23 keys in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: AlsaRioAdPlacementDto?) {
        if (value_ == null) {
            // This adapter does not accept a null DTO; callers that need a null must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("slot")
        stringAdapter.toJson(writer, value_.slot)
        writer.name("format")
        stringAdapter.toJson(writer, value_.format)
        writer.name("network")
        stringAdapter.toJson(writer, value_.network)
        writer.name("ad_unit_id")
        // A null property is passed to the nullable adapter, and whether the key then appears as
        // JSON null depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.adUnitId)
        writer.name("vast_tag_url")
        nullableStringAdapter.toJson(writer, value_.vastTagUrl)
        writer.name("house_image_url")
        nullableStringAdapter.toJson(writer, value_.houseImageUrl)
        writer.name("house_click_url")
        nullableStringAdapter.toJson(writer, value_.houseClickUrl)
        writer.name("house_duration_seconds")
        intAdapter.toJson(writer, value_.houseDurationSeconds)
        writer.name("trigger_every_n")
        intAdapter.toJson(writer, value_.triggerEveryN)
        writer.name("first_trigger_after_n")
        intAdapter.toJson(writer, value_.firstTriggerAfterN)
        writer.name("delay_seconds")
        intAdapter.toJson(writer, value_.delaySeconds)
        writer.name("min_interval_seconds")
        intAdapter.toJson(writer, value_.minIntervalSeconds)
        writer.name("max_per_session")
        intAdapter.toJson(writer, value_.maxPerSession)
        writer.name("max_per_day")
        intAdapter.toJson(writer, value_.maxPerDay)
        writer.name("mid_roll_interval_seconds")
        intAdapter.toJson(writer, value_.midRollIntervalSeconds)
        writer.name("skippable")
        booleanAdapter.toJson(writer, value_.skippable)
        writer.name("skip_after_seconds")
        intAdapter.toJson(writer, value_.skipAfterSeconds)
        writer.name("exclude_kids")
        booleanAdapter.toJson(writer, value_.excludeKids)
        writer.name("exclude_adult")
        booleanAdapter.toJson(writer, value_.excludeAdult)
        writer.name("exclude_live")
        booleanAdapter.toJson(writer, value_.excludeLive)
        writer.name("content_types")
        // The list is written element by element through the parameterized adapter.
        listOfStringAdapter.toJson(writer, value_.contentTypes)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        // Closing the object completes it; a nested call leaves the enclosing structure open for
        // the caller to continue.
        writer.endObject()
    }
}
