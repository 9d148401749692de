/*
 * Holds the arguments for one of two composable bodies and forwards them to a top-level function,
 * along with the scope, composer and changed value passed to c. Mode 0 goes to
 * ChannelSwitcherKt.channelTabContent and mode 1 goes to
 * VideoPlayerScreenKt.playerControlsContent. Each constructor fixes the mode and fills the six
 * untyped slots in the order the matching case casts them, so the stored types and the casts must
 * stay in step.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import fe.f_2;

import j7.j_2;

/**
 * Composable content lambda shared by two call sites; {@link #mode}
 * selects which body runs.
 */
public final class ChannelLambda implements f_2 {
    /**
     * Set only by the two constructors, to 0 or 1, so the default branch runs only for mode 1.
     */
    public final int mode;
    public final Channel channel;
    /**
     * In mode 0, first and second hold j_2 items and third to sixth hold strings. In mode 1, first
     * to fourth hold o1.z0_2 values, fifth holds an fe.a_2 and sixth an fe.c_2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public ChannelLambda(Channel channel, o1.z0_2 first, o1.z0_2 second, o1.z0_2 third, o1.z0_2 fourth,
                         fe.a_2 fifth, fe.c_2 sixth) {
        mode = 1;
        this.channel = channel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                j_2 firstItem = (j_2) first;
                String firstText = (String) third;
                String secondText = (String) fourth;
                String thirdText = (String) fifth;
                j_2 secondItem = (j_2) second;
                String fourthText = (String) sixth;
                e0.b0_2 scope = (e0.b0_2) scopeArg;
                o1.l composer = (o1.l) composerArg;
                // Unboxing throws if the third argument is null or not an Integer.
                int changed = (Integer) changedArg;
                return ChannelSwitcherKt.channelTabContent(firstItem, firstText, secondText, thirdText,
                        secondItem, channel, fourthText, scope, composer, changed);
            }
            default: {
                o1.z0_2 firstState = (o1.z0_2) first;
                o1.z0_2 secondState = (o1.z0_2) second;
                o1.z0_2 thirdState = (o1.z0_2) third;
                o1.z0_2 fourthState = (o1.z0_2) fourth;
                fe.a_2 onAction = (fe.a_2) fifth;
                fe.c_2 onSelect = (fe.c_2) sixth;
                // The scope arrives as t.y_2 here but as e0.b0_2 in mode 0, so each caller must
                // pass the scope type of its own mode.
                t.y_2 scope = (t.y_2) scopeArg;
                o1.l composer = (o1.l) composerArg;
                int changed = (Integer) changedArg;
                return VideoPlayerScreenKt.playerControlsContent(channel, firstState, secondState, thirdState,
                        fourthState, onAction, onSelect, scope, composer, changed);
            }
        }
    }

    /**
     * Parameters follow the argument order of channelTabContent rather than the field order:
     * second is the fifth parameter, and the strings fill third, fourth, fifth and sixth.
     */
    public ChannelLambda(j_2 first, String third, String fourth, String fifth, j_2 second, Channel channel,
                         String sixth) {
        mode = 0;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.channel = channel;
        this.sixth = sixth;
    }
}
