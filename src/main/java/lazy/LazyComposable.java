package lazy;

import app.core.o2_2;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.pagination.m_2;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import e0.s2_2;

import app.ui2.n7_2;
import app.ui2.o1_2;
import app.ui2.p5_2;
import app.ui2.w3_2;
import app.ui2.x4_2;

import java.util.List;

import app.graphics.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One Function2 serves several composables: mode 0 LazyColumn, 1 LazyRow, 2 MultiViewContent, 3
 * ElevatedCard, 4 TriStateCheckbox, 5 DatePicker, 6 DateRangePicker, any other OutlinedIconButton.
 * The seven Object slots and flag mean different things per mode. Each constructor fixes a slot
 * layout and invoke casts every slot back, so pairing a mode with another constructor's layout
 * throws ClassCastException.
 */
public final class LazyComposable implements Function2 {
    /**
     * first holds the Modifier in every layout except mode 2, where it holds the item list.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    public final Object sixth;
    public final Object seventh;

    public final int changed;
    public final int changed1;
    public final int mode;

    /**
     * Always mode 4. Case 4 reads this layout, with the two h_2 values in fourth and fifth and
     * matchCache in seventh.
     */
    public LazyComposable(
        n3.a_2 value,
        Function0 onValueChange,
        m2.h_2 interactionSource,
        m2.h_2 indication,
        Modifier modifier,
        boolean enabled,
        CheckboxColors colors,
        m_2 matchCache,
        int changed,
        int changed1) {
        this.mode = 4;
        this.second = value;
        this.third = onValueChange;
        this.fourth = interactionSource;
        this.fifth = indication;
        this.first = modifier;
        this.flag = enabled;
        this.sixth = colors;
        this.seventh = matchCache;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Always mode 2; searchContent goes into seventh, not third, and case 2 reads it from there.
     */
    public LazyComposable(
            List items,
            String title,
            boolean isFormView,
            Function0 onToggleView,
            Function1 searchContent,
            Function0 onAddNew,
            Function0 onTableBack,
            Function0 onFormBack,
            int changed,
            int changed1) {
        this.mode = 2;
        first = items;
        second = title;                  // String
        flag = isFormView;                  // boolean
        third = onToggleView;               // Function0
        seventh = searchContent;
        fourth = onAddNew;                  // Function0
        fifth = onTableBack;                // Function0
        sixth = onFormBack;                 // Function0
        this.changed = changed;             // int
        this.changed1 = changed1;           // int
    }

    /**
     * mode comes from the caller and must be 0 or 1; these slots match only the LazyColumn and
     * LazyRow cases.
     */
    public LazyComposable(
            Modifier modifier,
            StateSource state,
            s2_2 contentPadding,
            boolean reverseLayout,
            Object arrangement,
            Object alignment,
            o2_2 flingBehavior,
            Function1 content,
            int changed,
            int changed1,
            int mode) {
        this.mode = mode;
        this.first = modifier;
        this.second = state;
        this.third = contentPadding;
        this.flag = reverseLayout;
        this.fourth = arrangement;
        this.fifth = alignment;
        this.sixth = flingBehavior;
        this.seventh = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * mode must be 3 or a value outside 0–6. colors and border are Object because case 3 casts
     * them to o1_2 and CardElevation, while the default case casts them to n7_2 and w.f0_2.
     * content must also be a Function3 for mode 3, or a Function2 otherwise.
     */
    public LazyComposable(
            Function0 onClick,
            Modifier modifier,
            boolean enabled,
            v0_2 shape,
            Object colors,
            Object border,
            m_2 matchCache,
            sd.e_2 content,
            int changed,
            int changed1,
            int mode) {
        this.mode = mode;
        this.second = onClick;
        this.first = modifier;
        this.flag = enabled;
        this.third = shape;
        this.fourth = colors;
        this.fifth = border;
        this.sixth = matchCache;
        this.seventh = content;
        this.changed = changed;
        this.changed1 = changed1;

    }

    /**
     * mode must be 5 or 6; selectableDates is Object because case 5 casts it to x4_2 and case 6
     * casts it to p5_2.
     */
    public LazyComposable(
        Object selectableDates,
        Modifier modifier,
        w3_2 dateFormatter,
        DatePickerColors colors,
        Function2 dayContent,
        Function2 yearContent,
        boolean showModePicker,
        i2.x_2 windowInsets,
        int changed,
        int changed1,
        int mode) {
        this.mode = mode;
        this.second = selectableDates;
        this.first = modifier;
        this.third = dateFormatter;
        this.fourth = colors;
        this.fifth = dayContent;
        this.sixth = yearContent;
        this.flag = showModePicker;
        this.seventh = windowInsets;
        this.changed = changed;
        this.changed1 = changed1;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Modifier modifier = (Modifier)this.first; 
                StateSource state = (StateSource)this.second;   
                s2_2 contentPadding = (s2_2)this.third;   
                boolean reverseLayout = this.flag;  
                e0.l arrangement = (e0.l)this.fourth;   
                d2.e_2 alignment = (d2.e_2)this.fifth;          
                o2_2 flingBehavior = (o2_2)this.sixth;  
                Function1 content = (Function1)this.seventh;  
                
                Composer composer = (Composer)p1;         
                // Bit 0 of the stored changed mask is set on every call; the field itself is not
                // modified.
                int changed = o1.p_2.p(this.changed | 0x1); 
                
                // Unlike LazyListComposable, this call passes no userScrollEnabled or overscroll
                // effect.
                LazyDslKt.LazyColumn(
                    modifier,
                    state,
                    contentPadding,
                    reverseLayout,
                    arrangement,
                    alignment, flingBehavior,
                    content,
                    composer,
                    changed,
                    this.changed1
                );
                // Each case breaks so that no composable runs twice.
                break;
            }
            case 1: {
                Modifier modifier1 = (Modifier)this.first; 
                StateSource state1 = (StateSource)this.second;   
                s2_2 contentPadding1 = (s2_2)this.third;   
                boolean reverseLayout1 = this.flag;  
                e0.j_2 arrangement1 = (e0.j_2)this.fourth;   
                d2.f_2 alignment1 = (d2.f_2)this.fifth;          
                o2_2 flingBehavior1 = (o2_2)this.sixth;  
                Function1 content1 = (Function1)this.seventh;      
                
                Composer composer1 = (Composer)p1;         
                int changed1 = o1.p_2.p(this.changed | 0x1);
                
                LazyDslKt.LazyRow(
                    modifier1,
                    state1,
                    contentPadding1,
                    reverseLayout1,
                    arrangement1,
                    alignment1, flingBehavior1, content1,
                    composer1,
                    changed1,
                    this.changed1
                );
                break;
            }
            case 2: {
                List items = (List)this.first;      
                String title = (String)this.second;  
                boolean isFormView = this.flag;       
                Function0 onToggleView = (Function0)this.third;       
                Function1 searchContent = (Function1)this.seventh;   
                Function0 onAddNew = (Function0)this.fourth;       
                Function0 onTableBack = (Function0)this.fifth;      
                Function0 onFormBack = (Function0)this.sixth;       
                
                Composer composer2 = (Composer)p1;         
                
                // Here changed is passed as stored, without bit 0 set or o1.p_2.p applied.
                MultiViewScreenKt.MultiViewContent(
                    items,
                    title,
                    isFormView,
                    onToggleView,
                    searchContent,
                    onAddNew,
                    onTableBack,
                    onFormBack,
                    composer2,
                    this.changed,
                    this.changed1);
                break;
            }
            case 3: {
                Function0 onClick = (Function0)this.second;     
                Modifier modifier2 = (Modifier)this.first;        
                boolean enabled = this.flag;          
                v0_2 shape = (v0_2)this.third;        
                o1_2 colors = (o1_2)this.fourth;        
                // The fifth slot, named border in the constructor, is read here as the card
                // elevation.
                CardElevation border = (CardElevation)this.fifth;          
                m_2 indication1 = (m_2)this.sixth;      
                Function3 content1 = (Function3)this.seventh;   
        
                Composer composer3 = (Composer)p1;         
                int changed3 = o1.p_2.p(this.changed | 0x1);
                
                CardKt.ElevatedCard(
                    onClick,
                    modifier2,
                    enabled,
                    shape,
                    colors,
                    border,
                    indication1,
                    content1,
                    composer3,
                    changed3,
                    this.changed1);
                break;
            }
            case 4: {
                n3.a_2 value = (n3.a_2)this.second;            
                Function0 onValueChange = (Function0)this.third;        
                m2.h_2 interactionSource = (m2.h_2)this.fourth;       
                m2.h_2 indication = (m2.h_2)this.fifth;             
                Modifier modifier3 = (Modifier)this.first;                   
                boolean enabled1 = this.flag;                    
                CheckboxColors colors1 = (CheckboxColors)this.sixth;  
                // In this layout the m_2 value sits in seventh, not in sixth as in mode 3 and the
                // default case.
                m_2 indication2 = (m_2)this.seventh;  
                
                Composer composer4 = (Composer)p1;         
                int changed4 = o1.p_2.p(this.changed | 0x1);
                
                CheckboxKt.TriStateCheckbox(
                    value,
                    onValueChange,
                    interactionSource,
                    indication,
                    modifier3,
                    enabled1,
                    colors1,
                    indication2,
                    composer4,
                    changed4,
                    this.changed1);
                break;
            }
            case 5: {
                x4_2 state2          = (x4_2)this.second;             
                Modifier modifier4          = (Modifier)this.first;                    
                w3_2 dateFormatter          = (w3_2)this.third;               
                DatePickerColors colors2    = (DatePickerColors)this.fourth;   
                Function2 dayContent     = (Function2)this.fifth;           
                Function2 yearContent    = (Function2)this.sixth;           
                boolean showModePicker   = this.flag;                      
                i2.x_2 windowInsets        = (i2.x_2)this.seventh;            
        
                Composer composer5 = (Composer)p1;             
                int changed5 = o1.p_2.p(this.changed | 0x1);
        
                DatePickerKt.DatePicker(
                    state2, modifier4, dateFormatter, colors2, dayContent, yearContent, showModePicker, windowInsets,
                    composer5,
                    changed5,
                    this.changed1);
                break;
            }
            case 6: {
                p5_2 state4          = (p5_2)this.second;              
                Modifier modifier6          = (Modifier)this.first;                    
                w3_2 dateFormatter          = (w3_2)this.third;               
                DatePickerColors colors4    = (DatePickerColors)this.fourth;    
                Function2 dayContent     = (Function2)this.fifth;          
                Function2 yearContent    = (Function2)this.sixth;           
                boolean showModePicker   = this.flag;                     
                i2.x_2 windowInsets        = (i2.x_2)this.seventh;        
        
                Composer composer7 = (Composer)p1;            
                int changed7 = o1.p_2.p(this.changed | 0x1);
        
                DateRangePickerKt.DateRangePicker(
                    state4, modifier6, dateFormatter, colors4, dayContent, yearContent, showModePicker, windowInsets,
                    composer7,
                    changed7,
                    this.changed1);
                break;
            }
            // Reached for every mode outside 0–6, including negative ones; only the constructor
            // taking onClick first matches this layout.
            default:
                IconButtonKt.OutlinedIconButton(
                    (Function0)this.second,     
                    (Modifier)this.first,        
                    this.flag,          
                    (v0_2)this.third,        
                    (n7_2)this.fourth,        
                    (w.f0_2)this.fifth,          
                    (m_2)this.sixth,      
                    (Function2)this.seventh,   
                    
                    (Composer)p1,         
                    o1.p_2.p(this.changed | 0x1), 
                    this.changed1);
        }   
        // p2 is never read, and every mode returns Unit.
        return Unit.INSTANCE;
    }
}
