/*
 * Wraps one badge call so it can be run again later with the arguments it was built with. Both
 * constructors store the modifier, the two colours, the content and the two int masks, and tag
 * them with a variant: the first constructor takes it from the caller, the second fixes it at 2.
 * invoke reads that variant to pick the badge function and passes the stored arguments through,
 * plus the composer that arrives as its first argument.
 */
package app.ui;

import androidx.compose.material.BadgeKt;

import base.UnitResult;
import com.zalvatia.focustv.core.design.components.FocusTvBadgesKt;
import functions.ContentSlot;
import functions.TwoArgBlock;
import modifier.UiModifier;
import runtime.ComposerHandle;
import runtime.ComposerUtils;

// Restart lambda for a badge call; variant picks which badge is drawn again.
public final class BadgeLambda implements TwoArgBlock {
   /**
    * Only 0 and 1 select a specific badge; every other value, including the 2 set by the String
    * constructor, reaches the default branch of invoke.
    */
   public final int variant;
   public final long containerColor;
   public final long contentColor;
   /**
    * Holds a ContentSlot for variants 0 and 1 and a String for the default variant; invoke casts
    * it to match, so a ContentSlot stored with a variant other than 0 or 1 throws
    * ClassCastException.
    */
   public final Object content;
   public final int changed;
   public final int default_param;
   public final UiModifier modifier;

   public BadgeLambda(UiModifier modifier, long containerColor, long contentColor, ContentSlot content, int changed, int default_param, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.content = content;
      this.changed = changed;
      this.default_param = default_param;
   }

   /**
    * Label form: the content is a String, so the variant is fixed at 2 and invoke takes its
    * default, label-drawing branch.
    */
   public BadgeLambda(UiModifier modifier, String content, long containerColor, long contentColor, int changed, int default_param) {
      this.variant = 2;
      this.modifier = modifier;
      this.content = content;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.changed = changed;
      this.default_param = default_param;
   }

   @Override // functions.TwoArgBlock
   public final Object invoke(Object p0, Object p1) {
      // Every branch ends the same way: cast the content, OR bit 0 into the stored changed mask,
      // and call one badge function with the stored fields. Variant 0 uses the
      // androidx.compose.material badge, 1 the material3 one, and anything else LiveStatusBadge
      // with a text label.
      switch(this.variant) {
         case 0: {
            ContentSlot slot = (ContentSlot)this.content;
            ComposerHandle composer = (ComposerHandle)p0;
            ((Integer)p1).intValue();
            // With a stored changed of 6 the value passed in is 7; with 0 it is 1.
            int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
            BadgeKt.Badge_eopBjH0(this.modifier, this.containerColor, this.contentColor, slot, composer, flags, this.default_param);
            break;
         }
         case 1: {
            ContentSlot slot = (ContentSlot)this.content;
            ComposerHandle composer = (ComposerHandle)p0;
            ((Integer)p1).intValue();
            int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
            androidx.compose.material3.BadgeKt.Badge_eopBjH0(this.modifier, this.containerColor, this.contentColor, slot, composer, flags, this.default_param);
            break;
         }
         default: {
            // Reached for variant 2 and any other value outside 0 and 1.
            String label = (String)this.content;
            ComposerHandle composer = (ComposerHandle)p0;
            ((Integer)p1).intValue();
            int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
            FocusTvBadgesKt.LiveStatusBadge_eaDK9VM(this.modifier, label, this.containerColor, this.contentColor, composer, flags, this.default_param);
            break;
         }
      }

      return UnitResult.INSTANCE;
   }
}
