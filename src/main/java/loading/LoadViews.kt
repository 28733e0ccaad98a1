/*
 * The three views of a loadable content in compiled form: the loading spinner with its label, the
 * failure's error block with a retry, and the loaded data handed to the content lambda (compiled
 * form: data, composer, changed).
 */
package loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.catalog3.CatalogComposables
import app.theme.AppColors

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LoadingIndicator(changed: Int, composer: Composer, label: String?) {
    (@Composable {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            CatalogComposables.LoadingIndicator()
            if (!label.isNullOrBlank()) {
                Text(label, color = Color(AppColors.textSecondary.toULong()), style = MaterialTheme.typography.bodyMedium)
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}

@Suppress("UNUSED_PARAMETER")
fun FailureView(message: String, onRetry: () -> Any?, composer: Composer, changed: Int) {
    components.ErrorMessage(message, onRetry, null, composer, 0, 4)
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LoadedView(data: Any?, content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int) {
    content(data, composer, 0)
}
