/*
 * Retrofit converter factory placed before the Moshi converter: an empty response body (204, or a
 * 200 with Content-Length 0) becomes null instead of a Moshi EOF error; any other body is handed to
 * the next converter in the list.
 */
package app.account

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ApiConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val next: Converter<ResponseBody, Any?> = retrofit.nextResponseBodyConverter(this, type, annotations)
        return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else next.convert(body) }
    }
}
