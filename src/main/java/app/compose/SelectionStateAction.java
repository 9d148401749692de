/*
 * Three callbacks over a text selection controller, chosen by kind. Kind 0 turns a layout's
 * coordinates into the visible rectangle of the current selection. It maps the selection ends to
 * transformed offsets, takes both handle positions and both cursor tops in root coordinates,
 * builds a bounding box and clips it against the given coordinates. Kind 1 ignores the effect
 * scope and returns a ChangeHandler bound to the controller; any other kind refreshes the toolbar
 * and returns Unit. Every read of the layout holder goes back to the controller, so nulls are
 * checked at each step.
 */
package app.compose;

import functions.Function1;
import stdlib.Unit;

public final class SelectionStateAction implements Function1 {
    public final int kind;
    public final TextSelectionController manager;

    public SelectionStateAction(TextSelectionController manager,
                                int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                layout.LayoutCoordinates layoutCoordinates = (layout.LayoutCoordinates) obj;
                TextSelectionController selectionManager = this.manager;
                textfield.TextLayoutResultHolder textLayoutResultHolder = selectionManager.layoutState;
                geometry.SelectionBounds selectionBounds = geometry.SelectionBounds.ZERO;
                // With no layout holder, or a stale one, the bounds stay SelectionBounds.ZERO.
                if (textLayoutResultHolder != null) {
                    if (textLayoutResultHolder.isStale) {
                        textLayoutResultHolder = null;
                    }
                    if (textLayoutResultHolder != null) {
                        textinput.TextOffsetMapper mapper = selectionManager.offsetMapping;
                        // The selection start is in the high 32 bits and the end in the low 32
                        // bits; both go through offsetMapping before use.
                        long packedSelection = selectionManager.currentValue().selection;
                        int i = text.TextRangeUtils.ZERO;
                        int transformedMin = mapper.toTransformed((int) (packedSelection >> 32));
                        int transformedMax = selectionManager.offsetMapping.toTransformed((int) (selectionManager.currentValue().selection & 4294967295L));

                        textfield.TextLayoutResultHolder textLayoutResultHolder2 = selectionManager.layoutState;
                        // A packed offset of 0 is the point (0, 0), and it stays so when the
                        // holder has no coordinates.
                        long startOffset = 0;
                        if (textLayoutResultHolder2 != null) {
                            layout.LayoutCoordinates coordinates = textLayoutResultHolder2.coordinates();
                            if (coordinates != null) {
                                startOffset = coordinates.localToRoot(selectionManager.handlePosition(true));
                            }
                        }
                        long endOffset = 0;

                        textfield.TextLayoutResultHolder textLayoutResultHolder3 = selectionManager.layoutState;
                        if (textLayoutResultHolder3 != null) {
                            layout.LayoutCoordinates coordinates2 = textLayoutResultHolder3.coordinates();
                            if (coordinates2 != null) {
                                endOffset = coordinates2.localToRoot(selectionManager.handlePosition(false));
                            }
                        }

                        // Top edges of the selection start and end, mapped to root coordinates
                        textfield.TextLayoutResultHolder textLayoutResultHolder4 = selectionManager.layoutState;
                        float f = 0.0f;
                        if (textLayoutResultHolder4 != null) {
                            layout.LayoutCoordinates coordinates3 = textLayoutResultHolder4.coordinates();
                            if (coordinates3 != null) {
                                // Layout info and density come from the first, non-stale holder,
                                // while coordinates are fetched afresh from the controller each
                                // time.
                                textfield.TextLayoutInfo textLayoutInfo = textLayoutResultHolder.layoutInfo();
                                float startTop = 0.0f;
                                if (textLayoutInfo != null) {
                                    startTop = textLayoutInfo.layoutResult.cursorRect(transformedMin).top;
                                }
                                // Packs x = 0 into the high 32 bits and the top into the low 32
                                // bits, then reads back only the low half, which is the y after
                                // mapping to root.
                                long j = coordinates3.localToRoot((((long) Float.floatToRawIntBits(startTop)) & 4294967295L) | (((long) Float.floatToRawIntBits(0.0f)) << 32));
                                f = Float.intBitsToFloat((int) (j & 4294967295L));
                            }
                        }

                        float endTop = 0.0f;
                        textfield.TextLayoutResultHolder endHolder = selectionManager.layoutState;
                        if (endHolder != null) {
                            layout.LayoutCoordinates coordinates4 = endHolder.coordinates();
                            if (coordinates4 != null) {
                                textfield.TextLayoutInfo textLayoutInfo2 = textLayoutResultHolder.layoutInfo();
                                float endY = 0.0f;
                                if (textLayoutInfo2 != null) {
                                    endY = textLayoutInfo2.layoutResult.cursorRect(transformedMax).top;
                                }
                                long j2 = coordinates4.localToRoot((((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(endY)) & 4294967295L));
                                endTop = Float.intBitsToFloat((int) (j2 & 4294967295L));
                            }
                        }

                        // The box spans the handles horizontally, starts at the smaller of the two
                        // cursor tops, and ends 25 density units below the lower handle; e.g.
                        // handles at (10, 40) and (90, 60), tops 20 and 44 and density 2 give (10,
                        // 20, 90, 110).
                        selectionBounds = new geometry.SelectionBounds(
                                Math.min(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (endOffset >> 32))),
                                Math.min(f, endTop),
                                Math.max(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (endOffset >> 32))),
                                Math.max(Float.intBitsToFloat((int) (startOffset & 4294967295L)), Float.intBitsToFloat((int) (endOffset & 4294967295L))) + (textLayoutResultHolder.delegate.density.value() * 25)
                        );
                    }
                }

                // There is no staleness check here: a stale holder with coordinates still yields
                // visibleBounds of ZERO, and only a missing holder or missing coordinates gives
                // null.
                textfield.TextLayoutResultHolder textLayoutResultHolder5 = selectionManager.layoutState;
                if (textLayoutResultHolder5 != null) {
                    layout.LayoutCoordinates coordinates5 = textLayoutResultHolder5.coordinates();
                    if (coordinates5 != null) {
                        return selection.SelectionBoundsUtils.visibleBounds(selectionBounds, coordinates5, layoutCoordinates);
                    }
                }
                return null;
            }
            case 1: {
                runtime.EffectScope effectScope = (runtime.EffectScope) obj;
                TextSelectionController selectionManager2 = this.manager;
                return new ChangeHandler(
                        24,
                        selectionManager2);
            }
            default: {
                geometry.ColorOps position = (geometry.ColorOps) obj;
                TextSelectionController selectionManager3 = this.manager;
                // The position argument is ignored; only the toolbar is refreshed.
                selectionManager3.refreshToolbar();
                return Unit.INSTANCE;
            }
        }
    }
}
