/*
 * Lays out the profile header as a padded column: a top row with a circular avatar placeholder on
 * the left and an edit button on the right, then a stack of name, e-mail and id text. The edit
 * button only forwards clicks to onEditProfile. Everything displayed comes from the passed
 * profile, so the header redraws whenever a new profile value is supplied.
 */
package com.selvemex.tv.presentation.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.UserProfile
import app.ui.theme.AppColors

/**
 * Content of the profile header card: avatar, edit button and the user's name, e-mail and id.
 */
@Composable
fun ColumnScope.ProfileHeaderContent(onEditProfile: () -> Unit, profile: UserProfile) {
    // 20dp of padding surrounds the content, and 16dp separates the avatar row from the text
    // block.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This is an empty card with 32dp corners on a 64dp square; a radius of half the side
            // makes it a circle filled only with the avatar background colour.
            Card(
                modifier = Modifier.size(64.dp),
                shape = RoundedCornerShape(32.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.avatarBackground),
            ) { }

            IconButton(onClick = onEditProfile) {
                Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.edit_profile))
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null username falls back to the generic user label string, so the heading is never
            // blank.
            Text(profile.username ?: stringResource(R.string.user_label), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, color = AppColors.textPrimary)
            // When email is null no Text is emitted, so the id moves up by one 8dp gap instead of
            // leaving an empty line.
            profile.email?.let { Text(it, style = MaterialTheme.typography.bodyLarge, color = AppColors.textSecondary) }
            Text(stringResource(R.string.profile_id_format, profile.id), style = MaterialTheme.typography.bodySmall, color = AppColors.textMuted)
        }
    }
}
