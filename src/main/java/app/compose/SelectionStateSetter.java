/*
 * Callback that writes its argument, or a value taken from it, into the held mutable state, with
 * kind choosing the cast and the check. Most kinds store a String, Integer, Boolean, tile,
 * selection or text-field value directly, and the flow kinds store the flow's current value. Kind
 * 16 fills a lazy row with four fixed labels whose item content receives the state. Kind 27 sets
 * semantic text from the state when that text is not blank.
 */
package app.compose;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.TimePickerKt;

import com.zalvatia.focustv.ui.multiview.StreamHighlightsDialogKt$StreamHighlightsDialog$lambda$22$0$0$0$1$0$$inlined$items$default$4;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;

import java.util.List;
import java.util.Set;

import checks.NullChecks;
import composable.ComposableLambda;
import input.TextFieldValue;
import runtime.MutableValue;
import semantics.SemanticsActions;
import semantics.SemanticsProperties;
import semantics.SemanticsScope;
import app.ui.multiview.MultiViewTile;
import values.ValueFlow;
import values.ValueFlowImpl;

public final class SelectionStateSetter implements functions.Function1 {

    /**
     * Picks the branch in invoke; kinds 28 and above fall to the default branch, which behaves
     * like 28.
     */
    public final int kind;

    /**
     * Written by most kinds, read by kind 27, and handed to the row item content by kind 16.
     */
    public final MutableValue state;

