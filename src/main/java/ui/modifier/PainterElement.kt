/*
 * Builds and updates a PainterNode from a painter, alignment, scale, alpha and color filter, with
 * sizing to intrinsics fixed on. Compose calls create once and then update whenever a new element
 * is not equal to the previous one, so equals and hashCode decide when the node is refreshed.
 */
package ui.modifier

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement

private class PainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
) : ModifierNodeElement<PainterNode>() {

    override fun create(): PainterNode {
        val node = PainterNode()
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        return node
    }

    override fun update(node: PainterNode) {
        // Remeasure only when the node did not size to intrinsics yet or the intrinsic size changed.
        val needsLayout =
            !node.sizeToIntrinsics || node.painter.intrinsicSize != painter.intrinsicSize

        // needsLayout must be computed first, since it compares the old painter's intrinsic size
        // with the new one before this overwrite.
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter

        if (needsLayout) {
            node.invalidateMeasurement()
        }

        // Redraw is always requested, since alpha, filter or painter may have changed even when
        // size did not.
        node.invalidateDraw()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false

        // Alpha uses compareTo, so NaN equals NaN while 0.0 and -0.0 differ, matching
        // Float.hashCode.
        return painter == other.painter &&
            alignment == other.alignment &&
            contentScale == other.contentScale &&
            alpha.compareTo(other.alpha) == 0 &&
            colorFilter == other.colorFilter
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        // Hashes the fixed sizeToIntrinsics flag; being constant, it does not affect which
        // elements are equal.
        result = 31 * result + (true.hashCode())
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PainterElement(" +
            "painter=$painter, " +
            "sizeToIntrinsics=true, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter" +
            ")"
    }
}
