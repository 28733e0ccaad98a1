/*
 * Converts DnsPinRuleDto to and from JSON with Moshi. fromJson walks the object once and matches
 * each key against options by index. It stores each value in a local and clears that field's bit
 * in mask0. After the object closes, the mask decides between the plain constructor and the Kotlin
 * defaults constructor, which is looked up once and kept in constructorRef. toJson writes all
 * seven keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("GeneratedCodeConstructorCheck", "GeneratedCodeUnavailableApi")
public class DnsPinRuleDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DnsPinRuleDto>() {
  /**
   * Key order here must match the when branches in fromJson, because selectName returns the index
   * of the matched key, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "enabled",
      "host_suffix", "addresses", "doh_url", "provider_id")

  /**
   * One nullable String adapter serves id, name, host_suffix, doh_url and provider_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "addresses")

  /**
   * Volatile so that a constructor found by one thread is seen by others; if two threads race,
   * each looks it up and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DnsPinRuleDto>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DnsPinRuleDto").append(')') }

  override fun fromJson(reader: JsonReader): DnsPinRuleDto {
    // This value is only a placeholder: when enabled is absent its bit stays set in mask0, so the
    // defaults constructor uses true instead of this false.
    var enabled_ = false
    // All bits start set; bit n (value 1 shl n) is cleared when key n is read, even if that key's
    // value is null.
    var mask0 = -1
    var id_: String? = null
    var name_: String? = null
    var hostSuffix: String? = null
    var addresses: List<String>? = null
    var dohUrl: String? = null
    var providerId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          name_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          // A JSON null here throws instead of falling back to the default, because the property
          // is a non-null Boolean.
          enabled_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          hostSuffix = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          addresses = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        5 -> {
          dohUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (32.inv())
        }
        6 -> {
          providerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (64.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has its low seven bits clear, meaning every key appeared. For example, a body
    // without enabled leaves bit 2 set, giving 0xffffff84, so the else branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DnsPinRuleDto(
          id_,
          name_,
          enabled_,
          hostSuffix,
          addresses,
          dohUrl,
          providerId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DnsPinRuleDto> = this.constructorRef ?:
          DnsPinRuleDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask0 tells the constructor which arguments to replace with their defaults,
      // and the final null fills the marker parameter.
      return localConstructor.newInstance(
          id_,
          name_,
          enabled_,
          hostSuffix,
          addresses,
          dohUrl,
          providerId,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties go through the nullable adapters, so this method hands nulls to the writer
   * rather than leaving their keys out.
   */
  override fun toJson(writer: JsonWriter, value_: DnsPinRuleDto?) {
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
    writer.name("addresses")
    nullableListOfStringAdapter.toJson(writer, value_.addresses)
    writer.name("doh_url")
    nullableStringAdapter.toJson(writer, value_.dohUrl)
    writer.name("provider_id")
    nullableStringAdapter.toJson(writer, value_.providerId)
    writer.endObject()
  }
}
