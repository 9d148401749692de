/*
 * Function2 that, when invoked with the Composer as its first argument, emits a LazyColumn (mode
 * 0) or a LazyRow (any other mode) from fields set once in the constructor. Unlike LazyComposable
 * modes 0 and 1, it passes userScrollEnabled and overscrollEffect from its own fields and hands
 * changed1 on without added default bits.
 */
package lazy;

import app.core.o2_2;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import e0.s2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w.w1_2;

public final class LazyListComposable implements Function2 {
    public final o2_2 flingBehavior;
    public final s2_2 contentPadding;
    public final Function1 content;
    public final StateSource state;
    public final w1_2 overscrollEffect;
    public final Modifier modifier;
    /**
     * Object because mode 0 casts arrangement and alignment to e0.l and d2.e_2 and other modes to
     * e0.j_2 and d2.f_2; a mismatch throws ClassCastException on invoke.
     */
    public final Object arrangement;
    public final Object alignment;
    public final int changed;
    /**
     * 0 selects LazyColumn; every other value, negative ones included, selects LazyRow.
     */
    public final int mode;
    public final boolean userScrollEnabled;
    public final int changed1;
    public final boolean reverseLayout;

    public LazyListComposable(
        Modifier modifier,
        StateSource state,
        s2_2 contentPadding,
        boolean reverseLayout,
        Object arrangement,
        Object alignment,
        o2_2 flingBehavior,
        boolean userScrollEnabled,
        w1_2 overscrollEffect,
        Function1 content,
        int changed,
        int changed1,
        int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.state = state;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.arrangement = arrangement;

        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.overscrollEffect = overscrollEffect;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                e0.l arrangement = (e0.l)this.arrangement;      
                d2.e_2 horizontal = (d2.e_2)this.alignment;     
                
                Composer composer = (Composer)p1;         
                // Bit 0 is forced on before o1.p_2.p is applied, e.g. changed = 4 becomes 5.
                int repeatingDisposal = this.changed | 0x01;     
                repeatingDisposal = o1.p_2.p(repeatingDisposal);
                
                LazyDslKt.LazyColumn(
                    this.modifier,
                    this.state,
                    this.contentPadding,
                    this.reverseLayout,
                    arrangement,
                    horizontal, this.flingBehavior,
                    this.userScrollEnabled,
                    this.overscrollEffect,
                    this.content,
                    composer,
                    repeatingDisposal,
                    this.changed1
                );
              break;
            // Same steps as case 0 with the row-typed arrangement and alignment casts.
            default:
                e0.j_2 arrange = (e0.j_2)this.arrangement;     
                d2.f_2 vertical = (d2.f_2)this.alignment;       
                
                Composer composer1 = (Composer)p1;       
                int changed2 = this.changed | 0x01;          
                changed2 = o1.p_2.p(changed2); 
                
                LazyDslKt.LazyRow(
                    this.modifier,
                    this.state,
                    this.contentPadding,
                    this.reverseLayout,
                    arrange,
                    vertical, this.flingBehavior,
                    this.userScrollEnabled,
                    this.overscrollEffect,
                    this.content,
                    composer1,
                    changed2,
                    this.changed1
                );
        }  
        return Unit.INSTANCE;
    }
}
