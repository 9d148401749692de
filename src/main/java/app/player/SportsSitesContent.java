package app.player;

import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;

public final class SportsSitesContent implements fe.e_2 {
    public final boolean $enabled;
    public final int $heightDp;
    public final fe.a_2 $onClick;
    public final boolean $selected;
    public final String $subtitle;
    public final String $title;
    public final int $widthDp;

    public SportsSitesContent(String title, boolean enabled, fe.a_2 onClick, String subtitle, boolean selected, int widthDp, int heightDp) {
        this.$title = title;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$subtitle = subtitle;
        this.$selected = selected;
        this.$widthDp = widthDp;
        this.$heightDp = heightDp;
    }

    @Override
    public final Object j(Object first, Object second) {
        o1.l composer = (o1.l) first;
        ((Integer) second).intValue();
        String title = this.$title;
        // The composer sits between selected and the width and height, so keep this argument
        // order.
        SportsSitesScreenKt.SiteCard(title, this.$enabled, this.$onClick, this.$subtitle, this.$selected, composer, this.$widthDp, this.$heightDp);
        return sd.a0_2.a;
    }
}
