/*
 * Applies a shadow through a graphics layer block built from elevation, shape, clip and two shadow
 * colors, with equality coming from the data class. Update swaps in a fresh block and, while
 * attached, pushes it to the layer; detached nodes keep only the stored block.
 */
package ui.modifier

import androidx.compose.ui.graphics.BlockGraphicsLayerModifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.unit.Dp

data class ShadowGraphicsLayerElement(
    val elevation: Dp,
    val shape: Shape,
    val clip: Boolean,
    val ambientColor: Color,
    val spotColor: Color,
) : ModifierNodeElement<BlockGraphicsLayerModifier>() {

    /**
     * Elevation converts to pixels inside the layer scope, using that scope's density each time
     * the block runs.
     */
    private fun createBlock(): GraphicsLayerScope.() -> Unit = {
        shadowElevation = elevation.toPx()
        shape = this@ShadowGraphicsLayerElement.shape
        clip = this@ShadowGraphicsLayerElement.clip
        ambientShadowColor = ambientColor
        spotShadowColor = spotColor
    }

    override fun create(): BlockGraphicsLayerModifier {
        return BlockGraphicsLayerModifier(createBlock())
    }

    override fun update(node: BlockGraphicsLayerModifier) {
        node.layerBlock = createBlock()
        // Push the new block to the layer of the wrapped coordinator while attached.
        if (node.node.isAttached) {
            node.requireCoordinator(Nodes.Layout)
                .wrapped?.updateLayerBlock(node.layerBlock, true)
        }
    }
}
