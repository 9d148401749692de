/*
 * Takes one tile from the tiles of a captured MultiViewUiState and hands it to a Function1, then
 * returns Unit. The id decides which tile position is read.
 */
package app.ui.multiview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ListItemCallback implements Function0 {
    public final int $r8$classId;
    public final Function1 f$0;
    public final MultiViewUiState f$1;

    public ListItemCallback(Function1 function1, MultiViewUiState multiViewUiState, int i) {
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = multiViewUiState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        MultiViewUiState multiViewUiState = this.f$1;
        Function1 function1 = this.f$0;
        // Mapping: id 0 reads index 1, id 1 reads index 2, id 2 reads index 3, and every other id
        // reads index 0. The tiles must hold that index; id 2, for example, needs at least four
        // entries.
        switch (i) {
            case 0:
                Object item = multiViewUiState.tiles.get(1);
                function1.invoke(item);
                break;
            case 1:
                Object item2 = multiViewUiState.tiles.get(2);
                function1.invoke(item2);
                break;
            case 2:
                Object item3 = multiViewUiState.tiles.get(3);
                function1.invoke(item3);
                break;
            default:
                Object item4 = multiViewUiState.tiles.get(0);
                function1.invoke(item4);
                break;
        }
        return Unit.INSTANCE;
    }
}
