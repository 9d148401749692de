/*
 * Bundles many small composable bodies in one class. The int caseIndex chosen at construction
 * picks which body invoke runs. invoke takes a composer and an int flag mask, and each branch runs
 * its body only when impl.c0 returns true for the mask's low bits; otherwise it calls impl.f0
 * instead. The bodies either build a Row or Column layout node around the stored ContentSlot or
 * call that slot directly with a fixed first argument and changed value. Case 2 nests another
 * instance of this class, with case 1, inside a text-style provider.
 */
package app.ui;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.BadgeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import base.UnitResult;
import checks.Checks;
import content.ColumnContentHelper;
import app.core.CommonUtils;
import functions.ContentSlot;
import functions.TwoArgBlock;
import layout.Arrangements;
import layout.ColumnSlots;
import layout.PaddingModifiers;
import layout.SizeModifierElement;
import layout.SizeModifiers;
import layout.SlotDefaults;
import markers.DefaultMarker;
import measure.LayoutPolicy;
import modifier.AlignmentCompanion;
import modifier.ModifierCompanion;
import modifier.ModifierMaterializer;
import modifier.UiModifier;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.ComposeNodeLayout;
import node.NodeUpdater;
import runtime.ComposerHandle;
import runtime.ComposerUtils;
import runtime.LocalValueMap;
import text.StyleSpec;

// Several composable lambda bodies in one class; caseIndex picks the body that runs.
public final class ComposeLambdaBlock implements TwoArgBlock {
   /**
    * Cases 0 to 17 have their own branches; 18, set by the marker constructor, and any other value
    * fall through to the default branch.
    */
   public final int caseIndex;
   /**
    * The slot each branch hands its content to; cases 12 and 13 check it for null, while the other
    * branches call it without a check.
    */
   public final ContentSlot con;

   public ComposeLambdaBlock(ContentSlot con, int caseIndex) {
      this.caseIndex = caseIndex;
      this.con = con;
   }

   @Override
   public Object invoke(Object p0, Object p1) {
      switch(this.caseIndex) {
      case 0: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         // Example: flags 2 gives false, while 0, 1 or 3 give true. Only bits 0 and 1 matter, so
         // flags 6 also gives false.
         boolean changedParams = (flags & 3) != 2;
         // Passed together with changedParams to impl.c0; flags 3 gives forceFlag 1 and
         // changedParams true.
         int forceFlag = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(forceFlag, changedParams)) {
            // Case 0 builds a full-width Row whose children start at the left and are centred
            // vertically.
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(ModifierCompanion.Default, 1.0F);
            LayoutPolicy policy = RowKt.rowMeasurePolicy(Arrangements.Start, AlignmentCompanion.CenterVertically, impl, 54);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
            LocalValueMap locals = impl.o();
            UiModifier materialized = ModifierMaterializer.materialize(impl, rowModifier);
            ComposeNodeLayout.Constructor.getClass();
            ComposeNodeFactory factory = ComposeNodeCompanion.factory;
            impl.r0();
            // On the impl.S path the node factory is handed to impl.n; otherwise impl.B0 runs.
            // Both paths continue with the same four setters.
            if(impl.S) {
               impl.n(factory);
            } else {
               impl.B0();
            }

            // Setters run in a fixed order: measure policy, local map, key hash, then modifier.
            ComposerUtils.set(impl, policy, ComposeNodeCompanion.setMeasurePolicy);
            ComposerUtils.set(impl, locals, ComposeNodeCompanion.setLocalMap);
            NodeUpdater keyHashSetter = ComposeNodeCompanion.setKeyHash;
            // The key hash is only written when impl.S is true or when the value impl.X returns
            // differs from it; a repeat pass with the same hash skips the write.
            if(impl.S || !Checks.areEqual(impl.X(), keyHash)) {
               CommonUtils.emitKeyed(keyHash, impl, keyHash, keyHashSetter);
            }

            ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier);
            ContentSlot content = this.con;
            SlotDefaults scope = SlotDefaults.Default;
            // Content is called with SlotDefaults.Default as its scope and a changed value of 6.
            Integer changed = Integer.valueOf(6);
            content.invoke(scope, impl, changed);
            // Cases 0 and 17 call u(true) after their content; the Column cases pass true to
            // wrapContent instead.
            impl.u(true);
         } else {
            impl.f0();
         }

