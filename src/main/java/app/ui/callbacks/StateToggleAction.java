/*
 * Two zero-argument actions share this class, selected by caseIndex. Case 0 flips a Boolean state.
 * When the state turns on while the stream list is empty, case 0 also hands a StreamSuspendBlock
 * to re.a0_2.v along with the captured coroutine scope. Any other index refreshes the fields of a
 * z1.a_2 entry. If the entry's registry or key changed and it holds a handle, that path calls m()
 * on the handle, clears r and then calls c() on the entry.
 */
package app.ui.callbacks;

import ge.k;

import java.util.List;

import app.sports2.LiveSportsViewModel;
import app.ui.multiview.MatchInfo;
import app.core.StreamSuspendBlock;

import z1.f_2;
import z1.j_2;

public final class StateToggleAction implements fe.a_2 {

    public final int caseIndex;


    /**
     * The field names fit case 0 only; in case 1 these slots hold the entry, the key object, the
     * registry, the string key, the value and the inputs array.
     */
    public final Object owner;
    public final Object toggleState;
    public final Object listState;
    public final Object query;
    public final Object extra;
    public final Object args;

    public StateToggleAction(
            z1.a_2 saveableEntry,
            j_2 saveableKey,
            f_2 saveableRegistry,
            String key,
            Object value,
            Object[] inputs
    ) {
        this.caseIndex = 1;
        this.owner = saveableEntry;
        this.toggleState = saveableKey;
        this.listState = saveableRegistry;
        this.query = key;
        this.extra = value;
        this.args = inputs;
    }

    public StateToggleAction(
            re.y_2 coroutineScope,
            o1.z0_2 toggleState,
            o1.z0_2 listState,
            LiveSportsViewModel liveSportsViewModel,
            MatchInfo matchInfo,
            o1.z0_2 queryState
    ) {
        this.caseIndex = 0;
        this.owner = coroutineScope;
        this.toggleState = toggleState;
        this.listState = listState;
        this.extra = liveSportsViewModel;
        this.args = matchInfo;
        this.query = queryState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                re.y_2 coroutineScope = (re.y_2) owner;
                o1.z0_2 toggle = (o1.z0_2) toggleState;
                o1.z0_2 streams = (o1.z0_2) listState;
                LiveSportsViewModel liveSportsViewModel = (LiveSportsViewModel) extra;
                MatchInfo matchInfo = (MatchInfo) args;
                o1.z0_2 queryState = (o1.z0_2) query;
                if (!((Boolean) toggle.getValue()).booleanValue()) {
                    toggle.setValue(Boolean.TRUE);
                    // The list is checked only when turning on, so a non-empty list skips the
                    // block; turning off never starts one.
                    if (((List) streams.getValue()).isEmpty()) {
                        re.a0_2.v(coroutineScope, null, null, new StreamSuspendBlock(liveSportsViewModel, matchInfo, queryState, streams, null, 3), 3);
                    }
                } else {
                    toggle.setValue(Boolean.FALSE);
                }
                break;
            default:
                z1.a_2 saveableEntry = (z1.a_2) owner;
                j_2 saveableKey = (j_2) toggleState;
                f_2 saveableRegistry = (f_2) listState;
                String key = (String) query;

                Object[] inputs = (Object[]) args;

                boolean shouldReset = false;

                // The registry is compared by reference and the key with k.b; either mismatch
                // marks the entry for reset.
                if (saveableEntry.n != saveableRegistry) {
                    saveableEntry.n = saveableRegistry;
                    shouldReset = true;
                }

                if (!k.b(saveableEntry.o, key)) {
                    saveableEntry.o = key;
                    shouldReset = true;
                }

                // These three fields are overwritten on every call, even when nothing else
                // changed.
                saveableEntry.m = saveableKey;
                saveableEntry.p = extra;
                saveableEntry.q = inputs;

                z1.e_2 handle = saveableEntry.r;

                // Without a handle, nothing is released, though n and o are still updated. With
                // one, m() runs before r is cleared and c() is called.
                if (handle != null && shouldReset) {
                    ((o3.k0_2) handle).m();
                    saveableEntry.r = null;
                    saveableEntry.c();
                }
                break;
        }

        return sd.a0_2.a;
    }
}
