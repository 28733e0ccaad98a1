/*
 * Stands in for retrofit2.Retrofit.Builder (shortened name used by the code), handing on to the
 * library builder: a(url) is baseUrl, b the OkHttp client, d the converter factories in the order
 * added, b() builds the library's Retrofit.
 */
package ki

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

class v0 {
    private val builder = Retrofit.Builder()

    @JvmField var b: OkHttpClient? = null

    @JvmField val d: MutableList<Converter.Factory> = ArrayList()

    fun a(baseUrl: String) {
        builder.baseUrl(baseUrl)
    }

    fun b(): Retrofit {
        b?.let { builder.client(it) }
        for (factory in d) builder.addConverterFactory(factory)
        return builder.build()
    }
}
