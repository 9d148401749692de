/*
 * Renders the captured sports, query, selection callback and index as a list, a row or a grid,
 * chosen by variant. Only the first argument is used; it is cast to o1.l, and the second is
 * ignored.
 */
package app.player;

import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;

import java.util.List;

public final class SportsSitesDispatch implements fe.e_2 {
    /**
     * 0 selects the list and 1 selects the row; any other value selects the grid.
     */
    public final int variant;
    public final List $sports;
    public final String $query;
    public final fe.c_2 $onSelect;
    public final int $index;

    public SportsSitesDispatch(List sports, String query, fe.c_2 onSelect, int index, int variant) {
        this.variant = variant;
        this.$sports = sports;
        this.$query = query;
        this.$onSelect = onSelect;
        this.$index = index;
    }

    @Override
    public final Object j(Object first, Object second) {
        sd.a0_2 unit = sd.a0_2.a;
        switch (this.variant) {
            case 0:
                SportsSitesScreenKt.SiteList(this.$sports, this.$query, this.$onSelect, (o1.l) first, this.$index);
                return unit;
            case 1:
                SportsSitesScreenKt.SiteRow(this.$sports, this.$query, this.$onSelect, (o1.l) first, this.$index);
                return unit;
            default:
                SportsSitesScreenKt.SiteGrid(this.$sports, this.$query, this.$onSelect, (o1.l) first, this.$index);
                return unit;
        }
    }
}