    public SelectionStateSetter(MutableValue state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // No null check here, so a null selection is stored as is.
                this.state.setValue((ColorKt) obj);
                return base.Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                // The String kinds reject null through checkNotNullParameter, which throws before
                // the state changes.
                NullChecks.checkNotNullParameter(str, "it");
                this.state.setValue(str);
                return base.Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                NullChecks.checkNotNullParameter(str2, "it");
                this.state.setValue(str2);
                return base.Unit.INSTANCE;
            case 3:
                String str3 = (String) obj;
                NullChecks.checkNotNullParameter(str3, "it");
                this.state.setValue(str3);
                return base.Unit.INSTANCE;
            case 4:
                String str4 = (String) obj;
                NullChecks.checkNotNullParameter(str4, "it");
                this.state.setValue(str4);
                return base.Unit.INSTANCE;
            case 5:
                String str5 = (String) obj;
                NullChecks.checkNotNullParameter(str5, "it");
                this.state.setValue(str5);
                return base.Unit.INSTANCE;
            case 6:
                String str6 = (String) obj;
                NullChecks.checkNotNullParameter(str6, "it");
                this.state.setValue(str6);
                return base.Unit.INSTANCE;
            case 7:
                ((Integer) obj).intValue();
                this.state.setValue((Integer) obj);
                return base.Unit.INSTANCE;
            case 8:
                MultiViewTile multiViewTile = (MultiViewTile) obj;
                // A null tile is rejected with a named-parameter error before the write.
                NullChecks.checkNotNullParameter(multiViewTile, "it");
                this.state.setValue(multiViewTile);
                return base.Unit.INSTANCE;
            case 9:
                // The argument must be a ValueFlowImpl, or the cast throws; the flow's current
                // value is stored, not the flow.
                ValueFlowImpl valueFlowImpl = (ValueFlowImpl) ((ValueFlow) obj);
                NullChecks.checkNotNullParameter(valueFlowImpl, "it");
                this.state.setValue(valueFlowImpl.current());
                return base.Unit.INSTANCE;
            case 10:
                String str7 = (String) obj;
                NullChecks.checkNotNullParameter(str7, "it");
                this.state.setValue(str7);
                return base.Unit.INSTANCE;
            case 11:
                ValueFlowImpl valueFlowImpl2 = (ValueFlowImpl) ((ValueFlow) obj);
                NullChecks.checkNotNullParameter(valueFlowImpl2, "it");
                this.state.setValue(valueFlowImpl2.current());
                return base.Unit.INSTANCE;
            case 12:
                ValueFlowImpl valueFlowImpl3 = (ValueFlowImpl) ((ValueFlow) obj);
                NullChecks.checkNotNullParameter(valueFlowImpl3, "it");
                this.state.setValue(valueFlowImpl3.current());
                return base.Unit.INSTANCE;
            case 13:
                ValueFlowImpl valueFlowImpl4 = (ValueFlowImpl) ((ValueFlow) obj);
                NullChecks.checkNotNullParameter(valueFlowImpl4, "it");
                this.state.setValue(valueFlowImpl4.current());
                return base.Unit.INSTANCE;
            case 14:
                ValueFlowImpl valueFlowImpl5 = (ValueFlowImpl) ((ValueFlow) obj);
                NullChecks.checkNotNullParameter(valueFlowImpl5, "it");
                this.state.setValue(valueFlowImpl5.current());
                return base.Unit.INSTANCE;
            case 15:
                ValueFlowImpl valueFlowImpl6 = (ValueFlowImpl) ((ValueFlow) obj);
                NullChecks.checkNotNullParameter(valueFlowImpl6, "it");
                this.state.setValue(valueFlowImpl6.current());
                return base.Unit.INSTANCE;
            case 16:
                LazyListScope lazyListScope = (LazyListScope) obj;
                NullChecks.checkNotNullParameter(lazyListScope, "$this$LazyRow");
                // The four fixed labels; the list size sets the item count, and the same list goes
                // to the content-type factory and to the item content so they stay in step.
                List mutableListOf = collections.Lists.mutableListOf(new String[]{"All Plays", "Scoring", "Big Plays", "Top Moments"});
                // A null key leaves the items keyed by their position in the row.
                lazyListScope.items(mutableListOf.size(), null, new app.ui.callbacks.ItemFactory(23, mutableListOf), new ComposableLambda(802480018, new StreamHighlightsDialogKt$StreamHighlightsDialog$lambda$22$0$0$0$1$0$$inlined$items$default$4(mutableListOf, this.state), true));
                return base.Unit.INSTANCE;
            case 17:
                ValueFlowImpl valueFlowImpl7 = (ValueFlowImpl) ((ValueFlow) obj);
                NullChecks.checkNotNullParameter(valueFlowImpl7, "it");
                this.state.setValue(valueFlowImpl7.current());
                return base.Unit.INSTANCE;
            case 18:
                String str8 = (String) obj;
                NullChecks.checkNotNullParameter(str8, "it");
                this.state.setValue(str8);
                return base.Unit.INSTANCE;
            case 19:
                String str9 = (String) obj;
                NullChecks.checkNotNullParameter(str9, "it");
                this.state.setValue(str9);
                return base.Unit.INSTANCE;
            case 20:
                ValueFlowImpl valueFlowImpl8 = (ValueFlowImpl) ((ValueFlow) obj);
                Set set = SportsSitesScreenKt.sportKeys;
                NullChecks.checkNotNullParameter(valueFlowImpl8, "it");
                this.state.setValue(valueFlowImpl8.current());
                return base.Unit.INSTANCE;
            case 21:
                ValueFlowImpl valueFlowImpl9 = (ValueFlowImpl) ((ValueFlow) obj);
                Set set2 = SportsSitesScreenKt.sportKeys;
                NullChecks.checkNotNullParameter(valueFlowImpl9, "it");
                this.state.setValue(valueFlowImpl9.current());
                return base.Unit.INSTANCE;
            case 22:
                String str10 = (String) obj;
                Set set3 = SportsSitesScreenKt.sportKeys;
                // Unlike the other String kinds there is no null check, so a null argument reaches
                // the state.
                this.state.setValue(str10);
                return base.Unit.INSTANCE;
            case 23:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return base.Unit.INSTANCE;
            case 24:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return base.Unit.INSTANCE;
            case 25:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return base.Unit.INSTANCE;
            case 26:
                String str11 = (String) obj;
                NullChecks.checkNotNullParameter(str11, "it");
                this.state.setValue(str11);
                return base.Unit.INSTANCE;
            case 27:
                // Reads the state instead of writing it; the argument is the semantics scope being
                // filled.
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                foundation.InsetValues insetValues = DateInputKt.a;
                // Only non-blank state text becomes the semantic text; blank text leaves the
                // property unset.
                if (!strings.StringSearch.isBlank((CharSequence) this.state.getValue())) {
                    String str12 = (String) this.state.getValue();
                    reflect.KProperty[] kPropertyArr = SemanticsActions.delegatedProperties;
                    semanticsScope.set(SemanticsProperties.textKey, str12);
                }
                return base.Unit.INSTANCE;
            case 28:
                float f10 = TimePickerKt.a;
                // The text-field value is stored as given, with no null check.
                this.state.setValue((TextFieldValue) obj);
                return base.Unit.INSTANCE;
            default:
                float f11 = TimePickerKt.a;
                // Kinds 29 and above store the text-field value the same way as kind 28.
                this.state.setValue((TextFieldValue) obj);
                return base.Unit.INSTANCE;
        }
    }
}
