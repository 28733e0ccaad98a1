/*
 * Converts ticket-creation requests to and from JSON with Moshi. All four fields are required
 * strings, so no bit mask or defaults constructor is needed. The primary constructor is called
 * directly after reading. Reading fills one local variable per key and skips unknown keys. Writing
 * emits the four keys in a fixed order.
 */
package com.alsario.tvv3.alsario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AlsaRioCreateTicketRequestDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlsaRioCreateTicketRequestDto>() {
  /**
   * The index of each name here must match its branch in fromJson below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "priority",
      "category")

  /**
   * One String adapter serves all four fields, since they share the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AlsaRioCreateTicketRequestDto").append(')') }

  /**
   * Each key that is present but null throws unexpectedNull at once. For example, {"title":null}
   * fails before any later key is read.
   */
  override fun fromJson(reader: JsonReader): AlsaRioCreateTicketRequestDto {
    var title: String? = null
    var description: String? = null
    var priority: String? = null
    var category: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        2 -> {
          priority = stringAdapter.fromJson(reader)
          if (priority == null) {
            throw Util.unexpectedNull("priority", "priority", reader)
          }
        }
        3 -> {
          category = stringAdapter.fromJson(reader)
          if (category == null) {
            throw Util.unexpectedNull("category", "category", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object first ensures a malformed or unfinished object fails here, before any
    // missing-field check runs.
    reader.endObject()
    // The elvis throws report the first absent field in declaration order, so input lacking both
    // priority and category reports priority.
    return AlsaRioCreateTicketRequestDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader)
    )
  }

  /**
   * The object is always written in the same order: title, description, priority, category.
   */
  override fun toJson(writer: JsonWriter, value_: AlsaRioCreateTicketRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("priority")
    stringAdapter.toJson(writer, value_.priority)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.endObject()
  }
}
