/*
 * Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt's CircleShape under the
 * name the compiled callers read it by (package shapes: round), as the CornerShape stand-in.
 */
package shapes

import androidx.compose.foundation.shape.CircleShape

object CornerShapes {
    @JvmField val round: CornerShape = CornerShape(CircleShape)
}
