/*
 * Stores the arguments of one of three composable calls and replays them when invoked with a
 * composer. Kind 0 calls ElevatedAssistChip, kind 1 calls AssistChip, and kind 2 calls
 * SportsSitesScreen; kind 2 is set only by the second constructor. The fields are shared slots
 * typed Object or loosely typed. Each constructor writes its own parameters into them, and invoke
 * casts them back according to kind. The first constructor's kind must be 0 or 1, because any
 * other value reaches the screen branch, whose casts expect lists, strings and Function1 values.
 */
package app.ui2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChipAndSportsContent implements Function2 {
    /**
     * These four slots hold chip styling for kinds 0 and 1. The second constructor reuses colors,
     * elevation and border for its three Function1 callbacks, and shape for its secondary action.
     */
    public final Object colors;
    public final Object elevation;
    public final Object border;
    public final Object shape;


    /**
     * Selects the branch in invoke: 0 and 1 come from the first constructor's argument, and 2 is
     * fixed by the second constructor.
     */
    public final int kind;
    public final Function0 onClick;
    public final Object content;
    public final Object modifier;
    public final boolean enabled;
    public final Object leadingIcon;
    public final Object trailingIcon;
    public final Object textStyle;
    /**
     * The three flag words are handed back to the callee on every replay. The first two go through
     * updateChangedFlags, and the third is passed as stored.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Parameter names do not match their types: textStyle receives a Shape and shape receives a
     * MutableInteractionSource. invoke passes each back in the position of that type.
     */
    public ChipAndSportsContent(Function0 onClick, Function2 content, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape textStyle, ChipColors colors, ChipElevation elevation, BorderStroke border, MutableInteractionSource shape, int changedFlags, int changedFlags2, int changedFlags3, int kind) {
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
     * Stores screen data in the chip slots: sports in content, selectedSport in leadingIcon, sites
     * in trailingIcon, channels in modifier, isLoading in enabled and selectedTab in textStyle.
     */
    public ChipAndSportsContent(List sports, String selectedSport, List sites, List channels, boolean isLoading, String selectedTab, Function1 onSportSelected, Function1 onTabSelected, Function1 onItemSelected, Function0 onPrimaryAction, Function0 onSecondaryAction, int changedFlags, int changedFlags2, int changedFlags3) {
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

        // The primary action takes onClick, the only field typed Function0, while the secondary
        // action goes into shape, typed Object.
        this.onClick = onPrimaryAction;
        this.shape = onSecondaryAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;

    }



    @Override
    public final Object invoke(Object it, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) it;
                ((Integer) p1).intValue();
                // changedFlags with bit 0 set and changedFlags2 each pass through
                // updateChangedFlags, while changedFlags3 is passed unchanged.
                ChipKt.ElevatedAssistChip(this.onClick, (Function2) this.content, (Modifier) this.modifier, this.enabled, (Function2) this.leadingIcon, (Function2) this.trailingIcon, (Shape) this.textStyle, (ChipColors) this.colors, (ChipElevation) this.elevation, (BorderStroke) this.border, (MutableInteractionSource) this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return Unit.INSTANCE;
            case 1:
                Composer composer0 = (Composer) it;
                ((Integer) p1).intValue();
                // Same arguments and flag handling as kind 0, but AssistChip is called instead of
                // ElevatedAssistChip.
                ChipKt.AssistChip(this.onClick, (Function2) this.content, (Modifier) this.modifier, this.enabled, (Function2) this.leadingIcon, (Function2) this.trailingIcon, (Shape) this.textStyle, (ChipColors) this.colors, (ChipElevation) this.elevation, (BorderStroke) this.border, (MutableInteractionSource) this.shape, composer0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer1 = (Composer) it;
                ((Integer) p1).intValue();
                // The argument order here mirrors the field mapping in the second constructor. Bit
                // 0 is forced on in changedFlags, so 4 becomes 5. The Multi-View action (added with
                // multi-view) is not captured, so it stays at its default.
                SportsSitesScreenKt.SportsSitesScreen((List) this.content, (String) this.leadingIcon, (List) this.trailingIcon, (List) this.modifier, this.enabled, (String) this.textStyle, (Function1) this.colors, (Function1) this.elevation, (Function1) this.border, this.onClick, (Function0) this.shape, null, composer1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return Unit.INSTANCE;
        }
    }

}
