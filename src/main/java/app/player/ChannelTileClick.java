package app.player;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

/**
 * Handles a click on one of four tiles, indexed 0 to 3; the flag state picks which set of actions
 * applies.
 */
public final class ChannelTileClick implements fe.a_2 {
    public final int $index;
    public final fe.a_2 $onClick;
    public final Channel $channel;
    public final fe.c_2 $onCodeSelected;
    public final o1.z0_2 $selectedIndex;
    public final o1.z0_2 $flagState;
    public final o1.z0_2 $panelState;

    public final o1.z0_2 $layoutState;

    public ChannelTileClick(int index, fe.a_2 onClick, Channel channel, fe.c_2 onCodeSelected, o1.z0_2 selectedIndex, o1.z0_2 flagState, o1.z0_2 panelState, o1.z0_2 layoutState) {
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
        sd.a0_2 unit = sd.a0_2.a;
        int index = this.$index;
        o1.z0_2 selectedIndex = this.$selectedIndex;
        // The clicked index is recorded first, even when no case below acts.
        selectedIndex.setValue(Integer.valueOf(index));
        o1.z0_2 flagState = this.$flagState;
        boolean booleanValue = ((Boolean) flagState.getValue()).booleanValue();
        o1.z0_2 panelState = this.$panelState;
        fe.a_2 onClick = this.$onClick;
        // With the flag set, tile 0 clears it, tile 1 switches layout, and tiles 2 and 3 act as in
        // the other branch.
        if (booleanValue) {
            switch (index) {
                case 0:
                    flagState.setValue(Boolean.FALSE);
                    VideoPlayerScreenKt.setPanelVisible(panelState, false);
                    break;
                case 1:
                    o1.z0_2 layoutState = this.$layoutState;
                    // "2x1" becomes "2x2"; any other value, including "2x2" or null, becomes
                    // "2x1".
                    layoutState.setValue(ge.k.b((String) layoutState.getValue(), "2x1") ? "2x2" : "2x1");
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
            // With the flag clear and no channel, nothing happens beyond recording the index.
            if (channel != null) {
                switch (index) {
                    case 0:
                        // Tile 0 reports the channel code and leaves the panel as it is.
                        this.$onCodeSelected.invoke(channel.getCode());
                        break;
                    case 1:
                        // Tile 1 sets the flag, so later clicks take the first branch.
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
