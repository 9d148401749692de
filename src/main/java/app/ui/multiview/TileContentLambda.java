/*
 * Composable callback that renders a tile's status with the captured flag and tile, plus the
 * caller's Composer and Integer. Id 0 draws the status overlay from the screen functions; any
 * other id draws the audio status from the tile player. The callee's result is returned.
 */
package app.ui.multiview;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;
import com.zalvatia.focustv.ui.multiview.MultiViewTilePlayerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TileContentLambda implements Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final MultiViewTile f$1;

    /**
     * The id is the first argument and the flag the last, stored as $r8$classId and f$0.
     */
    public TileContentLambda(int i, MultiViewTile multiViewTile, boolean flag) {
        this.$r8$classId = i;
        this.f$0 = flag;
        this.f$1 = multiViewTile;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return MultiViewScreenKt.tileStatusOverlay(this.f$0, this.f$1, composer, iIntValue);
            default:
                return MultiViewTilePlayerKt.renderAudioStatus(this.f$0, this.f$1, composer, iIntValue);
        }
    }
}
