/*
 * Creates a LayerBlockNode that holds a layer callback. On update, it swaps in the new callback
 * and also pushes it to the wrapped coordinator when attached. Equality uses callback identity, so
 * each new lambda instance counts as a change.
 */
package app.graphics

import app.modifier.ModifierNode
import app.node.NodeElement
import app.node.NodeUtils

internal class CallbackNodeElement(val callback: (LayerScope) -> Unit) :
    NodeElement() {

    override fun create() = LayerBlockNode(callback)

    override fun update(node: ModifierNode) {
        val blockNode = node as LayerBlockNode
        blockNode.layerBlock = callback
        // A detached node only stores the callback, with no coordinator to update.
        if (blockNode.node.isAttached) {
            NodeUtils.requireCoordinator(blockNode, 2).wrapped?.updateLayerBlock(callback, true)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = (other as? CallbackNodeElement) ?: return false
        return callback === that.callback
    }

    override fun hashCode() = callback.hashCode()
}