         return UnitResult.INSTANCE;
      }
      // Calls the content directly with no layout node, using a changed value of 0; case 2 wraps
      // this body.
      case 1: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            ContentSlot content = this.con;
            SlotDefaults scope = SlotDefaults.Default;
            Integer changed = Integer.valueOf(0);
            content.invoke(scope, impl, changed);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      case 2: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            // Takes the typography entry k_2 and copies it with BadgeKt.c as its second argument;
            // the other arguments are zeros, nulls and a fixed mask.
            StyleSpec style = StyleSpec.copy(MaterialTheme.a.getTypography(impl, 6).k_2, 0L, BadgeKt.c, null, null, 0L, null, 0L, null, null, 16777213);
            ContentSlot content = this.con;
            // Builds a new instance of this class with case 1 and the same content, so the content
            // runs inside ProvideTextStyle with the style above.
            TextKt.ProvideTextStyle(style, ComposableLambdaKt.rememberComposableLambda(-2001396045, true, new ComposeLambdaBlock(content, 1), impl, 54), impl, 48);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      // Five indexes share one body: a Column with its children stacked from the top and centred
      // horizontally, using the default modifier.
      case 3:
      case 4:
      case 7:
      case 15:
      case 16: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            LayoutPolicy policy = ColumnKt.columnMeasurePolicy(Arrangements.Top, AlignmentCompanion.CenterHorizontally, impl, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
            LocalValueMap locals = impl.o();
            UiModifier materialized = ModifierMaterializer.materialize(impl, ModifierCompanion.Default);
            ComposeNodeLayout.Constructor.getClass();
            ComposeNodeFactory factory = ComposeNodeCompanion.factory;
            impl.r0();
            if(impl.S) {
               impl.n(factory);
            } else {
               impl.B0();
            }

            ComposerUtils.set(impl, policy, ComposeNodeCompanion.setMeasurePolicy);
            ComposerUtils.set(impl, locals, ComposeNodeCompanion.setLocalMap);
            NodeUpdater keyHashSetter = ComposeNodeCompanion.setKeyHash;
            if(impl.S || !Checks.areEqual(impl.X(), keyHash)) {
               CommonUtils.emitKeyed(keyHash, impl, keyHash, keyHashSetter);
            }

            ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier);
            ColumnSlots scope = ColumnSlots.Default;
            // The content is run through ColumnContentHelper with ColumnSlots.Default as scope,
            // changed 6 and true as the last argument.
            ColumnContentHelper.wrapContent(6, this.con, scope, impl, true);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      // Same Column as cases 3, 4, 7, 15 and 16, except that the modifier is
      // SizeModifiers.DefaultSize.
      case 5: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            SizeModifierElement sizeModifier = SizeModifiers.DefaultSize;
            LayoutPolicy policy = ColumnKt.columnMeasurePolicy(Arrangements.Top, AlignmentCompanion.CenterHorizontally, impl, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
            LocalValueMap locals = impl.o();
            UiModifier materialized = ModifierMaterializer.materialize(impl, sizeModifier);
            ComposeNodeLayout.Constructor.getClass();
            ComposeNodeFactory factory = ComposeNodeCompanion.factory;
            impl.r0();
            if(impl.S) {
               impl.n(factory);
            } else {
               impl.B0();
            }

            ComposerUtils.set(impl, policy, ComposeNodeCompanion.setMeasurePolicy);
            ComposerUtils.set(impl, locals, ComposeNodeCompanion.setLocalMap);
            NodeUpdater keyHashSetter = ComposeNodeCompanion.setKeyHash;
            if(impl.S || !Checks.areEqual(impl.X(), keyHash)) {
               CommonUtils.emitKeyed(keyHash, impl, keyHash, keyHashSetter);
            }

            ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier);
            ColumnSlots scope = ColumnSlots.Default;
            ColumnContentHelper.wrapContent(6, this.con, scope, impl, true);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      // Same body as case 1: the content is called directly with SlotDefaults.Default and changed
      // 0.
      case 6:
      case 14: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            ContentSlot content = this.con;
            SlotDefaults scope = SlotDefaults.Default;
            Integer changed = Integer.valueOf(0);
            content.invoke(scope, impl, changed);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      case 8: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            ContentSlot content = this.con;
            Integer changed = Integer.valueOf(54);
            // Here the first argument is the default modifier itself rather than a scope, and the
            // changed value is 54.
            content.invoke(ModifierCompanion.Default, impl, changed);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      case 9: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            // The content is then called with a null first argument and changed 0.
            Checks.checkNotNull(null);
            ContentSlot content = this.con;
            Integer changed = Integer.valueOf(0);
            content.invoke(null, impl, changed);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      case 10: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            // Cases 10 and 11 differ only in the Boolean given to the content: TRUE here, FALSE in
            // case 11.
            Boolean value = Boolean.TRUE;
            ContentSlot content = this.con;
            Integer changed = Integer.valueOf(6);
            content.invoke(value, impl, changed);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      case 11: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            Boolean value = Boolean.FALSE;
            ContentSlot content = this.con;
            Integer changed = Integer.valueOf(6);
            content.invoke(value, impl, changed);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      case 12: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            ContentSlot content = this.con;
            // When the content is null, n0 gets one constant and nothing else runs; otherwise n0
            // gets a different constant and the content is called with TRUE. Both paths end in
            // u(false).
            if(content == null) {
               impl.n0(431118634);
            } else {
               impl.n0(-1787208265);
               Boolean value = Boolean.TRUE;
               Integer changed = Integer.valueOf(6);
               content.invoke(value, impl, changed);
            }

            impl.u(false);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      case 13: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            ContentSlot content = this.con;
            // Mirrors case 12 with its own pair of constants, and passes FALSE instead of TRUE.
            if(content == null) {
               impl.n0(-357689013);
            } else {
               impl.n0(1373934966);
               Boolean value = Boolean.FALSE;
               Integer changed = Integer.valueOf(6);
               content.invoke(value, impl, changed);
            }

            impl.u(false);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      case 17: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            float minWidth = FloatingActionButtonKt.d;
            // A Row at least FloatingActionButtonKt.d wide, padded by FloatingActionButtonKt.c,
            // with children spread out by SpaceBetween and centred vertically.
            UiModifier rowModifier = PaddingModifiers.padding(SizeModifiers.sizeIn(ModifierCompanion.Default, minWidth, 0.0F, 0.0F, 0.0F, 14), FloatingActionButtonKt.c, 0.0F, 2);
            LayoutPolicy policy = RowKt.rowMeasurePolicy(Arrangements.SpaceBetween, AlignmentCompanion.CenterVertically, impl, 54);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(impl, 0);
            LocalValueMap locals = impl.o();
            UiModifier materialized = ModifierMaterializer.materialize(impl, rowModifier);
            ComposeNodeLayout.Constructor.getClass();
            ComposeNodeFactory factory = ComposeNodeCompanion.factory;
            impl.r0();
            if(impl.S) {
               impl.n(factory);
            } else {
               impl.B0();
            }

            ComposerUtils.set(impl, policy, ComposeNodeCompanion.setMeasurePolicy);
            ComposerUtils.set(impl, locals, ComposeNodeCompanion.setLocalMap);
            NodeUpdater keyHashSetter = ComposeNodeCompanion.setKeyHash;
            if(impl.S || !Checks.areEqual(impl.X(), keyHash)) {
               CommonUtils.emitKeyed(keyHash, impl, keyHash, keyHashSetter);
            }

            ComposerUtils.set(impl, materialized, ComposeNodeCompanion.setModifier);
            ContentSlot content = this.con;
            SlotDefaults scope = SlotDefaults.Default;
            Integer changed = Integer.valueOf(6);
            content.invoke(scope, impl, changed);
            impl.u(true);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      // Handles 18 and any other index not listed above; the body matches case 9.
      default: {
         ComposerHandle composer = (ComposerHandle)p0;
         int flags = ((Number)p1).intValue();
         ComposerImpl impl = (ComposerImpl)composer;
         if(impl.c0(flags & 1, (flags & 3) != 2)) {
            Checks.checkNotNull(null);
            ContentSlot content = this.con;
            Integer changed = Integer.valueOf(0);
            content.invoke(null, impl, changed);
            return UnitResult.INSTANCE;
         }

         impl.f0();
         return UnitResult.INSTANCE;
      }
      }
   }

   /**
    * The marker only selects this overload: the index is fixed at 18, so invoke always takes the
    * default branch.
    */
   public ComposeLambdaBlock(ContentSlot con, DefaultMarker marker) {
      this.caseIndex = 18;
      this.con = con;
   }
}
