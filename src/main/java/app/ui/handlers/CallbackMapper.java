/*
 * Adapts a single Function1 callback to the argument shape each kind expects. Some branches
 * forward the value unchanged, some convert it first, and some wrap the value and the callback
 * into a per-item handler object without calling it. kind is fixed at construction and picks the
 * branch on every invoke. Only kinds 6 to 8 check for a null callback; the other branches use it
 * without a check.
 */
package app.ui.handlers;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SliderKt;

import app.ui.PrimaryItem;
import app.ui.PrimaryItemHandler;
import app.ui.SecondaryItem;
import app.ui.SecondaryItemHandler;

import app.ui2.EntryItem;
import app.ui2.EntryItemHandler;
import app.ui2.OptionItem;
import app.ui2.OptionItemHandler;
import app.ui2.PackedRange;

import app.update2.DecoderMode;

import focus.FocusStatus;

public final class CallbackMapper implements functions.Function1 {
    public final int kind;
    public final functions.Function1 callback;

    public CallbackMapper(functions.Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object newData) {
        switch (kind) {
            case 0: {
                // The callback produces a snapshot, and its id is added to the registry's open set
                // while holding the registry lock, so reading openIds and storing the enlarged set
                // happen together; the snapshot itself is returned.
                Snapshot addCallback = (Snapshot) this.callback.invoke((SnapshotInput) newData);
                synchronized (SnapshotRegistry.LOCK) {
                    SnapshotRegistry.openIds = SnapshotRegistry.openIds.plus(addCallback.getId());
                }
                return addCallback;
            }

            case 1: {
                boolean granular = (Boolean) newData;
                this.callback.invoke(Boolean.valueOf(granular));
                return common.Unit.INSTANCE;
            }

            case 2: {
                boolean granular = (Boolean) newData;
                // Maps true to HARDWARE and false to SOFTWARE before calling back.
                this.callback.invoke(granular ? DecoderMode.HARDWARE : DecoderMode.SOFTWARE);
                return common.Unit.INSTANCE;
            }

            case 3: {
                // Returns a handler pairing this item with the callback rather than invoking the
                // callback.
                return new PrimaryItemHandler((PrimaryItem) newData, this.callback);
            }

            case 4: {
                return new SecondaryItemHandler((SecondaryItem) newData, this.callback);
            }

            case 5: {
                String it = (String) newData;
                // A null string fails here, naming "it", before the callback runs.
                intrinsics.Intrinsics.checkNotNull(it, "it");
                this.callback.invoke(it);
                return common.Unit.INSTANCE;
            }

            case 6: {
                functions.Function1 function1 = this.callback;
                Integer index = (Integer) newData;
                // The unboxing call fails on a null Integer before the callback is checked; cases
                // 7 and 8 do the same for their Boolean.
                index.intValue();
                if (function1 != null) {
                    function1.invoke(index);
                }

                return common.Unit.INSTANCE;
            }

            case 7: {
                functions.Function1 function1 = this.callback;
                Boolean after = (Boolean) newData;
                after.booleanValue();
                if (function1 != null) {
                    function1.invoke(after);
                }

                return common.Unit.INSTANCE;
            }

            case 8: {
                functions.Function1 function1 = this.callback;
                Boolean selected = (Boolean) newData;
                selected.booleanValue();
                if (function1 != null) {
                    function1.invoke(selected);
                }

                return common.Unit.INSTANCE;
            }

            case 9: {
                return new OptionItemHandler((OptionItem) newData, this.callback);
            }

            case 10: {
                SearchBarDefaults defaults = SearchBarDefaults.a;
                // Reports only gaining focus, as true; losing focus does nothing. Case 11 behaves
                // identically.
                if (((FocusStatus) newData).hasFocus()) {
                    this.callback.invoke(Boolean.TRUE);
                }

                return common.Unit.INSTANCE;
            }

            case 11: {
                SearchBarDefaults defaults = SearchBarDefaults.a;
                if (((FocusStatus) newData).hasFocus()) {
                    this.callback.invoke(Boolean.TRUE);
                }

                return common.Unit.INSTANCE;
            }

            case 12: {
                long newData2 = ((PackedRange) newData).packed;
                float f = SliderKt.a;
                // Unpacks the start and end from the packed long and passes them as a float range.
                this.callback.invoke(new ranges.FloatRange(PackedRange.start(newData2), PackedRange.end(newData2)));
                return common.Unit.INSTANCE;
            }

            case 13: {
                return new EntryItemHandler((EntryItem) newData, this.callback);
            }

            default: {
                // Unboxes the argument as a long and boxes it again, then returns the callback's
                // own result. Apart from case 0 and the handler-building cases, this is the only
                // branch that does not return Unit.
                long newData2 = (long) newData;
                return this.callback.invoke(Long.valueOf(newData2));
            }
        }
    }
}
