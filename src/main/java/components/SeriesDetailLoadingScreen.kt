package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import com.selvemex.tv.presentation.components.LoadingIndicator

/** The series screen while its details load: the app's loading indicator on the page colour. */
@Composable
fun SeriesDetailLoadingScreen() {
    Box(Modifier.fillMaxSize().background(AppColors.Background), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}
