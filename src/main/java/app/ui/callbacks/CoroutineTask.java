/*
 * Runs one of seven coroutine bodies, chosen by kind 0 to 6, from one SuspendLambda whose Object
 * fields hold each body's captures under different types. invoke never runs the instance it is
 * called on. It calls create to copy the captures into a fresh instance and then runs
 * invokeSuspend on that copy once. The bodies log game-finder state, pass optional strings with
 * preference keys, request logo images, sync the selected channel, turn epoch millis into a text
 * value, react to a growing query and call re.a0_2.v twice.
 */
package app.ui.callbacks;

import android.content.Context;
import android.util.Log;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.multiview.ImageLoadTarget;
import app.ui.multiview.ImageRequestTracker;
import app.ui.multiview.MatchInfo;
import app.ui.multiview.MultiViewTile;
import app.ui.multiview.MultiViewUiState;
import app.ui.multiview.TeamLogoMapper;
import app.prefs.PreferenceKeys;
import app.sports3.SiteChannel;
import app.sports.SportsSitesUiState;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/** Suspend lambdas of several screens; {@code kind} selects the body that runs. */
public final class CoroutineTask extends SuspendLambda implements Function2 {

    /**
     * Fixed per instance and copied by create. invoke, create and invokeSuspend all switch on it,
     * so each kind must be handled consistently in all three.
     */
    public final int kind;

    /**
     * Untyped capture slots. Each kind casts first to fourth to its own types, and the
     * constructors fill them in different orders, so the mapping must be read per constructor.
     */
    public final Object first;

    /**
     * Not final, because for kinds 1, 5 and 6 create assigns the coroutine's first argument here
     * after construction. Kinds 0, 2, 3 and 4 receive their list or Long here from the constructor
     * instead.
     */
    public Object receiver;

    public final Object second;

    public final Object fourth;

    public final Object third;

