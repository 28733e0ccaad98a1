// Stands in for androidx.tv.material3.Border and Glow (not served); a Border holds an
// androidx.compose.foundation.BorderStroke and the Shape it is drawn in.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Border(val border: BorderStroke, val inset: Dp = 0.dp, val shape: Shape = RoundedCornerShape(0.dp)) {
    companion object {
        val None = Border(BorderStroke(0.dp, Color.Transparent), 0.dp)
    }
}

class Glow(val elevationColor: Color, val elevation: Dp) {
    companion object {
        val None = Glow(Color.Transparent, 0.dp)
    }
}
