/*
 * Connects an ImagePainter to the Compose modifier-node system. create builds a PainterNode
 * holding the painter, alignment, scale and alpha, and update copies new values onto an existing
 * node so the node is reused. equals and hashCode decide when Compose treats two elements as the
 * same and skips update.
 */
package app.content

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that draws [painter] through a [PainterNode].
 */
internal class ContentPainterElement(
    private val painter: ImagePainter,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
) : ModifierNodeElement<PainterNode>() {

    override fun create(): PainterNode = PainterNode().apply {
        painter = this@ContentPainterElement.painter
        alignment = this@ContentPainterElement.alignment
        contentScale = this@ContentPainterElement.contentScale
        alpha = this@ContentPainterElement.alpha
    }

    override fun update(node: PainterNode) {
        // Compared before the node's painter is replaced; after that, both sides would be the new
        // painter.
        val sizeChanged = node.painter.intrinsicSize != painter.intrinsicSize
        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        // Only a changed intrinsic size needs a new measurement, while every update redraws.
        if (sizeChanged) node.invalidateMeasurement()
        node.invalidateDraw()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterElement) return false
        // alpha uses compareTo, so NaN equals NaN and 0.0 differs from -0.0, which matches
        // Float.hashCode.
        return painter == other.painter &&
            alignment == other.alignment &&
            contentScale == other.contentScale &&
            alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var r = painter.hashCode()
        r = 31 * r + alignment.hashCode()
        r = 31 * r + contentScale.hashCode()
        r = 31 * r + alpha.hashCode()
        // Trailing factor for the always-null colorFilter.
        return 31 * r
    }

    override fun toString(): String =
        "ContentPainterElement(painter=$painter, alignment=$alignment, " +
            "contentScale=$contentScale, alpha=$alpha, colorFilter=null)"
}
