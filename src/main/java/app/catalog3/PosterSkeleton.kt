/*
 * The placeholder of a poster card while its catalog loads, in its compiled form (changed flags,
 * defaults mask, composer, modifier), as ScreenContentLambda kind 18 calls it inside a box of the
 * card's size: a rounded block of the card background filling that box (bit 1 of defaults: no
 * modifier given).
 */
@file:JvmName("PosterSkeletonKt")

package app.catalog3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Suppress("UNCHECKED_CAST")
fun PosterSkeleton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) {
    (@Composable {
        val base = if ((defaults and 1) != 0 || modifier == null) Modifier else modifier
        Box(base.fillMaxSize().background(Color(AppColors.cardBackground.toULong()), RoundedCornerShape(8.dp)))
    } as (Composer, Int) -> Unit)(composer, changed)
}
