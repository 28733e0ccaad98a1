/*
 * Decodes and encodes ProfileJson with Moshi, with one sub-adapter per field type. fromJson reads
 * keys in any order, skips unknown ones and clears a bit in mask0 for each defaultable field it
 * sees. If all four defaultable fields arrived, it calls the ordinary constructor. Otherwise it
 * calls the constructor that takes the mask, so absent fields get their declared defaults. toJson
 * always writes all seven keys in a fixed order.
 */
package com.alsario.tvv3.data.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
public class ProfileJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileJson>() {
  /**
   * Position in this list is the index selectName returns, so the when branches must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "avatarColorHex",
      "usesPrimaryAddons", "avatarId", "isKids", "playbackPrefs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "usesPrimaryAddons")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarId")

  /**
   * The value type is Any, so map values come from whatever adapter Moshi supplies for Any.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "playbackPrefs")

  /**
   * Cached after the first reflective lookup; a race between threads only repeats that lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileJson>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileJson").append(')') }

  public override fun fromJson(reader: JsonReader): ProfileJson {
    // Bit i stands for constructor parameter i; all bits start set, meaning "use the default".
    var mask0 = -1
    var id: Int? = null
    var name: String? = null
    var avatarColorHex: String? = null
    var usesPrimaryAddons: Boolean? = false
    var avatarId: String? = null
    var isKids: Boolean? = false
    var playbackPrefs: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The id, name and avatarColorHex fields are required: an explicit null fails here, and
          // an absent key fails later as a missing property.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          avatarColorHex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarColorHex", "avatarColorHex", reader)
        }
        3 -> {
          usesPrimaryAddons = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("usesPrimaryAddons", "usesPrimaryAddons", reader)
          // Bit 3 is the fourth parameter, usesPrimaryAddons; bits 4 to 6 follow for the next
          // three fields.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          avatarId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isKids = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isKids", "isKids", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          playbackPrefs = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff87 has only bits 3 to 6 cleared. If JSON omits isKids, bit 5 stays set, mask0
    // becomes 0xffffffa7 and the else branch runs.
    if (mask0 == 0xffffff87.toInt()) {
      return ProfileJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        avatarColorHex = avatarColorHex ?: throw Util.missingProperty("avatarColorHex",
            "avatarColorHex", reader),
        usesPrimaryAddons = usesPrimaryAddons as Boolean,
        avatarId = avatarId,
        isKids = isKids as Boolean,
        playbackPrefs = playbackPrefs
      )
    } else {
      // Parameters follow the seven fields, then the Int mask and a marker argument, passed as
      // null below.
      val localConstructor: Constructor<ProfileJson> = this.constructorRef ?:
          ProfileJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(id ?:
          throw Util.missingProperty("id", "id", reader), name ?: throw
          Util.missingProperty("name", "name", reader), avatarColorHex ?: throw
          Util.missingProperty("avatarColorHex", "avatarColorHex", reader), usesPrimaryAddons,
          avatarId, isKids, playbackPrefs, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileJson?) {
    // Null profiles must go through nullSafe() rather than reach this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("avatarColorHex")
    stringAdapter.toJson(writer, value_.avatarColorHex)
    writer.name("usesPrimaryAddons")
    booleanAdapter.toJson(writer, value_.usesPrimaryAddons)
    writer.name("avatarId")
    nullableStringAdapter.toJson(writer, value_.avatarId)
    writer.name("isKids")
    booleanAdapter.toJson(writer, value_.isKids)
    writer.name("playbackPrefs")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.playbackPrefs)
    writer.endObject()
  }
}