    /**
     * Kind 2 constructor. The sites state goes to third and the multi-view state to fourth,
     * matching the casts in invokeSuspend.
     */
    public CoroutineTask(Context context, List matches, List extraUrls, State multiViewState, State sitesState, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.first = context;
        this.receiver = matches;
        this.second = extraUrls;
        this.fourth = multiViewState;
        this.third = sitesState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 5 discard invokeSuspend's result and return Unit. Only the default case
        // returns it, which for kind 6 is the result of its last re.a0_2.v call.
        switch (this.kind) {
            case 0: {
                CoroutineTask task = (CoroutineTask) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineTask task = (CoroutineTask) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineTask task = (CoroutineTask) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                CoroutineTask task = (CoroutineTask) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                CoroutineTask task = (CoroutineTask) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                CoroutineTask task = (CoroutineTask) create(obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((CoroutineTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new CoroutineTask((List) this.receiver, (MutableState) this.first, (MutableState) this.second, (State) this.fourth, (MutableState) this.third, continuation, 0);
            case 1: {
                CoroutineTask task = new CoroutineTask((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, continuation, 1);
                task.receiver = value;
                return task;
            }
            case 2:
                return new CoroutineTask((Context) this.first, (List) this.receiver, (List) this.second, (State) this.fourth, (State) this.third, continuation);
            case 3:
                return new CoroutineTask((List) this.receiver, (MutableState) this.first, (MutableState) this.second, (MutableIntState) this.fourth, (MutableState) this.third, continuation, 3);
            case 4:
                // Kind 4 keeps the Long in receiver, so the millis survive the copy. A null Long
                // is passed through and handled in the body.
                return new CoroutineTask((Long) this.receiver, (l1.b0_2) this.second, (l1.k0_2) this.third, (Locale) this.fourth, (MutableState) this.first, continuation);
            case 5: {
                CoroutineTask task = new CoroutineTask((Ref.IntRef) this.first, (j1.ue_2) this.second, (CoroutineScope) this.third, (State) this.fourth, continuation, 5);
                task.receiver = value;
                return task;
            }
            default: {
                CoroutineTask task = new CoroutineTask((l0.h_2) this.first, (d3.f1_2) this.second, (d3.g0_2) this.third, (a0.k0_2) this.fourth, continuation, 6);
                task.receiver = value;
                return task;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Used only by kind 0, as its tally of live matches.
        int kind = this.kind;
        int count = 0;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                State sitesState = (State) fourth;
                // Rethrows if obj carries a failure. From invoke, obj is always Unit.
                ResultKt.throwOnFailure(obj);
                StringBuilder builder = new StringBuilder("[State] subMenu=")
                        .append((SubMenu) ((MutableState) first).getValue()).append(" filter=")
                        .append((String) ((MutableState) second).getValue()).append(" liveGamesCount=");
                List matches = (List) this.receiver;
                StringBuilder liveBuilder = builder.append(matches.size()).append(" live=");
                // The overflow check fires only if the count wraps past Integer.MAX_VALUE. Three
                // matches of which two are live log liveGamesCount=3 live=2.
                if (!matches.isEmpty()) {
                    Iterator iterator = matches.iterator();
                    while (iterator.hasNext()) {
                        if (((MatchInfo) iterator.next()).isLive && ++count < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                Log.d("GameFinderUI",
                        liveBuilder.append(count).append(" aggregatedMatches=").append(((SportsSitesUiState) sitesState.getValue()).aggregatedMatches.size())
                        .append(" espnMatches=").append(((List) ((MutableState) third).getValue()).size()).append(" sites=")
                        .append(((SportsSitesUiState) sitesState.getValue()).sites.size()).toString());
                return unit;
            }
            case 1: {
                m5.b_2 preferences = (m5.b_2) this.receiver;
                ResultKt.throwOnFailure(obj);
                String primary = (String) first;
                // Only non-null strings reach preferences.c, each with its own key. A null string
                // skips its key entirely.
                if (primary != null) {
                    preferences.c(PreferenceKeys.PRIMARY_KEY, primary);
                }
                String secondary = (String) second;
                if (secondary != null) {
                    preferences.c(PreferenceKeys.SECONDARY_KEY, secondary);
                }
                String tertiary = (String) third;
                if (tertiary != null) {
                    preferences.c(PreferenceKeys.TERTIARY_KEY, tertiary);
                }
                String quaternary = (String) fourth;
                if (quaternary != null) {
                    preferences.c(PreferenceKeys.QUATERNARY_KEY, quaternary);
                }
                return unit;
            }
            case 2: {
                // Preloads remote logo images that have no mapped logo and were not requested yet.
                ResultKt.throwOnFailure(obj);
                List matches = (List) this.receiver;
                List extraUrls = (List) second;
                State multiViewState = (State) fourth;
                State sitesState = (State) third;
                // Gathers candidate URLs in a fixed order: the home and away logos of each tile,
                // then those of each match, then each site channel's logo, then extraUrls. Nulls
                // may be added here and are dropped below.
                List urlBuilder = CollectionsKt.createListBuilder();
                Iterator tileIterator = ((List) ((MultiViewUiState) multiViewState.getValue()).tiles).iterator();
                while (tileIterator.hasNext()) {
                    MultiViewTile tile = (MultiViewTile) tileIterator.next();
                    urlBuilder.add(tile.homeLogoUrl);
                    urlBuilder.add(tile.awayLogoUrl);
                }
                Iterator matchIterator = matches.iterator();
                while (matchIterator.hasNext()) {
                    MatchInfo matchInfo = (MatchInfo) matchIterator.next();
                    urlBuilder.add(matchInfo.homeLogoUrl);
                    urlBuilder.add(matchInfo.awayLogoUrl);
                }
                Iterator channelIterator = ((SportsSitesUiState) sitesState.getValue()).channels.iterator();
                while (channelIterator.hasNext()) {
                    urlBuilder.add(((SiteChannel) channelIterator.next()).logoUrl);
                }
                urlBuilder.addAll(extraUrls);
                List urls = CollectionsKt.build(urlBuilder);
                ConcurrentHashMap.KeySetView pendingKeys = ImageRequestTracker.pendingKeys;
                Context context = (Context) first;
                y6.f_2 imageLoader = y6.a_2.a(context);
                ListIterator urlIterator = urls.listIterator(0);
                while (true) {
                    if (!urlIterator.hasNext()) {
                        return unit;
                    }
                    String url = (String) urlIterator.next();
                    if (url != null) {
                        // A blank URL is treated like null and skipped.
                        if (StringsKt.isBlank(url)) {
                            url = null;
                        }
                        // Skips URLs that TeamLogoMapper maps to a logo path and URLs already
                        // completed. pendingKeys.add tests and claims the URL in one atomic step,
                        // so a URL already in pendingKeys is not requested again.
                        if (url == null || TeamLogoMapper.toLogoPath(url) != null || ImageRequestTracker.completedKeys.contains(url) || !ImageRequestTracker.pendingKeys.add(url)) {
                            continue;
                        }
                        j7.h_2 requestBuilder = new j7.h_2(context);
                        requestBuilder.c = url;
                        // All three cache-policy fields are set to ENABLED. The target receives
                        // the URL as both of its first two arguments.
                        requestBuilder.d(96, 96);
                        j7.b_2 cachePolicy = j7.b_2.ENABLED;
                        requestBuilder.q = cachePolicy;
                        requestBuilder.p = cachePolicy;
                        requestBuilder.r = cachePolicy;
                        requestBuilder.d = new ImageLoadTarget(url, url, 0);
                        requestBuilder.c();
                        j7.j_2 request = requestBuilder.a();
                        ((y6.j_2) imageLoader).b(request);
                    }
                }
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                // The selected channel is updated only when the player is ready and the channel
                // list is hidden. Otherwise third keeps its value.
                if (VideoPlayerScreenKt.isVlcReady((MutableState) first) && !VideoPlayerScreenKt.isChannelListVisible((MutableState) second)) {
                    List channels = (List) this.receiver;
                    // The channel comes from td.m_2.V, given the index held in fourth and the
                    // list. A null result also leaves third unchanged.
                    Channel channel = (Channel) td.m_2.V(((MutableIntState) fourth).getIntValue(), channels);
                    if (channel != null) {
                        ((MutableState) third).setValue(channel);
                    }
                }
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                Number millis = (Long) this.receiver;
                // A null Long leaves the text state untouched.
                if (millis != null) {
                    l1.b0_2 calendarModel = (l1.b0_2) second;
                    l1.k0_2 dateFormat = (l1.k0_2) third;
                    Locale locale = (Locale) fourth;
                    MutableState textState = (MutableState) first;
                    String formatted = calendarModel.a(millis.longValue(), dateFormat.c, locale);
                    // An empty string picks a fixed value from o3.p0_2 as the third argument.
                    // Otherwise o3.f0_2.b gets the string length twice, so a ten-character result
                    // passes 10 and 10.
                    t3.y_2 textValue = new t3.y_2(formatted, 4,
                            formatted.length() == 0 ? o3.p0_2.b : o3.f0_2.b(formatted.length(), formatted.length()));
                    e0.u2_2 dateInputField = DateInputKt.a;
                    textState.setValue(textValue);
                }
                return unit;
            }
            case 5: {
                j1.ue_2 searchState = (j1.ue_2) second;
                ResultKt.throwOnFailure(obj);
                int length = ((CharSequence) this.receiver).length();
                Ref.IntRef previousLength = (Ref.IntRef) first;
                // Acts only when the query grew since the last run, and previousLength is updated
                // afterwards in every case. Going from 2 to 3 characters can trigger the call,
                // while deleting from 3 to 1 only records 1.
                if (length > previousLength.element) {
                    State expandedState = (State) fourth;
                    SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
                    // Requires the expanded state to be true and SearchBarKt.i to be false for
                    // searchState. Only then is a j1.jd over searchState passed to re.a0_2.v with
                    // the scope from third.
                    if ((Boolean) expandedState.getValue() && !SearchBarKt.i(searchState)) {
                        re.a0_2.v((CoroutineScope) third, null, null, new j1.jd(searchState, null, 3), 3);
                    }
                }
                previousLength.element = length;
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // Both calls share the receiver scope and the holder from first. The first call
                // also gets second and third, and the second call gets fourth.
                CoroutineScope scope = (CoroutineScope) this.receiver;
                l0.h_2 holder;
                re.a0_2.v(scope, null, null, new e.k(holder = (l0.h_2) first, (d3.f1_2) second, (d3.g0_2) third, null, 12), 3);
                return re.a0_2.v(scope, null, null, new e3.p3_2(holder, (a0.k0_2) fourth, null, 19), 3);
            }
        }
    }

    /**
     * Kind 4 constructor. The millis go to receiver and the text state to first.
     */
    public CoroutineTask(Long millis, l1.b0_2 calendarModel, l1.k0_2 dateFormat, Locale locale, MutableState textState, Continuation continuation) {
        super(2, continuation);
        this.kind = 4;
        this.receiver = millis;
        this.second = calendarModel;
        this.third = dateFormat;
        this.fourth = locale;
        this.first = textState;
    }

    /**
     * Used for kinds 1, 5 and 6, whose receiver stays null until create sets it.
     */
    public CoroutineTask(Object first, Object second, Object third, Object fourth, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Used for kinds 0 and 3, which keep a list in receiver.
     */
    public CoroutineTask(List list, MutableState first, MutableState second, State fourth, MutableState third, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.receiver = list;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }
}
