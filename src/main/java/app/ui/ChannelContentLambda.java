/*
 * Builds Compose UI for a TV channel list and its related controls as one two-argument function,
 * where kind picks which piece is emitted when a composer and its change bits are passed to
 * invoke. Kind 1 lays out a channel row from a Channel, an Android Context and an optional
 * GuideProgram. Kinds 2 and 5 give content an animated color and a typography style. Kinds 3 and 4
 * delegate to NavigationItemKt.f. Kind 0 and any other kind draw a text field border or container.
 * The constructor used decides which of the three Object fields holds which value, so a kind must
 * be paired with matching arguments.
 */
package app.ui;

import android.content.Context;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zalvatia.focustv.data.model.Channel;

import guide.GuideProgram;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChannelContentLambda implements Function2 {

    /**
     * Branch selector read by invoke: 0 through 5 each have a case, and every other value falls
     * into the default material3 container branch. The third and fourth constructors fix it at 3
     * and 4; the first two store the kind they are given.
     */
    public final int kind;
    /**
     * content, context and extra are cast differently per kind. For 0 and default they are the
     * interaction source, colors and shape. For 1 they are the Channel, Context and GuideProgram.
     * For 2 and 5 they are the color holder, AnimationSpec and content lambda. Kind 3 holds the
     * colors, label lambda and style state; kind 4 holds the text style, colors and label.
     */
    public final Object content;
    public final boolean focused;
    /**
     * Kind 1 shows a lock icon from this flag when not focused. Kinds 2 and 5 use it to pick the
     * color, and kinds 3 and 4 pass it on as the enabled-style argument of NavigationItemKt.f.
     */
    public final boolean locked;
    public final Object context;
    public final Object extra;

    // The case run by invoke is chosen by kind
    public ChannelContentLambda(boolean focused, boolean locked, Object content, Object context, Object extra, int kind) {
        this.kind = kind;
        this.focused = focused;
        this.locked = locked;
        this.content = content;
        this.context = context;
        this.extra = extra;
    }

    // Content with an animated content color
    public ChannelContentLambda(Object content, boolean focused, boolean locked, AnimationSpec context, Function2 extra, int kind) {
        this.kind = kind;
        this.content = content;
        this.focused = focused;
        this.locked = locked;
        this.context = context;
        this.extra = extra;
    }

    // Navigation item whose text style is read from a state
    public ChannelContentLambda(boolean focused, j1.ya_2 content, boolean locked, Function2 context, o1.x2_2 extra) {
        this.kind = 3;
        this.focused = focused;
        this.content = content;
        this.locked = locked;
        this.context = context;
        this.extra = extra;
    }

    // Navigation item with a fixed text style
    public ChannelContentLambda(boolean focused, TextStyle content, j1.ya_2 context, boolean locked, Function2 extra) {
        this.kind = 4;
        this.focused = focused;
        this.content = content;
        this.context = context;
        this.locked = locked;
        this.extra = extra;
    }

    /**
     * p1 must be the ComposerImpl and p2 a Number carrying change bits. Each branch either emits
     * its UI or calls f0, and every branch returns Unit.INSTANCE, so callers never get any other
     * result.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        boolean locked = this.locked;
        boolean focused = this.focused;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object context = this.context;
        Object content = this.content;
        // Kept false so the conditional shouldRun expressions in kinds 2 to 5 give the same result
        // as the plain comparison in kinds 0 and 1.
        boolean defaultFlag = false;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Number) p2).intValue();
                    // Only the two low change bits are tested: changed = 6 gives 6 & 3 = 2 and
                    // shouldRun false, while changed = 1 gives 1 and shouldRun true. The lowest
                    // bit is passed separately to c0.
                    boolean shouldRun = (changed & 3) != 2;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(changed & 1, shouldRun)) {
                        TextFieldDefaults defaults = TextFieldDefaults.INSTANCE;
                        InteractionSource interactionSource = (InteractionSource) content;
                        TextFieldColors colors = (TextFieldColors) context;
                        Shape shape = (Shape) extra;
                        // Passes focused and locked straight through as the first two flags of the
                        // border box, with 0 for both float arguments, along with the fixed flag
                        // values 12582912 and 96.
                        defaults.BorderBox_nbWgWpA(this.focused, this.locked, interactionSource, colors, shape, 0.0F, 0.0F,
                                impl, 12582912, 96);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Number) p2).intValue();
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(forceFlag, shouldRun)) {
                        Modifier.Companion modifier = Modifier.Companion;
                        // The outer row fills with the fraction 1.0 passed to e0.g3.f, then takes
                        // the value 10 through e0.b_2.w. Its children are spaced by 12 and use the
                        // centerVertically alignment.
                        Modifier rowModifier = e0.b_2.w(e0.g3.f(modifier, 1.0F), 10);
                        d2.k centerVertically = d2.d_2.w;
                        e0.k rowSpacing = e0.m_2.h(12);
                        // These casts assume the first constructor was called with a Channel, a
                        // Context and a GuideProgram (which may be null) in that order. Another
                        // type there throws ClassCastException when the row is composed.
                        Channel channel = (Channel) content;
                        Context androidContext = (Context) context;
                        GuideProgram program = (GuideProgram) extra;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, centerVertically, impl, 54);
                        // Each layout node reads its composite key hash and locals before it is
                        // emitted, so the values are taken at the node's own position in the
                        // composition.
                        int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(impl, 0));
                        CompositionLocalMap rowLocals = impl.o();
                        Modifier rowMaterialized = d2.a_2.c(impl, rowModifier);
                        d3.h_2.a.getClass();
                        d3.f_2 nodeFactory = d3.g_2.b;
                        // When S is set a new node is built from nodeFactory through n; otherwise
                        // B0 is called. The column, title row and badge below repeat this same
                        // branch.
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        d3.e_2 setMeasurePolicy = d3.g_2.f;
                        // The node is set up in a fixed order: measure policy, composition locals,
                        // key hash, then the materialized modifier. Every nested layout in this
                        // case repeats that order with the same setter objects.
                        o1.p_2.n(impl, rowPolicy, setMeasurePolicy);
                        d3.e_2 setLocals = d3.g_2.e;
                        o1.p_2.n(impl, rowLocals, setLocals);
                        Integer rowKeyHashBoxed = rowKeyHash;
                        d3.e_2 setKeyHash = d3.g_2.g;
                        o1.p_2.h(impl, rowKeyHashBoxed, setKeyHash);
                        d3.d_2 applyKeyHash = d3.g_2.h;
                        o1.p_2.l(impl, applyKeyHash);
                        d3.e_2 setModifier = d3.g_2.d;
                        o1.p_2.n(impl, rowMaterialized, setModifier);
                        // The channel logo sits in a surface with shape value 8, a fixed
                        // background color and a 0.5 border. The surface is given the dimensions
                        // 52 and 34 through e0.g3.s.
                        n0.h_2 logoShape = n0.i_2.b(8);
                        long logoBackground = k2.c0_2.e(4278322711L);
                        BorderStroke logoBorder = w.p_2.a(k2.c0_2.e(4281549141L), (float) 0.5);
                        // ChannelLogoLambda receives the channel, the value 8 and the Android
                        // context. rememberComposableLambda keeps it under the fixed key
                        // -1546959064.
                        SurfaceKt.Surface_T9BRK9s(e0.g3.s(modifier, 52, 34), logoShape, logoBackground, 0L, 0.0F, 0.0F,
                                logoBorder,
                                ComposableLambdaKt.rememberComposableLambda(-1546959064, true,
                                new ChannelLogoLambda(channel, 8, androidContext), impl, 54), impl, 14156166, 56);
                        if (!(1.0F > 0.0)) {
                            f0.a_2.a("invalid weight; must be greater than zero");
                        }
                        // Weight 1.0 with fill true lets the text column take the row space left
                        // after the logo and the trailing status element.
                        e0.j2_2 weight = new e0.j2_2(1.0F, true);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(e0.m_2.c, d2.d_2.y, impl, 0);
                        int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(impl, 0));
                        CompositionLocalMap columnLocals = impl.o();
                        Modifier columnMaterialized = d2.a_2.c(impl, weight);
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, columnPolicy, setMeasurePolicy);
                        o1.p_2.n(impl, columnLocals, setLocals);
                        r0.c_2.t(columnKeyHash, impl, setKeyHash, impl, applyKeyHash);
                        o1.p_2.n(impl, columnMaterialized, setModifier);
                        // Holds 6 for the spacing in the title row. The same value is reused as
                        // the corner size of the PLAYING badge shape.
                        float titleSpacing = 6;
                        MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(e0.m_2.h(titleSpacing), centerVertically,
                                impl, 54);
                        int titleRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(impl, 0));
                        CompositionLocalMap titleRowLocals = impl.o();
                        Modifier titleRowMaterialized = d2.a_2.c(impl, modifier);
                        impl.r0();
                        if (impl.S) {
                            impl.n(nodeFactory);
                        } else {
                            impl.B0();
                        }
                        o1.p_2.n(impl, titleRowPolicy, setMeasurePolicy);
                        o1.p_2.n(impl, titleRowLocals, setLocals);
                        r0.c_2.t(titleRowKeyHash, impl, setKeyHash, impl, applyKeyHash);
                        o1.p_2.n(impl, titleRowMaterialized, setModifier);
                        // The title color switches to a fixed constant while focused and uses
                        // k2.t_2.f otherwise. The size 13.5 goes through tf.g_2.A, and the title
                        // is capped at 2 in the max-lines position.
                        TextKt.Text_Nvy7gAk(channel.getTitle(), null, focused ? k2.c0_2.e(4278630100L) : k2.t_2.f, null,
                                tf.g_2.A(13.5), null, s3.l.r, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                                impl, 1597440, 24960, 241578);
                        // The call sign is shown in parentheses only when oe.r_2.j0 returns false
                        // for it. The two n0 keys keep the shown and hidden groups apart.
                        if (!oe.r_2.j0(channel.getCallSign())) {
                            impl.n0(-1749283935);
                            TextKt.Text_Nvy7gAk("(" + channel.getCallSign() + ")", null, k2.c0_2.e(4287931320L), null,
                                    tf.g_2.B(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    impl, 24960, 0, 262122);
                        } else {
                            impl.n0(-1901603365);
                        }
                        impl.u(false);
                        impl.u(true);
                        // Prefer the program's category, then its genre, then the channel's genre
                        String category;
                        // Example: a program whose category is null and genre is "News" shows
                        // "News". With no program, or a program lacking both values, the channel's
                        // genre is used.
                        if (program == null || (category = program.category) == null) {
                            if (program != null) {
                                category = program.genre;
                            } else {
                                category = null;
                            }
                            if (category == null) {
                                category = channel.getGenre();
                            }
                        }
                        // The category line is skipped when oe.r_2.j0 returns true or the text is
                        // exactly "Uncategorized", so that label never appears. The comparison is
                        // case-sensitive.
                        if (!oe.r_2.j0(category) && !category.equals("Uncategorized")) {
                            impl.n0(1259997922);
                            TextKt.Text_Nvy7gAk(category, null,
                                    focused ? k2.c0_2.e(4293060848L) : k2.c0_2.e(4287931320L), null,
                                    tf.g_2.A(11.5), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                                    impl, 24576, 24960, 241642);
                        } else {
                            impl.n0(1107007807);
                        }
                        impl.u(false);
                        impl.u(true);
                        // Only one status element follows the column. Focus wins over the lock, so
                        // a focused locked channel shows the PLAYING badge and not the lock icon.
                        if (focused) {
                            impl.n0(-841258350);
                            k2.t_2[] gradientColors = new k2.t_2[2];
                            long gradientStart = k2.c0_2.e(4278630100L);
                            gradientColors[0] = new k2.t_2(gradientStart);
                            long gradientEnd = k2.c0_2.e(4282090230L);
                            gradientColors[1] = new k2.t_2(gradientEnd);
                            // The badge background is a two-stop gradient from the focused title
                            // color to a second constant, clipped to a shape of corner value 6. It
                            // then takes the values 7 and 3 through e0.b_2.x.
                            Modifier badgeModifier = e0.b_2.x(w.p_2.c(modifier,
                                    qb.f_2.j(td.l.x(gradientColors), 0.0F, 0.0F, 14), n0.i_2.b(titleSpacing), 4),
                                    7, 3);
                            MeasurePolicy badgePolicy = BoxKt.c(d2.d_2.m, false);
                            int badgeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(impl, 0));
                            CompositionLocalMap badgeLocals = impl.o();
                            Modifier badgeMaterialized = d2.a_2.c(impl, badgeModifier);
                            impl.r0();
                            if (impl.S) {
                                impl.n(nodeFactory);
                            } else {
                                impl.B0();
                            }
                            o1.p_2.n(impl, badgePolicy, setMeasurePolicy);
                            o1.p_2.n(impl, badgeLocals, setLocals);
                            r0.c_2.t(badgeKeyHash, impl, setKeyHash, impl, applyKeyHash);
                            o1.p_2.n(impl, badgeMaterialized, setModifier);
                            TextKt.Text_Nvy7gAk("PLAYING", null, k2.t_2.b, null, tf.g_2.B(10), null, s3.l.s, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, null, impl, 1597830, 0, 262058);
                            impl.u(true);
                            impl.u(false);
                        } else if (locked) {
                            impl.n0(-840106948);
                            // The lock icon uses size 16 and the content description "Locked", so
                            // accessibility services announce the state.
                            ImageVector lockIcon = ie.a_2.q();
                            long lockTint = k2.c0_2.e(4294286859L);
                            IconKt.Icon_ww6aTOc(lockIcon, "Locked", e0.g3.q(modifier, 16), lockTint, impl, 3504, 0);
                            impl.u(false);
                        } else {
                            impl.n0(-839679148);
                            // Neither focused nor locked: a select icon of size 18, described as
                            // "Select".
                            ImageVector selectIcon = tf.g_2.r();
                            long selectTint = k2.c0_2.e(4282865001L);
                            IconKt.Icon_ww6aTOc(selectIcon, "Select", e0.g3.q(modifier, 18), selectTint, impl, 3504, 0);
                            impl.u(false);
                        }
                        impl.u(true);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Number) p2).intValue();
                    // Unlike kind 5, the typography value here comes from n1.v0_2.k, and the
                    // colors are read from j1.z9_2.
                    boolean shouldRun = (changed & 3) != 2 ? true : defaultFlag;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(forceFlag, shouldRun)) {
                        TextStyle textStyle = TypographyKt.getValue(n1.v0_2.k, impl, 6);
                        j1.z9_2 itemColors = (j1.z9_2) content;
                        // Color choice: when locked is false the g color is used; when locked is
                        // true, b if focused, else e. Each change is animated with the stored
                        // AnimationSpec, and the resulting color and style are provided around the
                        // extra content lambda.
                        ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(((k2.t_2) SingleValueAnimationKt.animateColorAsState_euL9pac(!locked
                                ? itemColors.g : focused ? itemColors.b : itemColors.e, (AnimationSpec) context, null,
                                null, impl, 0, 12).getValue()).a, textStyle,
                                (Function2) extra, impl, 0);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Number) p2).intValue();
                    boolean shouldRun = (changed & 3) != 2 ? true : defaultFlag;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(forceFlag, shouldRun)) {
                        // The text style is read from the state each time this branch runs, not
                        // captured at construction like in kind 4.
                        o1.x2_2 styleState = (o1.x2_2) extra;
                        float itemSize = NavigationItemKt.a;
                        TextStyle textStyle = (TextStyle) styleState.getValue();
                        j1.ya_2 itemColors = (j1.ya_2) content;
                        boolean itemEnabled = this.locked;
                        Function2 label = (Function2) context;
                        NavigationItemKt.f(this.focused, textStyle, itemColors, itemEnabled, label, impl);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Number) p2).intValue();
                    boolean shouldRun = (changed & 3) != 2 ? true : defaultFlag;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(forceFlag, shouldRun)) {
                        // The fourth constructor stores style, colors and label in content,
                        // context and extra. That is a different order from kind 3, so the casts
                        // differ even though both call NavigationItemKt.f the same way.
                        TextStyle textStyle = (TextStyle) content;
                        j1.ya_2 itemColors = (j1.ya_2) context;
                        boolean itemEnabled = this.locked;
                        Function2 label = (Function2) extra;
                        NavigationItemKt.f(this.focused, textStyle, itemColors, itemEnabled, label, impl);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Number) p2).intValue();
                    boolean shouldRun = (changed & 3) != 2 ? true : defaultFlag;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(forceFlag, shouldRun)) {
                        // Same color animation as kind 2, but with the n1.d1_2.d typography value
                        // and j1.gb colors.
                        TextStyle textStyle = TypographyKt.getValue(n1.d1_2.d, impl, 6);
                        j1.gb itemColors = (j1.gb) content;
                        ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(((k2.t_2) SingleValueAnimationKt.animateColorAsState_euL9pac(!locked
                                ? itemColors.g : focused ? itemColors.b : itemColors.e, (AnimationSpec) context, null,
                                null, impl, 0, 12).getValue()).a, textStyle,
                                (Function2) extra, impl, 0);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changed = ((Number) p2).intValue();
                    boolean shouldRun = (changed & 3) != 2 ? true : defaultFlag;
                    int forceFlag = changed & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.c0(forceFlag, shouldRun)) {
                        // Reached for any kind outside 0 to 5. Unlike kind 0, it uses the
                        // material3 TextFieldDefaults, where container and indicator are drawn
                        // together.
                        androidx.compose.material3.TextFieldDefaults defaults = androidx.compose.material3.TextFieldDefaults.INSTANCE;
                        InteractionSource interactionSource = (InteractionSource) content;
                        androidx.compose.material3.TextFieldColors colors = (androidx.compose.material3.TextFieldColors) context;
                        Shape shape = (Shape) extra;
                        // The e and d values are passed in the focused and unfocused indicator
                        // thickness positions of Container_4EFweAY, with an unmodified
                        // Modifier.Companion.
                        float focusedThickness = androidx.compose.material3.TextFieldDefaults.e;
                        float unfocusedThickness = androidx.compose.material3.TextFieldDefaults.d;
                        defaults.Container_4EFweAY(this.focused, this.locked, interactionSource, Modifier.Companion, colors,
                                shape, focusedThickness, unfocusedThickness, impl, 114822144, 0);
                    } else {
                        impl.f0();
                    }
                    return unit;
                }
        }
    }
}
