package com.selvemex.tv.data.local.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Room type converter: a list of strings is stored as a JSON array in one text column. */
class ContentConverters {
    private val gson = Gson()

    fun fromStringList(value: List<String>?): String = gson.toJson(value ?: emptyList<String>())

    fun toStringList(value: String?): List<String> {
        if (value.isNullOrBlank()) return emptyList()
        return runCatching {
            gson.fromJson<List<String>>(value, object : TypeToken<List<String>>() {}.type)
        }.getOrNull() ?: emptyList()
    }
}
