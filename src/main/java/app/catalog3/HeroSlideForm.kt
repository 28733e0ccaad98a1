/*
 * The hero slide in the compiled form its compiled-form callers use.
 */
@file:JvmName("HeroSlideForm")

package app.catalog3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * HeroSlideContent in its compiled form (preview, composer, changed flags), as compiled-form
 * callers (ScreenContentLambda kind 19) call it; it composes the source-form HeroSlideContent.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("HeroSlideContentCompiled")
fun HeroSlideContent(preview: com.alsario.tvv3.domain.model.MetaPreview, composer: Composer, changed: Int) {
    (@Composable { HeroSlideContent(preview) } as (Composer, Int) -> Unit)(composer, changed)
}
