package app.account

import app.player2.SwitchLambda
import app.settings2.ScreenLambda
import com.alsario.tvv3.alsario.AlsaRioUiConfigDto
import com.alsario.tvv3.alsario.StreamUrlRewriteRuleDto

class UrlRewriter(
    rawRules: List<StreamUrlRewriteRuleDto>
) {
    val patterns = ArrayList<CatalogEntry>().apply {
        for (raw in rawRules) {
            val host = raw.hostSuffix?.trim()?.trimStart('.')?.lowercase() ?: ""
            val find = raw.find ?: ""
            val replace = raw.replace ?: ""
            val target = raw.target?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: "url"
            val rule = when {
                !raw.enabled -> null
                host.isEmpty() || find.isEmpty() || target != "url" -> null
                // Rules with an invalid pattern are skipped
                raw.regex -> try {
                    Regex(find)
                } catch (e: Throwable) {
                    null
                }?.let { CatalogEntry(host, ScreenLambda(it, this@UrlRewriter, replace, 4)) }
                else -> CatalogEntry(host, SwitchLambda(find, replace, 17))
            }
            if (rule != null) add(rule)
        }
    }

    companion object {
        @Volatile
        var defaultInstance: UrlRewriter = UrlRewriter(emptyList())

        /** The active rules, in list order. */
        val rules: List<CatalogEntry> get() = defaultInstance.patterns

        /** Replaces the active rules with the UI config's stream-URL rewrites (none when it lists none). */
        fun applyUiConfig(config: AlsaRioUiConfigDto) {
            defaultInstance = UrlRewriter(config.streamUrlRewrites.orEmpty())
        }

        val variablePattern = Regex("\\$(?:(\\$)|(\\d+)|\\{(\\w+)\\})")
    }
}
