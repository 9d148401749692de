/*
 * Defers one Compose composable call, packed as a Function2 that is later invoked with the
 * Composer as its first argument. A constructor stores the arguments in eight generic slots, two
 * int masks and a mode. invoke switches on mode, casts the slots back and calls LazyColumn (0),
 * LazyRow (1), MultiViewContent (2), ElevatedCard (3), TriStateCheckbox (4), DatePicker (5),
 * DateRangePicker (6) or, for any other mode, OutlinedIconButton. Each constructor fills the slots
 * in the layout its modes read. A mode used with another constructor's layout throws
 * ClassCastException at invoke time once a cast meets the wrong type.
 */
package lazy;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LazyComposable implements Function2 {
    /**
     * Holds the Modifier in every layout except mode 2, where it holds the item List.
     */
    public final Object first;
    /**
     * Holds the checkbox state, title, LazyListState, onClick or picker state, depending on the
     * constructor used.
     */
    public final Object second;
    /**
     * Holds onValueChange, onTogglePause, contentPadding, Shape or DatePickerFormatter, depending
     * on the constructor.
     */
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The one boolean argument of each call: enabled, isPaused, reverseLayout or showModePicker.
     */
    public final boolean flag;
    /**
     * Holds colors, onExit, flingBehavior, the interaction source or yearContent, depending on the
     * constructor.
     */
    public final Object sixth;
    /**
     * Holds the interaction source, onRetry, the content lambda or the FocusRequester, depending
     * on the constructor.
     */
    public final Object seventh;

    /**
     * Changed mask from the creating call, reused on every invoke.
     */
    public final int changed;
    /**
     * Second mask, passed on unchanged except in modes 0 and 1, which OR in 0x180.
     */
    public final int changed1;
    /**
     * Selects the branch in invoke; the checkbox and multi-view constructors fix it at 4 and 2,
     * and the others take it from the caller.
     */
    public final int mode;

    /**
     * Always mode 4. Case 4 reads this layout, with the two Stroke values in fourth and fifth and
     * matchCache in seventh.
     */
    public LazyComposable(
        ToggleableState value,
        Function0 onValueChange,
        Stroke interactionSource,
        Stroke indication,
        Modifier modifier,
        boolean enabled,
        CheckboxColors colors,
        MutableInteractionSource matchCache,
        int changed,
        int changed1) {
        this.mode = 4;
        this.second = value;
        this.third = onValueChange;
        this.fourth = interactionSource;
        this.fifth = indication;
        // The Modifier goes to first rather than a slot matching its parameter position, so every
        // Modifier-taking layout keeps it in first.
        this.first = modifier;
        this.flag = enabled;
        this.sixth = colors;
        this.seventh = matchCache;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Always mode 2; onRetry goes into seventh, not third, and case 2 reads it from there.
     */
    public LazyComposable(
            List items,
            String title,
            boolean isPaused,
            Function0 onTogglePause,
            Function1 onRetry,
            Function0 onChooseStream,
            Function0 onToggleQuad,
            Function0 onExit,
            int changed,
            int changed1) {
        this.mode = 2;
        first = items;
        second = title;                  // String
        flag = isPaused;                  // boolean
        third = onTogglePause;               // Function0
        seventh = onRetry;
        fourth = onChooseStream;                  // Function0
        fifth = onToggleQuad;                // Function0
        sixth = onExit;                 // Function0
        this.changed = changed;             // int
        this.changed1 = changed1;           // int
    }

    /**
     * Cases 0 and 1 read this layout. arrangement and alignment are Object because case 0 casts
     * them to Arrangement.Vertical and Alignment.Horizontal, and case 1 to Arrangement.Horizontal
     * and Alignment.Vertical.
     */
    public LazyComposable(
            Modifier modifier,
            LazyListState state,
            PaddingValues contentPadding,
            boolean reverseLayout,
            Object arrangement,
            Object alignment,
            FlingBehavior flingBehavior,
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
     * them to CardColors and CardElevation, while the default case casts them to IconButtonColors and BorderStroke.
     * content must also be a Function3 for mode 3, or a Function2 otherwise.
     */
    public LazyComposable(
            Function0 onClick,
            Modifier modifier,
            boolean enabled,
            Shape shape,
            Object colors,
            Object border,
            MutableInteractionSource matchCache,
            kotlin.Function content,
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
     * mode must be 5 or 6; selectableDates is Object because case 5 casts it to DatePickerState and case 6
     * casts it to DateRangePickerState.
     */
    public LazyComposable(
        Object selectableDates,
        Modifier modifier,
        DatePickerFormatter dateFormatter,
        DatePickerColors colors,
        Function2 dayContent,
        Function2 yearContent,
        boolean showModePicker,
        FocusRequester windowInsets,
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


    /**
     * p1 must be the Composer and p2 is never read; each branch casts the slots for its layout,
     * calls its composable once and then reaches the shared return.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Modifier modifier = (Modifier)this.first; 
                LazyListState state = (LazyListState)this.second;   
                PaddingValues contentPadding = (PaddingValues)this.third;   
                boolean reverseLayout = this.flag;  
                // fourth and fifth are read as the vertical arrangement and horizontal alignment a
                // column takes; case 1 reads the same slots with the axes swapped.
                Arrangement.Vertical arrangement = (Arrangement.Vertical)this.fourth;   
                Alignment.Horizontal alignment = (Alignment.Horizontal)this.fifth;          
                FlingBehavior flingBehavior = (FlingBehavior)this.sixth;  
                Function1 content = (Function1)this.seventh;  
                
                Composer composer = (Composer)p1;         
                // Bit 0 is forced on before updateChangedFlags, e.g. changed = 6 becomes 7.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1); 
                
                // Unlike LazyListComposable, this call leaves userScrollEnabled and the overscroll
                // effect to their defaults (default bits 7 and 8).
                LazyDslKt.LazyColumn(
                    modifier,
                    state,
                    contentPadding,
                    reverseLayout,
                    arrangement,
                    alignment, flingBehavior, true, null,
                    content,
                    composer,
                    changed,
                    this.changed1 | 0x180
                );
                break;
            }
            case 1: {
                Modifier modifier1 = (Modifier)this.first; 
                LazyListState state1 = (LazyListState)this.second;   
                PaddingValues contentPadding1 = (PaddingValues)this.third;   
                boolean reverseLayout1 = this.flag;  
                Arrangement.Horizontal arrangement1 = (Arrangement.Horizontal)this.fourth;   
                Alignment.Vertical alignment1 = (Alignment.Vertical)this.fifth;          
                FlingBehavior flingBehavior1 = (FlingBehavior)this.sixth;  
                Function1 content1 = (Function1)this.seventh;      
                
                Composer composer1 = (Composer)p1;         
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                
                // As in case 0, changed1 is ORed with 0x180 (0x80 | 0x100, bits 7 and 8), so
                // LazyRow treats userScrollEnabled and the overscroll effect as defaulted; for
                // changed1 = 0 it receives 384.
                LazyDslKt.LazyRow(
                    modifier1,
                    state1,
                    contentPadding1,
                    reverseLayout1,
                    arrangement1,
                    alignment1, flingBehavior1, true, null, content1,
                    composer1,
                    changed1,
                    this.changed1 | 0x180
                );
                break;
            }
            case 2: {
                List items = (List)this.first;      
                String title = (String)this.second;  
                boolean isPaused = this.flag;       
                Function0 onTogglePause = (Function0)this.third;       
                Function1 onRetry = (Function1)this.seventh;   
                Function0 onChooseStream = (Function0)this.fourth;       
                Function0 onToggleQuad = (Function0)this.fifth;      
                Function0 onExit = (Function0)this.sixth;       
                
                // From here on, changed1 is passed on unchanged; only modes 0 and 1 add default
                // bits to it.
                Composer composer2 = (Composer)p1;         
                
                // As in the other modes, bit 0 is set and updateChangedFlags applied to changed.
                MultiViewScreenKt.MultiViewContent(
                    items,
                    title,
                    isPaused,
                    onTogglePause,
                    onRetry,
                    onChooseStream,
                    onToggleQuad,
                    onExit,
                    composer2,
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1),
                    this.changed1);
                break;
            }
            case 3: {
                // onClick comes from second and the Modifier from first, so the first two
                // arguments swap the slot order.
                Function0 onClick = (Function0)this.second;     
                Modifier modifier2 = (Modifier)this.first;        
                boolean enabled = this.flag;          
                Shape shape = (Shape)this.third;        
                CardColors colors = (CardColors)this.fourth;        
                CardElevation border = (CardElevation)this.fifth;          
                MutableInteractionSource indication1 = (MutableInteractionSource)this.sixth;      
                Function3 content1 = (Function3)this.seventh;   
        
                Composer composer3 = (Composer)p1;         
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                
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
                // Arguments go in the order second, third, fourth, fifth, then first for the
                // Modifier, followed by flag, sixth and seventh.
                ToggleableState value = (ToggleableState)this.second;            
                Function0 onValueChange = (Function0)this.third;        
                Stroke interactionSource = (Stroke)this.fourth;       
                Stroke indication = (Stroke)this.fifth;             
                Modifier modifier3 = (Modifier)this.first;                   
                boolean enabled1 = this.flag;                    
                CheckboxColors colors1 = (CheckboxColors)this.sixth;  
                // In this layout the MutableInteractionSource value sits in seventh, not in sixth as in mode 3 and the
                // default case.
                MutableInteractionSource indication2 = (MutableInteractionSource)this.seventh;  
                
                Composer composer4 = (Composer)p1;         
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                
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
                DatePickerState state2          = (DatePickerState)this.second;             
                Modifier modifier4          = (Modifier)this.first;                    
                DatePickerFormatter dateFormatter          = (DatePickerFormatter)this.third;               
                DatePickerColors colors2    = (DatePickerColors)this.fourth;   
                Function2 dayContent     = (Function2)this.fifth;           
                Function2 yearContent    = (Function2)this.sixth;           
                boolean showModePicker   = this.flag;                      
                FocusRequester windowInsets        = (FocusRequester)this.seventh;            
        
                Composer composer5 = (Composer)p1;             
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        
                // Arguments go in the order second, first, third, fourth, fifth, sixth, flag,
                // seventh, which is the parameter order of the date-picker constructor.
                DatePickerKt.DatePicker(
                    state2, modifier4, dateFormatter, colors2, dayContent, yearContent, showModePicker, windowInsets,
                    composer5,
                    changed5,
                    this.changed1);
                break;
            }
            case 6: {
                DateRangePickerState state4          = (DateRangePickerState)this.second;              
                Modifier modifier6          = (Modifier)this.first;                    
                DatePickerFormatter dateFormatter          = (DatePickerFormatter)this.third;               
                DatePickerColors colors4    = (DatePickerColors)this.fourth;    
                Function2 dayContent     = (Function2)this.fifth;          
                Function2 yearContent    = (Function2)this.sixth;           
                boolean showModePicker   = this.flag;                     
                FocusRequester windowInsets        = (FocusRequester)this.seventh;        
        
                Composer composer7 = (Composer)p1;            
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        
                // Same slots and argument order as case 5; only the state cast and the callee
                // differ, so one constructor serves both.
                DateRangePickerKt.DateRangePicker(
                    state4, modifier6, dateFormatter, colors4, dayContent, yearContent, showModePicker, windowInsets,
                    composer7,
                    changed7,
                    this.changed1);
                break;
            }
            // Reached for any mode outside 0–6, negative ones included, and reads the same slot
            // positions as case 3.
            default:
                IconButtonKt.OutlinedIconButton(
                    (Function0)this.second,     
                    (Modifier)this.first,        
                    this.flag,          
                    (Shape)this.third,        
                    (IconButtonColors)this.fourth,        
                    (BorderStroke)this.fifth,          
                    (MutableInteractionSource)this.sixth,      
                    (Function2)this.seventh,   
                    
                    (Composer)p1,         
                    RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), 
                    this.changed1);
        }   
        // A cast that meets the wrong type throws before any composable runs; otherwise every
        // branch ends here with Unit.
        return Unit.INSTANCE;
    }
}
