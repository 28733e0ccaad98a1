/*
 * A production company's card in compiled form (the company, its focus requester or null, the
 * click, then the composer and its changed flags): the company's name on a clickable card.
 */
package app.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Surface
import com.alsario.tvv3.domain.model.MetaCompany

@Suppress("UNCHECKED_CAST")
fun companyCard(company: MetaCompany, focusRequester: u1.x?, onClick: () -> Unit, composer: Composer, changed: Int) {
    val requester: FocusRequester? = focusRequester?.requester
    (@Composable {
        Surface(onClick = onClick, modifier = if (requester != null) Modifier.focusRequester(requester) else Modifier) {
            Text(company.name, modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}
