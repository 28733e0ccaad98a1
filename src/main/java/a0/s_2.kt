/*
 * A merged lazy-list content of the profile and settings screens (compiled form: it is handed the
 * list scope c0.h_2), six captured values and a kind. Kind 12 is one avatar category's row of the
 * avatar picker (ComposableScreenLambda kind 7): a tile per avatar of the category, the avatar whose
 * id or image is the given label marked as chosen; the first tile of the first category takes the
 * picker's focus requester, and a click hands the avatar to onSelect. Kinds 6 (ComposableScreenLambda
 * kind 3) and 8 (its VPN list, kind 6) are built by callers that nothing constructs; their item
 * content is not known and they add no items.
 */
package a0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import app.account.AvatarCatalogItem
import coil.compose.AsyncImage

class s_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : ke.k_2 {
    override fun invoke(scope: Any?): Any? {
        val list = scope as c0.h_2
        when (kind) {
            12 -> {
                val avatars = first as List<*>
                val category = second as String
                val chosen = third as String
                val firstCategory = fourth as String
                val focusRequester = fifth as u1.x
                val onSelect = sixth as ke.k_2
                list.scope.items(avatars.size, key = { index -> (avatars[index] as AvatarCatalogItem).id }) { index ->
                    val avatar = avatars[index] as AvatarCatalogItem
                    AvatarTile(
                        avatar,
                        avatar.id == chosen || avatar.imageUrl == chosen,
                        if (category == firstCategory && index == 0) focusRequester else null,
                    ) { onSelect.invoke(avatar) }
                }
            }
        }
        return Unit
    }
}

@Composable
private fun AvatarTile(avatar: AvatarCatalogItem, chosen: Boolean, focusRequester: u1.x?, onClick: () -> Unit) {
    val background = avatar.bgColor?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: MaterialTheme.colorScheme.surfaceVariant
    val ring = MaterialTheme.colorScheme.primary
    Surface(
        onClick = onClick,
        modifier = if (focusRequester != null) Modifier.focusRequester(focusRequester.requester) else Modifier,
        shape = ClickableSurfaceDefaults.shape(CircleShape),
        border = ClickableSurfaceDefaults.border(
            border = if (chosen) Border(BorderStroke(2.dp, ring), shape = CircleShape) else Border.None,
            focusedBorder = Border(BorderStroke(3.dp, ring), shape = CircleShape),
        ),
    ) {
        Box(Modifier.size(72.dp).clip(CircleShape).background(background)) {
            AsyncImage(
                model = avatar.imageUrl,
                contentDescription = avatar.displayName,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(72.dp),
            )
        }
    }
}
