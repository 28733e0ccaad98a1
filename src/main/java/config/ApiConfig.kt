package config

import com.selvemex.tv.BuildConfig

/** The API's base URL as the update download resolves relative links against it (MainViewModel). */
object ApiConfig {
    const val BASE_URL: String = BuildConfig.API_BASE_URL
}
