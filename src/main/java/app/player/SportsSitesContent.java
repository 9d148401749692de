/*
 * Renders one site card from the title, subtitle, enabled and selected flags, click handler and dp
 * size captured at construction. It uses the Composer argument and ignores the Integer argument.
 */
package app.player;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SportsSitesContent implements Function2 {
    public final boolean $enabled;
    public final int $heightDp;
    public final Function0 $onClick;
    public final boolean $selected;
    public final String $subtitle;
    public final String $title;
    public final int $widthDp;

    public SportsSitesContent(String title, boolean enabled, Function0 onClick, String subtitle, boolean selected, int widthDp, int heightDp) {
        this.$title = title;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$subtitle = subtitle;
        this.$selected = selected;
        this.$widthDp = widthDp;
        this.$heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        String title = this.$title;
        // The composer is passed before the width and height, not in the order the fields are
        // declared.
        SportsSitesScreenKt.SiteCard(title, this.$enabled, this.$onClick, this.$subtitle, this.$selected, composer, this.$widthDp, this.$heightDp);
        return Unit.INSTANCE;
    }
}
