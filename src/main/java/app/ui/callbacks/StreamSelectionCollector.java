/*
 * Coroutine body that, when resumed, may replace the current selection through a callback. Which
 * rule applies is set by which constructor built it. Kind 0 moves a "LIVE_NOW" selection to "ALL"
 * when none of the matches is live. Kind 1 picks the first league's id when the selected id is
 * blank. Neither branch suspends, so a run does its one check and returns.
 */
package app.ui.callbacks;

import app.player.League;
import app.ui.multiview.MatchInfo;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class StreamSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final String $selectedId;
    public final List $streams;
    public final Function1 $onSelect;

    /**
     * Passing the String before the List creates kind 0. The other constructor takes the List
     * first and creates kind 1.
     */
    public StreamSelectionCollector(String str, List list, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.$selectedId = str;
        this.$streams = list;
        this.$onSelect = function1;
    }

    /**
     * Here the List comes before the String, and this is how the two rules are told apart.
     */
    public StreamSelectionCollector(List list, String str, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.$streams = list;
        this.$selectedId = str;
        this.$onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call builds a new instance bound to the given continuation and runs it with Unit as
        // the resume value, so the captured values are never changed.
        return ((StreamSelectionCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Each kind calls back into its own constructor, so the copy keeps the same rule
                // and captured values.
                return new StreamSelectionCollector(this.$selectedId, this.$streams, this.$onSelect, continuation);
            default:
                return new StreamSelectionCollector(this.$streams, this.$selectedId, this.$onSelect, continuation);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // A failure passed in as the resume value is rethrown before any check runs.
                    ResultKt.throwOnFailure(obj);
                    // Nothing happens unless "LIVE_NOW" is selected and there is at least one
                    // match.
                    if (Intrinsics.areEqual(this.$selectedId, "LIVE_NOW") && !this.$streams.isEmpty()) {
                        List list = this.$streams;
                        boolean z = true;
                        if (list == null || !list.isEmpty()) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                // The search stops at the first live match. For example, with
                                // three matches where only the second is live, z becomes false and
                                // the selection is left as it is.
                                if (((MatchInfo) it.next()).isLive) {
                                    z = false;
                                    break;
                                }
                            }
                        }
                        // For example, with three matches and none of them live, z stays true and
                        // the selection changes to "ALL".
                        if (z) {
                            this.$onSelect.invoke("ALL");
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultKt.throwOnFailure(obj);
                    // A selection that is not blank is left alone. An empty stream list is checked
                    // first, so first() is never called on an empty list.
                    if (!this.$streams.isEmpty() && StringsKt.isBlank(this.$selectedId)) {
                        // For example, with leagues A and B and a blank selection, A's leagueId is
                        // selected.
                        this.$onSelect.invoke(((League) CollectionsKt.first(this.$streams)).leagueId);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
