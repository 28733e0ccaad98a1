/*
 * Shows either the detail of one chosen cast member or the metadata overview, depending on the
 * shared selection state. Clicking a member in the overview stores that member, and dismissing the
 * detail sets the selection back to null.
 */
package app.player2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.alsario.tvv3.domain.model.MetaCastMember

@Composable
fun CastMemberOverlayContent(
    title: String?,
    subtitle: String?,
    description: String?,
    year: Int?,
    runtimeMinutes: Int?,
    genres: String?,
    director: String?,
    imageUrl: String?,
    cast: List<MetaCastMember>?,
    selectedCastMember: MutableState<MetaCastMember?>
) {
    Column(modifier = Modifier.fillMaxSize()) {
        val selectedMember = selectedCastMember.value
        if (selectedMember != null) {
            // The remembered lambdas keep one instance across recompositions and only write the
            // shared selection.
            val onDismiss = remember { { selectedCastMember.value = null } }
            CastMemberDetail(selectedMember, onDismiss)
        } else {
            val onCastMemberClick = remember<(MetaCastMember) -> Unit> {
                { member -> selectedCastMember.value = member }
            }
            MetaOverview(
                title, subtitle, description, year, runtimeMinutes, genres, director, imageUrl, cast,
                onCastMemberClick
            )
        }
    }
}
