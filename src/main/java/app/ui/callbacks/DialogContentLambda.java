/*
 * Draws one of two composables, chosen by kind, from nine captured values. Kind 0 draws a search
 * result card for a Channel, with restriction and premium flags, a logo URL, a programme string
 * and select and dismiss callbacks. Any other kind calls SwitchKt.a and reuses the same fields as
 * different types. The field names describe only kind 0.
 */
package app.ui.callbacks;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.TvChannelSearchDialogKt;

import app.ui2.kh;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final Object $channel;
    public final boolean $isRestricted;
    public final boolean $isPremiumUser;
    public final Object $logoUrl;
    public final Object $programme;
    public final Object $onSelect;
    public final Object $onDismiss;
    public final int $$changed;

    /**
     * The kind is the last argument. The Object parameters must match the types that the chosen
     * kind casts them to, or invoke throws ClassCastException.
     */
    public DialogContentLambda(Object channel, boolean z, boolean z2, Object str, Object str2, Object function0, Object function02, int i, int kind) {
        this.kind = kind;
        this.$channel = channel;
        this.$isRestricted = z;
        this.$isPremiumUser = z2;
        this.$logoUrl = str;
        this.$programme = str2;
        this.$onSelect = function0;
        this.$onDismiss = function02;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // The second argument of invoke is ignored. Both calls pass the captured $$changed value
        // as their change flags.
        switch (this.kind) {
            case 0:
                // The logo and programme fields are cast to String here, and the select and
                // dismiss fields to Function0.
                TvChannelSearchDialogKt.searchResultCard((Channel) this.$channel, this.$isRestricted, this.$isPremiumUser, (String) this.$logoUrl, (String) this.$programme, (Function0) this.$onSelect, (Function0) this.$onDismiss, (Composer) composer, this.$$changed);
                break;
            default:
                // On this path the logo field holds a kh, the programme field a Function2, the
                // select field a c0.l and the dismiss field a k2.v0_2.
                SwitchKt.a((d2.t_2) this.$channel, this.$isRestricted, this.$isPremiumUser, (kh) this.$logoUrl, (Function2) this.$programme, (c0.l) this.$onSelect, (k2.v0_2) this.$onDismiss, (Composer) composer, this.$$changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
