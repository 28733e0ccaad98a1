/*
 * Adapts the factory's shared Gson to Retrofit's converter interface, with one instance per
 * declared type and direction. Read mode decodes the response body as that type and closes it
 * through use. Write mode serializes the value with the same type under the factory's JSON media
 * type.
 */
package app.account

import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

/** Mode 0 reads a JSON response body; any other mode writes the value as a JSON request body. */
class GsonBodyConverter(
    val factory: GsonConverterFactory,
    val type: Type,
    val mode: Int,
) : Converter<Any, Any> {
    override fun convert(value: Any): Any? = when (mode) {
        0 -> (value as ResponseBody).use { body ->
            factory.gson.fromJson(body.charStream(), TypeToken.get(type))
        }

        else -> {
            val json = factory.gson.toJson(value, type)
            json.toRequestBody(GsonConverterFactory.jsonMediaType)
        }
    }
}
