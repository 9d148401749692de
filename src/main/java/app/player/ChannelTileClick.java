/*
 * Responds to a click on one of four tiles in a channel panel. It first records the tile's index
 * as the selection, then branches on a shared boolean flag. While the flag is set, index 0 clears
 * it, 1 swaps the layout between "2x1" and "2x2", 2 runs the optional onClick, and 3 does nothing
 * extra. While the flag is clear and a channel is present, index 0 sends the channel code to
 * onCodeSelected, 1 sets the flag, and 2 and 3 act as in the other branch. Every handled index
 * except 0 in the clear branch also hides the panel.
 */
package app.player;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

public final class ChannelTileClick implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed per tile at construction; it is the value written to the selection and the key for
     * both switch statements.
     */
    public final int $index;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final Channel $channel;
    public final kotlin.jvm.functions.Function1 $onCodeSelected;
    public final androidx.compose.runtime.MutableState $selectedIndex;
    public final androidx.compose.runtime.MutableState $flagState;
    public final androidx.compose.runtime.MutableState $panelState;

    public final androidx.compose.runtime.MutableState $layoutState;

    public ChannelTileClick(int index, kotlin.jvm.functions.Function0 onClick, Channel channel, kotlin.jvm.functions.Function1 onCodeSelected, androidx.compose.runtime.MutableState selectedIndex, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState panelState, androidx.compose.runtime.MutableState layoutState) {
        this.$index = index;
        this.$onClick = onClick;
        this.$channel = channel;
        this.$onCodeSelected = onCodeSelected;
        this.$selectedIndex = selectedIndex;
        this.$flagState = flagState;
        this.$panelState = panelState;

        this.$layoutState = layoutState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int index = this.$index;
        androidx.compose.runtime.MutableState selectedIndex = this.$selectedIndex;
        // The selection is written before any branching, so an index outside 0..3 or a null
        // channel still updates the selection and then does nothing else.
        selectedIndex.setValue(Integer.valueOf(index));
        androidx.compose.runtime.MutableState flagState = this.$flagState;
        // The flag is read once, so setting it in case 1 of the else branch does not run the
        // flagged branch in the same click.
        boolean booleanValue = ((Boolean) flagState.getValue()).booleanValue();
        androidx.compose.runtime.MutableState panelState = this.$panelState;
        kotlin.jvm.functions.Function0 onClick = this.$onClick;
        if (booleanValue) {
            switch (index) {
                case 0:
                    flagState.setValue(Boolean.FALSE);
                    VideoPlayerScreenKt.setPanelVisible(panelState, false);
                    break;
                case 1:
                    androidx.compose.runtime.MutableState layoutState = this.$layoutState;
                    // Only an exact "2x1" becomes "2x2"; any other value, including null, becomes
                    // "2x1".
                    layoutState.setValue(kotlin.jvm.internal.Intrinsics.areEqual((String) layoutState.getValue(), "2x1") ? "2x2" : "2x1");
                    VideoPlayerScreenKt.setPanelVisible(panelState, false);
                    break;
                case 2:
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    VideoPlayerScreenKt.setPanelVisible(panelState, false);
                    break;
                case 3:
                    VideoPlayerScreenKt.setPanelVisible(panelState, false);
                    break;
            }
        } else {
            Channel channel = this.$channel;
            // With no channel, the click only changes the selection and leaves the panel as it is.
            if (channel != null) {
                switch (index) {
                    case 0:
                        // Unlike the other cases, index 0 here leaves the panel visible.
                        this.$onCodeSelected.invoke(channel.getCode());
                        break;
                    case 1:
                        flagState.setValue(Boolean.TRUE);
                        VideoPlayerScreenKt.setPanelVisible(panelState, false);
                        break;
                    case 2:
                        if (onClick != null) {
                            onClick.invoke();
                        }
                        VideoPlayerScreenKt.setPanelVisible(panelState, false);
                        break;
                    case 3:
                        VideoPlayerScreenKt.setPanelVisible(panelState, false);
                        break;
                }
            }
        }
        return unit;
    }
}
