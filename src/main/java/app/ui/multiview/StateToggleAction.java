/*
 * Runs one of many small Compose MutableState writes or reads, chosen by an integer action id, so
 * a single Function0 class backs callbacks across several screens. Most ids write a constant (0,
 * true, false, an empty string, a ContentMode or Unit) or flip a Boolean, either directly or
 * through screen helpers such as isExpanded, and return Unit. Id 21 and higher ids instead return
 * the state's LayoutCoordinates or List value, while 22 sets true and returns true. What invoke
 * yields therefore depends on the id the instance was built with.
 */
package app.ui.multiview;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.player.ContentMode;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;
import com.zalvatia.focustv.ui.screens.LoginScreenKt;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateToggleAction implements Function0 {
    public final int actionId;
    public final MutableState state;

    public StateToggleAction(MutableState mutableState, int actionId) {
        this.actionId = actionId;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.actionId) {
            case 0:
                // Autoboxed to Integer 0; this is the only id that writes a number.
                mutableState.setValue(0);
                return unit;
            case 1:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue("");
                return unit;
            case 4:
                // Reads and casts the current value, so the state must already hold a non-null
                // Boolean. A null throws NullPointerException on unboxing, and another type throws
                // ClassCastException. Ids 8 and 17 repeat this flip.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                // Flips through MultiViewScreenKt.isExpanded rather than a direct cast. Id 7 does
                // the same, ids 12 and 13 do it with isPanelVisible, and id 9 with
                // isPasswordVisible.
                mutableState.setValue(Boolean.valueOf(!MultiViewScreenKt.isExpanded(mutableState)));
                return unit;
            case 7:
                mutableState.setValue(Boolean.valueOf(!MultiViewScreenKt.isExpanded(mutableState)));
                return unit;
            case 8:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 9:
                mutableState.setValue(Boolean.valueOf(!LoginScreenKt.isPasswordVisible(mutableState)));
                return unit;
            case 10: {
                Set keys = SportsSitesScreenKt.sportKeys;
                mutableState.setValue(ContentMode.MATCHES);
                return unit;
            }
            case 11: {
                Set keys = SportsSitesScreenKt.sportKeys;
                mutableState.setValue(ContentMode.CHANNELS);
                return unit;
            }
            case 12:
                mutableState.setValue(Boolean.valueOf(!VideoPlayerScreenKt.isPanelVisible(mutableState)));
                return unit;
            case 13:
                mutableState.setValue(Boolean.valueOf(!VideoPlayerScreenKt.isPanelVisible(mutableState)));
                return unit;
            case 14:
                // Cycles the layout string: "2x1" becomes "2x2", and anything else becomes "2x1",
                // including "2x2", null or an unknown string. areEqual lets a null value through
                // without throwing.
                mutableState.setValue(Intrinsics.areEqual((String) mutableState.getValue(), "2x1") ? "2x2" : "2x1");
                return unit;
            case 15:
                // Hides through a helper setter instead of setValue; id 16 does the same with
                // setInfoVisible.
                VideoPlayerScreenKt.setSettingsVisible(mutableState, false);
                return unit;
            case 16:
                VideoPlayerScreenKt.setInfoVisible(mutableState, false);
                return unit;
            case 17: {
                float datePickerDimension = 48.0f; // material3 DatePickerKt's private RecommendedSizeForAccessibility
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            }
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 20:
                // Stores Unit.INSTANCE, the same object every time, as the new value.
                mutableState.setValue(unit);
                return unit;
            case 21: {
                float tooltipDimension = 4.0f; // material3 TooltipKt's private SpacingBetweenTooltipAndAnchor
                // Returns the stored LayoutCoordinates without a null check, so callers may
                // receive null; unlike 24, 25 and the default, nothing is thrown.
                return (LayoutCoordinates) mutableState.getValue();
            }
            case 22: {
                float railDimension = 16.0f; // material3 WideNavigationRailKt's private WNRItemNoLabelIndicatorPadding
                Boolean shown = Boolean.TRUE;
                mutableState.setValue(shown);
                // Returns the Boolean TRUE it wrote rather than Unit.
                return shown;
            }
            case 23:
                // A null state yields null. Otherwise the value is cast to List and returned, and
                // it may itself be null.
                if (mutableState != null) {
                    return (List) mutableState.getValue();
                }
                return null;
            case 24:
                // Ids 24, 25 and every unmatched id, negatives included, require a non-null
                // LayoutCoordinates. A null value throws IllegalStateException with "Required
                // value was null.", and the throw below it is never reached.
                LayoutCoordinates layoutValue = (LayoutCoordinates) mutableState.getValue();
                if (layoutValue != null) {
                    return layoutValue;
                }
                InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
            case 25:
                LayoutCoordinates layoutValue2 = (LayoutCoordinates) mutableState.getValue();
                if (layoutValue2 != null) {
                    return layoutValue2;
                }
                InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
            default:
                LayoutCoordinates layoutValue3 = (LayoutCoordinates) mutableState.getValue();
                if (layoutValue3 != null) {
                    return layoutValue3;
                }
                InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                throw new KotlinNothingValueException();
        }
    }
}
