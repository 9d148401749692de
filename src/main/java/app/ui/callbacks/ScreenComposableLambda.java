/*
 * Routes a captured string to one of ten text composables, chosen by the index fixed at
 * construction, and passes along the Composer and flag integer given to invoke. Indexes 0 to 8
 * each map to one function. Every other index, negative ones included, renders the video player
 * label.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.components.InteractiveTooltipTourKt;
import com.zalvatia.focustv.ui.components.SlideOutChatPanelKt;
import com.zalvatia.focustv.ui.components.StartupLoadingScreenKt;
import com.zalvatia.focustv.ui.components.TvChannelSearchDialogKt;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;
import com.zalvatia.focustv.ui.multiview.MultiViewTilePlayerKt;
import com.zalvatia.focustv.ui.multiview.StreamHighlightsDialogKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    public final int index;
    /**
     * Captured once and shared by all branches; the invoke arguments never replace it.
     */
    public final String text;

    public ScreenComposableLambda(String text, int index) {
        this.index = index;
        this.text = text;
    }
    
    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        // Both arguments are converted before the switch, so a wrong type or a null flag throws on
        // every index, not just on some branches.
        int status = ((Integer) intObj).intValue();
        switch (index) {
            case 0: 
                // The same text is forwarded unchanged in every branch; only the target function
                // differs.
                return InteractiveTooltipTourKt.TipRow(this.text, composer, status);
            case 1: 
                return SlideOutChatPanelKt.quickTopicText(this.text, composer, status);
            case 2: 
                return StartupLoadingScreenKt.loadingText(this.text, composer, status);
            case 3: 
                return TvChannelSearchDialogKt.remoteHintLabel(this.text, composer, status);
            case 4: 
                return MultiViewScreenKt.headerText(this.text, composer, status);
            case 5: 
                return MultiViewScreenKt.captionText(this.text, composer, status);
            case 6: 
                return MultiViewTilePlayerKt.renderStatusText(this.text, composer, status);
            case 7: 
                return StreamHighlightsDialogKt.titleText(this.text, composer, status);
            case 8: 
                return StreamHighlightsDialogKt.subtitleText(this.text, composer, status);
            default: 
                return VideoPlayerScreenKt.labelText(this.text, composer, status);
        }
    }
}
