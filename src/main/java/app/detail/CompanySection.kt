/*
 * A company or network row of the detail screen, in the compiled form MetaSectionContent calls
 * (the composer and its changed flags last): its title above one button per company (its name),
 * the opened company marked; a click hands the company to onClick.
 */
package app.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alsario.tvv3.domain.model.MetaCompany

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CompanySection(
    title: String,
    companies: List<MetaCompany>,
    onClick: (Any?) -> Any?,
    openedTmdbId: Int?,
    selectedIndex: Int,
    onDismiss: () -> Unit,
    composer: b1.u_2,
    changed: Int,
) {
    (@Composable {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, Modifier.padding(horizontal = 48.dp), style = MaterialTheme.typography.titleMedium)
            LazyRow(contentPadding = PaddingValues(horizontal = 48.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(companies) { company ->
                    if (company.tmdbId != null && company.tmdbId == openedTmdbId) {
                        Button(onClick = { onClick(company) }) { Text(company.name) }
                    } else {
                        OutlinedButton(onClick = { onClick(company) }) { Text(company.name) }
                    }
                }
            }
        }
    } as (Composer, Int) -> Unit)(composer, 1)
}
