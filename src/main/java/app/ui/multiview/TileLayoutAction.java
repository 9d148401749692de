/*
 * Renders one part of a captured MultiViewTile as a composable two-argument function. Id 0 draws
 * the tile content, 1 its overlay, and any other id the screen label. Each branch passes the tile,
 * the Composer and the unboxed changed flags, and returns that function's result.
 */
package app.ui.multiview;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.multiview.MultiViewTilePlayerKt;

import kotlin.jvm.functions.Function2;

public final class TileLayoutAction implements Function2 {
    public final int actionId;
    public final MultiViewTile tile;

    public TileLayoutAction(MultiViewTile multiViewTile, int actionId) {
        this.actionId = actionId;
        this.tile = multiViewTile;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.actionId;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (i) {
            case 0:
                return MultiViewTilePlayerKt.renderTileContent(tile, composer, changed);
            case 1:
                return MultiViewTilePlayerKt.MultiViewTileOverlay(tile, composer, changed);
            default:
                return MultiViewTilePlayerKt.renderScreenLabel(tile, composer, changed);
        }
    }
}
