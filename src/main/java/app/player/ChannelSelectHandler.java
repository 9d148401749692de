/*
 * Handles a channel picked by index. A restricted channel is only handed to onPlayChannel. Any
 * other channel is saved as the last selection, becomes both the selected and the previous index,
 * is marked as loading with the picker and menu closed, and is then reported to onChannelChanged.
 */
package app.player;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;


import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class ChannelSelectHandler implements Function1 {
    public final List channels;
    public final Set restrictedCodes;
    public final Function1 onPlayChannel;
    public final MutableState showMenu;
    public final MutableState showPicker;
    public final Context context;
    public final MutableIntState previousIndex;
    public final MutableIntState selectedIndex;
    public final MutableState loading;
    public final Function1 onChannelChanged;

    /**
     * Arguments are stored in a different order from the field declarations. The first int state
     * fills selectedIndex and the second fills previousIndex. The three plain states fill loading,
     * showPicker and showMenu, in that order.
     */
    public ChannelSelectHandler(List list, Set set, Function1 function1, Context context, Function1 function12, MutableIntState mutableIntState, MutableIntState mutableIntState2, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23) {
        this.channels = list;
        this.restrictedCodes = set;
        this.onPlayChannel = function1;
        this.context = context;
        this.onChannelChanged = function12;
        this.selectedIndex = mutableIntState;
        this.previousIndex = mutableIntState2;
        this.loading = mutableState2;
        this.showPicker = mutableState22;
        this.showMenu = mutableState23;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        // getOrNull returns null for a negative or too-large index, so index 5 in a 3-item list
        // takes neither branch and only returns Unit.
        Channel channel = (Channel) kotlin.collections.CollectionsKt.getOrNull(this.channels, intValue);
        // Restricted channels skip every state change below, so the current selection, loading
        // flag and open menus stay as they were.
        if (channel != null && VideoPlayerScreenKt.isRestricted(channel, this.restrictedCodes)) {
            Function1 function1 = this.onPlayChannel;
            if (function1 != null) {
                function1.invoke(channel);
            }
        } else if (channel != null) {
            String code = channel.getCode();
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(code, "channelCode");
            // Mode 0 opens a private preferences file, and apply writes to disk asynchronously
            // after updating the in-memory copy.
            context.getSharedPreferences("SlingAppPrefs", 0).edit().putString("last_selected_channel_code", code).apply();
            ((MutableIntState) this.selectedIndex).setIntValue(intValue);
            ((MutableIntState) this.previousIndex).setIntValue(intValue);
            // Loading is set before the picker and menu close and before onChannelChanged runs, so
            // the callback already sees the new index with loading true.
            Boolean trueValue = Boolean.TRUE;
            this.loading.setValue(trueValue);
            Boolean falseValue = Boolean.FALSE;
            this.showPicker.setValue(falseValue);
            this.showMenu.setValue(falseValue);
            Function1 function12 = this.onChannelChanged;
            if (function12 != null) {
                function12.invoke(channel);
            }
        }
        return Unit.INSTANCE;
    }
}
