/*
 * The backend UI config in force while the program runs: the last one a branding refresh received
 * (null until one arrives).
 */
package app.account

import com.alsario.tvv3.alsario.AlsaRioUiConfigDto

object RuntimeUiConfig {
    @Volatile
    var current: AlsaRioUiConfigDto? = null
        private set

    fun update(config: AlsaRioUiConfigDto) {
        current = config
    }
}
