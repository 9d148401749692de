package layout

import androidx.compose.ui.node.ModifierNodeElement

class ValueWrapper(val state: ChannelItem) : ModifierNodeElement<MatchResolver>() {
    override fun create(): MatchResolver = state.node

    override fun update(node: MatchResolver) {
        // The node is taken from state as it is; nothing to carry over.
    }

    /**
     * Identity equality makes every new wrapper count as changed, so update runs.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = state.node.hashCode()
}
