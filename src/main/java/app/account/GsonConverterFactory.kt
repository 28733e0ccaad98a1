/*
 * Registers Retrofit converters only for types that CommonUtils2.isContractType accepts. Request
 * bodies get a GsonBodyConverter in write mode and responses get one in read mode. All converters
 * share this factory's single Gson and its JSON media type.
 */
package app.account

import app.compat.CommonUtils2
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class GsonConverterFactory : Converter.Factory() {
    /**
     * One Gson instance is shared by every converter this factory creates.
     */
    val gson = Gson()

    @Suppress("UNCHECKED_CAST")
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // Returning null lets Retrofit try the next registered factory for this type.
        if (!CommonUtils2.isContractType(type)) return null
        // The unchecked cast is needed because GsonBodyConverter is declared over Any rather than
        // RequestBody.
        return GsonBodyConverter(this, type, 1) as Converter<*, RequestBody>
    }

    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        if (!CommonUtils2.isContractType(type)) return null
        return GsonBodyConverter(this, type, 0) as Converter<ResponseBody, *>
    }

    companion object {
        val jsonMediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
