/*
 * Column-scoped composable lambda that renders the small bold white "current" label, padded 6 dp
 * horizontally and 2 dp vertically.
 */
package profile.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R

/**
 * The white text colour is fixed rather than themed; in DeviceItemContent this label sits on a
 * card filled with the primary colour.
 */
val ProfileCurrentLabelContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.current_label),
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall
    )
}
