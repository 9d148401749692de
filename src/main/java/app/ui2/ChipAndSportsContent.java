package app.ui2;

import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;
import java.util.List;

/**
 * One class serves three calls. Fields are typed Object so both constructors can store unrelated
 * values, and kind picks the branch.
 */
public final class ChipAndSportsContent implements fe.e_2 {
    public final Object colors;
    public final Object elevation;
    public final Object border;
    public final Object shape;


    public final int kind;
    public final fe.a_2 onClick;
    public final Object content;
    public final Object modifier;
    public final boolean enabled;
    public final Object leadingIcon;
    public final Object trailingIcon;
    public final Object textStyle;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Callers must pass kind 0 or 1 here. Any other value takes the default branch, whose List and
     * String casts fail on chip arguments.
     */
    public ChipAndSportsContent(fe.a_2 onClick, fe.e_2 content, d2.t_2 modifier, boolean enabled, fe.e_2 leadingIcon, fe.e_2 trailingIcon, k2.v0_2 textStyle, ChipColors colors, ChipElevation elevation, w.f0_2 border, c0.m_2 shape, int changedFlags, int changedFlags2, int changedFlags3, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }
    /**
     * Kind is always 2. The screen arguments go into chip-named fields: sports to content,
     * selectedSport to leadingIcon, sites to trailingIcon, channels to modifier, and isLoading to
     * enabled. selectedTab goes to textStyle, the three selectors go to colors, elevation and
     * border, and the two actions go to onClick and shape.
     */
    public ChipAndSportsContent(List sports, String selectedSport, List sites, List channels, boolean isLoading, String selectedTab, fe.c_2 onSportSelected, fe.c_2 onTabSelected, fe.c_2 onItemSelected, fe.a_2 onPrimaryAction, fe.a_2 onSecondaryAction, int changedFlags, int changedFlags2, int changedFlags3) {
        this.kind = 2;
        this.content = sports;
        this.leadingIcon = selectedSport;
        this.trailingIcon = sites;
        this.modifier = channels;
        this.enabled = isLoading;
        this.textStyle = selectedTab;
        this.colors = onSportSelected;
        this.elevation = onTabSelected;
        this.border = onItemSelected;

        this.onClick = onPrimaryAction;
        this.shape = onSecondaryAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;

    }



    @Override
    public final Object j(Object it, Object p1) {
        // The casts in each branch must match the constructor that set kind. A mismatch throws
        // ClassCastException when j runs.
        switch (this.kind) {
            case 0:
                o1.l composer = (o1.l) it;
                ((Integer) p1).intValue();
                ChipKt.ElevatedAssistChip(this.onClick, (fe.e_2) this.content, (d2.t_2) this.modifier, this.enabled, (fe.e_2) this.leadingIcon, (fe.e_2) this.trailingIcon, (k2.v0_2) this.textStyle, (ChipColors) this.colors, (ChipElevation) this.elevation, (w.f0_2) this.border, (c0.m_2) this.shape, composer, o1.p_2.p(this.changedFlags | 1), o1.p_2.p(this.changedFlags2), this.changedFlags3);
                return sd.a0_2.a;
            case 1:
                o1.l composer0 = (o1.l) it;
                ((Integer) p1).intValue();
                ChipKt.AssistChip(this.onClick, (fe.e_2) this.content, (d2.t_2) this.modifier, this.enabled, (fe.e_2) this.leadingIcon, (fe.e_2) this.trailingIcon, (k2.v0_2) this.textStyle, (ChipColors) this.colors, (ChipElevation) this.elevation, (w.f0_2) this.border, (c0.m_2) this.shape, composer0, o1.p_2.p(this.changedFlags | 1), o1.p_2.p(this.changedFlags2), this.changedFlags3);
                return sd.a0_2.a;
            default:
                o1.l composer1 = (o1.l) it;
                ((Integer) p1).intValue();
                // The argument order here mirrors the field mapping in the second constructor. Bit
                // 0 is forced on in changedFlags, so 4 becomes 5.
                SportsSitesScreenKt.SportsSitesScreen((List) this.content, (String) this.leadingIcon, (List) this.trailingIcon, (List) this.modifier, this.enabled, (String) this.textStyle, (fe.c_2) this.colors, (fe.c_2) this.elevation, (fe.c_2) this.border, this.onClick, (fe.a_2) this.shape, composer1, o1.p_2.p(this.changedFlags | 1), o1.p_2.p(this.changedFlags2), this.changedFlags3);
                return sd.a0_2.a;
        }
    }

}
