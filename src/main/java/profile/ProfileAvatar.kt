/*
 * A profile's round avatar as the sidebar draws it: the avatar image when the profile has a URL,
 * otherwise the first letter of the name on the profile's colour (a #RRGGBB hex, grey when missing
 * or unreadable), or the fallback icon when one is given.
 */
@file:JvmName("ProfileAvatarKt")

package profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import coil.compose.rememberAsyncImagePainter

@Composable
@JvmName("ProfileAvatar")
fun ProfileAvatar(name: String, avatarUrl: String?, fallbackIcon: ImageVector?, size: Dp, avatarColorHex: String?) {
    val background = avatarColorHex?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        ?: Color(0xFF3A3A3A)
    Box(
        modifier = Modifier.size(size).clip(CircleShape).background(background, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        when {
            !avatarUrl.isNullOrBlank() -> Image(
                painter = rememberAsyncImagePainter(avatarUrl),
                contentDescription = name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(size),
            )
            fallbackIcon != null -> Icon(fallbackIcon, contentDescription = name, tint = Color.White)
            else -> Text(
                text = name.trim().take(1).uppercase(),
                color = Color.White,
                fontSize = (size.value * 0.42f).sp,
            )
        }
    }
}
