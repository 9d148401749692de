/*
 * Bundles unrelated helpers behind one class. The int kind records which object the value field
 * holds, and most methods cast value to the type they need, so those methods only work on an
 * instance built with the matching constructor. Parsing turns SVG-style path text into path
 * command objects, reading numbers into a float array held in value and growing it as needed. The
 * animation methods compute fling positions, velocities and durations from a DecayCalculator, or
 * forward vector spring queries to a VectorSpecHolder built from one or several FloatSpring
 * objects. Other methods fetch and map a remote scoreboard through an HttpClient, turn input
 * events into pointer changes while keeping per-pointer state in a LongSparseMap across calls, and
 * complete a future with a failure. parsePathData and produceChanges mutate the object in value,
 * so calls that share one holder see each other's effects.
 */
package app.sports.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.RequestBuilder;

import animation.DecayFunction;
import animation.FloatAnimation;
import animation.FloatSpring;
import animation.ListOwner;
import animation.SpringPresets;
import animation.SpringSegment;
import animation.VectorValue;

import animspec.VectorSpecHolder;

import app.cache2.ApkInstaller;

import collections.EmptyItems;

import com.zalvatia.focustv.data.model.GameFinderImage;
import com.zalvatia.focustv.data.model.GameFinderMatch;
import com.zalvatia.focustv.data.model.GameFinderTeam;
import com.zalvatia.focustv.data.model.GameFinderTeamImages;
import com.zalvatia.focustv.data.model.GameFinderVenue;
import com.zalvatia.focustv.data.model.GameFinderVenueNames;
import com.google.android.material.behavior.SwipeDismissBehavior;

import compat.ObjectPool;

import decay.DecayCalculator;

import emoji.EmojiLoader;

import emojistate.FixedState;
import emojistate.LoadStateCallback;

import errors.ErrorReporter;

import fetch.PageFetchTask;

import fling.DecayConstants;
import fling.FlingResult;
import fling.SplineCalculator;

import format.LogFormat;

import formatting.PatternFormat;

import future.BaseFuture;
import future.FutureFailure;

import geometry.FloatPacking;

import http.ClientBuilder;
import http.HttpBody;
import http.HttpClient;
import http.HttpRequest;
import http.HttpResponse;

import inject.AnimationCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import lang.RuntimeChecks;

import layout.PositionCalculator;

import org.json.JSONArray;
import org.json.JSONObject;

import pathdata.ArcToSegment;
import pathdata.CloseCommand;
import pathdata.CubicToSegment;
import pathdata.HorizontalToSegment;
import pathdata.LineToSegment;
import pathdata.MoveToCommand;
import pathdata.PathNumberReader;
import pathdata.QuadToSegment;
import pathdata.RelativeArcToSegment;
import pathdata.RelativeCubicToSegment;
import pathdata.RelativeHorizontalToSegment;
import pathdata.RelativeLineToCommand;
import pathdata.RelativeMoveToSegment;
import pathdata.RelativeQuadToSegment;
import pathdata.RelativeSmoothCubicToSegment;
import pathdata.RelativeSmoothQuadToSegment;
import pathdata.RelativeVerticalToSegment;
import pathdata.SmoothCubicToSegment;
import pathdata.SmoothQuadToSegment;
import pathdata.VerticalToSegment;

import pointerevent.PointerEventBatch;

import pool.BufferPool;

import realtime.CancelAction;
import realtime.InputEvent;
import realtime.RealtimeHost;

import sparse.LongSparseMap;

import state.MutableObservableState;
import state.ObservableState;

import support.CancelHandler;
import support.ContextProvider;

import tasks.TimeSource;

import text.StringSearch;
import text.TextMatcher;

import touch.PointerChange;
import touch.PointerEventData;
import touch.PointerSnapshot;

import units.DisplayDensity;
import units.PackedVelocity;

import velocity.PointerVelocityTracker;

import viewaction.ValueProvider;

import viewcompat.ViewCompatHelper;

import work.ResultFuture;

/**
 * Implements several interfaces at once, but which of them is usable depends on kind, because a
 * call on a holder of another kind fails its cast of value with a ClassCastException.
 */
public final class ComponentHolder implements ValueProvider, ListOwner, AnimationCallback, DecayFunction, CancelHandler {
    /**
     * Set once by the constructor: 2 EditText bridge, 3 TextViewHelper, 6 PatternFormat, 9
     * DecayCalculator, 15 SpringSegment rows, 16 FloatSpring array, 17 single FloatSpring, 19
     * VectorSpecHolder, 20 HttpClient, 25 LongSparseMap, 27 PointerVelocityTracker. Other kinds
     * carry whatever the (int, Object) constructor was given or the int constructor's pool.
     * animationAt switches on it.
     */
    public final int kind;
    /**
     * The object the methods work on. It is not final because parsePathData swaps in a larger
     * float array, and the (int, boolean) constructor leaves it null for later assignment.
     */
    public Object value;

    /**
     * Stores any kind/value pair without checks, so the caller must pair them in a way that lets
     * the later casts succeed.
     */
    public ComponentHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    // Parses SVG path data into path command objects, using the holder's float array as argument buffer.
    public static ArrayList parsePathData(ComponentHolder holder, String pathData) {
        // Precondition: holder.value is a float[] of length at least one. It is reused across
        // commands and may be replaced by a larger array.
        ArrayList list = new ArrayList<>();
        int end = pathData.length();
        int start;
        // Trims characters that compare at or below 32 from both ends, so the range from start to
        // end covers only the content.
        for (start = 0; start < end && RuntimeChecks.compare(pathData.charAt(start), 32) <= 0; start++) {}
        for (; end > start && RuntimeChecks.compare(pathData.charAt(end - 1), 32) <= 0; end--) {}
        int count = 0;
        while (start < end) {
            int next;
            char command;
            // Skip ahead to the next command letter; 'e' belongs to number exponents.
            while (true) {
                next = start + 1;
                command = pathData.charAt(start);
                // OR-ing with 0x20 folds ASCII upper case onto lower case, so one range test
                // covers both. The product of the two differences is at most zero only when lower
                // lies between 97 and 122. For example, 'M' (77) becomes 109 and passes, while a
                // digit such as '1' stays 49 and fails.
                int lower = command | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // When no letter is found before the end, the command is marked with '\0'. The
                // outer loop then only moves start to end and stops.
                if (next >= end) {
                    command = '\0';
                    break;
                }
                start = next;
            }
            if (command != '\0') {
                int lower = command | 0x20;
                // Close commands take no numbers, so reading is skipped here and count keeps its
                // old value, which the 'z' case never reads.
                if (lower != 122) {
                    for (; next < end && RuntimeChecks.compare(pathData.charAt(next), 32) <= 0; next++) {}
                    // Only arc commands get the special handling of the flags at positions 3 and 4
                    // of each seven-number group.
                    int isArc = lower == 97 ? 1 : 0;
                    count = 0;
                    float number;
                    do {
                        long packed;
                        // count % 7 picks the slot within the current arc group. For a5 5 0 11 9
                        // 9, count 3 reads the first '1' and count 4 reads the second, even though
                        // no separator stands between them.
                        if (isArc != 0 && 3 <= count % 7 && count % 7 < 5) {
                            // Arc flags are read as single characters.
                            packed = PathNumberReader.readFloat(next, Math.min(next + 1, end), pathData);
                        } else {
                            packed = PathNumberReader.readFloat(next, end, pathData);
                        }
                        // PathNumberReader packs the resume index in the high 32 bits and the
                        // float's bits in the low 32 bits.
                        next = (int) (packed >>> 32);
                        number = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                        // NaN means no number could be read here, which ends this command's
                        // argument list.
                        if (!Float.isNaN(number)) {
                            float[] buffer = (float[]) holder.value;
                            int grown = count + 1;
                            buffer[count] = number;
                            // Keeps at least one free slot after each write. With length 4 and
                            // count 3, the value lands at index 3, grown becomes 4, and the array
                            // is copied into a new one of length 8.
                            if (grown >= buffer.length) {
                                System.arraycopy(buffer, 0, holder.value = new float[grown * 2], 0, buffer.length);
                            }
                            count = grown;
                        }
                        // Whitespace and commas between numbers are both treated as separators.
                        for (; next < end && (RuntimeChecks.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ','); next++) {}
                    } while (next < end && !Float.isNaN(number));
                }
                // Reads holder.value again, since the loop above may have replaced the array.
                float[] args = (float[]) holder.value;
                // This is the starting index for the implicit line pairs that follow the first
                // pair of M or m.
                int index = 2;
                switch (command) {
                    case 'A':
                        {
                            int last = count - 7;
                            // Nonzero flag values map to true. A trailing group of fewer than
                            // seven numbers produces nothing.
                            for (int j = 0; j <= last; j += 7) {
                                list.add(new ArcToSegment(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0F) != 0,
                                        Float.compare(args[j + 4], 0.0F) != 0, args[j + 5], args[j + 6]));
                            }
                            break;
                        }
                    case 'C':
                        {
                            int last = count - 6;
                            for (int j = 0; j <= last; j += 6) {
                                list.add(new CubicToSegment(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                            }
                            break;
                        }
                    case 'H':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new HorizontalToSegment(args[j]));
                            }
                            break;
                        }
                    case 'L':
                        {
                            // Arguments are consumed only in full groups, and trailing numbers
                            // that don't fill a group are dropped. For example, L with five
                            // numbers yields two LineToSegment objects and ignores the fifth
                            // number.
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new LineToSegment(args[j], args[j + 1]));
                            }
                            break;
                        }
                    case 'M':
                        {
                            int last = count - 2;
                            // The first pair becomes the move and each further pair an implicit
                            // line, so M 0 0 10 10 gives a MoveToCommand and then one
                            // LineToSegment. With fewer than two numbers, nothing is added.
                            if (last >= 0) {
                                list.add(new MoveToCommand(args[0], args[1]));
                                for (; index <= last; index += 2) {
                                    list.add(new LineToSegment(args[index], args[index + 1]));
                                }
                            }
                            break;
                        }
                    case 'Q':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new QuadToSegment(args[j], args[j + 1], args[j + 2], args[j + 3]));
                            }
                            break;
                        }
                    case 'S':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new SmoothCubicToSegment(args[j], args[j + 1], args[j + 2], args[j + 3]));
                            }
                            break;
                        }
                    case 'T':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new SmoothQuadToSegment(args[j], args[j + 1]));
                            }
                            break;
                        }
                    case 'V':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new VerticalToSegment(args[j]));
                            }
                            break;
                        }
                    // Both the upper- and lower-case close letters add the same single
                    // CloseCommand instance.
                    case 'Z':
                    case 'z':
                        {
                            list.add(CloseCommand.INSTANCE);
                            break;
                        }
                    case 'a':
                        {
                            int last = count - 7;
                            for (int j = 0; j <= last; j += 7) {
                                list.add(new RelativeArcToSegment(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0F) != 0,
                                        Float.compare(args[j + 4], 0.0F) != 0, args[j + 5], args[j + 6]));
                            }
                            break;
                        }
                    case 'c':
                        {
                            int last = count - 6;
                            for (int j = 0; j <= last; j += 6) {
                                list.add(new RelativeCubicToSegment(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                            }
                            break;
                        }
                    case 'h':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new RelativeHorizontalToSegment(args[j]));
                            }
                            break;
                        }
                    case 'l':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new RelativeLineToCommand(args[j], args[j + 1]));
                            }
                            break;
                        }
                    case 'm':
                        {
                            int last = count - 2;
                            // Works like the M case, except that extra pairs become
                            // RelativeLineToCommand objects.
                            if (last >= 0) {
                                list.add(new RelativeMoveToSegment(args[0], args[1]));
                                for (; index <= last; index += 2) {
                                    list.add(new RelativeLineToCommand(args[index], args[index + 1]));
                                }
                            }
                            break;
                        }
                    case 'q':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new RelativeQuadToSegment(args[j], args[j + 1], args[j + 2], args[j + 3]));
                            }
                            break;
                        }
                    case 's':
                        {
                            int last = count - 4;
                            for (int j = 0; j <= last; j += 4) {
                                list.add(new RelativeSmoothCubicToSegment(args[j], args[j + 1], args[j + 2], args[j + 3]));
                            }
                            break;
                        }
                    case 't':
                        {
                            int last = count - 2;
                            for (int j = 0; j <= last; j += 2) {
                                list.add(new RelativeSmoothQuadToSegment(args[j], args[j + 1]));
                            }
                            break;
                        }
                    case 'v':
                        {
                            int last = count - 1;
                            for (int j = 0; j <= last; j++) {
                                list.add(new RelativeVerticalToSegment(args[j]));
                            }
                            break;
                        }
                    // Letters from a to z (or A to Z) outside the handled set, such as 'b' or 'x',
                    // pass the letter test but end the parse with this exception.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + command);
                }
                start = next;
            } else {
                // Reached only when no command letter remained. Here next equals end, so the outer
                // loop exits.
                start = next;
            }
        }
        return list;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    /**
     * The vector spring queries need a kind 19 holder. They forward unchanged to the
     * VectorSpecHolder, which wraps the kind 16 or kind 17 spring holder.
     */
    @Override
    public long getDurationMs(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return ((VectorSpecHolder) this.value).getDurationMs(initialValue, targetValue, initialVelocity);
    }

    @Override
    public float getFriction() {
        return 0.0f;
    }

    @Override
    public boolean perform(View view) {
        // Needs a holder wrapping a SwipeDismissBehavior. If the behavior refuses the view,
        // nothing moves and false is returned.
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.value;
        boolean canDismiss = behavior.canSwipeDismissView(view);
        int isRtl = 0;
        if (canDismiss) {
            // Layout direction 1 is right-to-left.
            if (view.getLayoutDirection() == 1) {
                isRtl = 1;
            }
            int direction = behavior.swipeDirection;
            // Direction 0 under RTL, or direction 1 under LTR, moves the view left by its width.
            // Every other combination, direction 2 included, moves it right. For example, a 300 px
            // wide LTR view with direction 1 shifts by -300.
            int offset = direction == 0 && isRtl != 0 || direction == 1 && isRtl == 0 ? -view.getWidth() : view.getWidth();
            WeakHashMap viewMap = ViewCompatHelper.viewMap;
            // The view is pushed fully past its edge and made invisible at once, with no
            // animation.
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            return true;
        }
        return false;
    }

    @Override
    public float getValueFromNanos(float initialValue, float initialVelocity, long playTimeNanos) {
        // Nanoseconds are truncated to whole milliseconds, because the fling info is timed in
        // milliseconds.
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingResult info = ((DecayCalculator) this.value).flingInfo(initialVelocity);
        long duration = info.durationMillis;
        // A zero duration counts as already finished, giving progress 1. For example, a 500 ms
        // duration at 250 ms of play time gives progress 0.5.
        float progress = duration > 0L ? (float) playTimeMillis / duration : 1.0F;
        float amplitude = info.amplitude;
        // The spline distance fraction scaled by amplitude gives the distance travelled. It is
        // signed by the fling direction and added to the start value.
        return Math.signum(info.velocity) * amplitude * SplineCalculator.evaluate(progress).distance + initialValue;
    }

    public long clampVelocity(long maximumVelocity) {
        PointerVelocityTracker tracker = (PointerVelocityTracker) this.value;
        // A component that is not above zero, NaN included, is reported, but the computation below
        // still runs with it.
        if (!(PackedVelocity.getX(maximumVelocity) > 0.0F) || !(PackedVelocity.getY(maximumVelocity) > 0.0F)) {
            ErrorReporter.reportError("maximumVelocity should be a positive value. You specified=" + PackedVelocity.asString(maximumVelocity));
        }
        // Each axis tracker computes its velocity using that axis's maximum, and the results are
        // packed with x first and y second.
        return FloatPacking.packFloats(tracker.xTracker.calculateVelocity(PackedVelocity.getX(maximumVelocity)),
                tracker.yTracker.calculateVelocity(PackedVelocity.getY(maximumVelocity)));
    }

    @Override
    public long getDurationNanos(float initialVelocity) {
        // The result is exp(deceleration / (DECAY_RATE - 1)) milliseconds, truncated to a whole
        // number before scaling to nanoseconds. For example, 123.9 ms becomes 123000000 ns.
        return (long) (Math.exp(((DecayCalculator) this.value).splineDeceleration(initialVelocity) / (DecayConstants.DECAY_RATE - 1.0)) * 1000.0) * 1000000L;
    }

    @Override
    public Object get() {
        // Each call builds a fresh PageFetchTask from the provider's context, a new BufferPool of
        // 20 and a new TimeSource. Nothing is cached between calls.
        Context context = (Context) ((ContextProvider) this.value).context;
        BufferPool pool = new BufferPool(20);
        TimeSource timeSource = new TimeSource();
        return new PageFetchTask(context, pool, timeSource, 8);
    }

    @Override
    public VectorValue valueAtPlayTime(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return ((VectorSpecHolder) this.value).valueAtPlayTime(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public float getClosestAnimationTime(float initialValue, float initialVelocity) {
        // The result is a position, not a time: the total fling distance exp(DECAY_RATE /
        // (DECAY_RATE - 1) * deceleration) * friction * gravityScale, signed by the velocity and
        // added to initialValue.
        DecayCalculator calculator = (DecayCalculator) this.value;
        double deceleration = calculator.splineDeceleration(initialVelocity);
        double decayRate = DecayConstants.DECAY_RATE;
        // friction and gravityScale are set by the DisplayDensity constructor, so this method
        // needs a kind 9 holder.
        double scale = calculator.friction * calculator.gravityScale;
        float distance = (float) (Math.exp(decayRate / (decayRate - 1.0) * deceleration) * scale);
        return Math.signum(initialVelocity) * distance + initialValue;
    }

    @Override
    public float getEndVelocity(long playTimeNanos, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        FlingResult info = ((DecayCalculator) this.value).flingInfo(initialVelocity);
        long duration = info.durationMillis;
        float velocityCoefficient = SplineCalculator.evaluate(duration > 0L ? (float) playTimeMillis / duration : 1.0F).velocity;
        // Uses the same progress rule as getValueFromNanos. The spline velocity fraction times
        // amplitude, divided by the duration in ms and multiplied by 1000, gives units per second.
        return Math.signum(info.velocity) * velocityCoefficient * info.amplitude / duration * 1000.0F;
    }

    @Override
    public VectorValue velocityAtPlayTime(long playTimeNanos, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return ((VectorSpecHolder) this.value).velocityAtPlayTime(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    // Loads the scoreboard for a sport path and date; returns an empty list on failure and null if the request fails.
    public Object fetchScoreboard(String source, String sportPath, String date) {
        // Needs a kind 20 holder, whose value is the HttpClient used below.
        EmptyItems empty = EmptyItems.INSTANCE;
        // Dashes are removed from the date, so a YYYY-MM-DD input becomes YYYYMMDD. A blank result
        // omits the dates query from the URL.
        String compactDate = TextMatcher.replace(date, "-", "");
        String url = !StringSearch.isBlank(compactDate) ? "https://site.api.espn.com/apis/site/v2/sports/" + sportPath + "/scoreboard?dates=" + compactDate
                : LogFormat.concat("https://site.api.espn.com/apis/site/v2/sports/", sportPath, "/scoreboard");
        EmptyItems fallback = null;
        try {
            // fallback holds the empty list before any request is made. An Exception thrown while
            // building, sending or parsing therefore returns that empty list rather than null, and
            // only Errors escape this method.
            fallback = empty;
            RequestBuilder builder = new RequestBuilder(3);
            builder.url(url);
            // The same fixed User-Agent header is sent with every request.
            builder.header("User-Agent", "python-requests/2.31.0");
            HttpRequest request = new HttpRequest(builder);
            HttpResponse response = ((HttpClient) this.value).newCall(request).execute();
            // result stays the empty list on a non-success status, a missing body, or a body
            // without an events array.
            Object result = empty;
            try {
                if (response.isSuccessful) {
                    HttpBody body = response.body;
                    String json = body != null ? body.string() : null;
                    if (json != null) {
                        JSONArray events = new JSONObject(json).optJSONArray("events");
                        if (events != null) {
                            ArrayList list = new ArrayList<>();
                            int length = events.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject event = events.optJSONObject(i);
                                if (event != null) {
                                    JSONObject status = event.optJSONObject("status");
                                    // Missing status objects are replaced by empty ones, so the
                                    // lookups below fall back to their defaults.
                                    if (status == null) {
                                        status = new JSONObject();
                                    }
                                    JSONObject statusType = status.optJSONObject("type");
                                    if (statusType == null) {
                                        statusType = new JSONObject();
                                    }
                                    // The state defaults to pre and is compared lower-cased with
                                    // Locale.ROOT. "in" maps to LIVE, "post" to FINAL, and
                                    // anything else to SCHEDULED.
                                    String rawState = statusType.optString("state", "pre");
                                    String state = rawState.toLowerCase(Locale.ROOT);
                                    String matchStatus = state.equals("in") ? "LIVE" : state.equals("post") ? "FINAL" : "SCHEDULED";
                                    String startDate = event.optString("date", "");
                                    JSONArray competitions = event.optJSONArray("competitions");
                                    if (competitions != null) {
                                        // Only the first competition of each event is read. Events
                                        // without competitions or competitors add no match.
                                        JSONObject competition = competitions.optJSONObject(0);
                                        if (competition != null) {
                                            JSONArray competitors = competition.optJSONArray("competitors");
                                            if (competitors != null) {
                                                int competitorCount = competitors.length();
                                                GameFinderTeam homeTeam = null;
                                                GameFinderTeam awayTeam = null;
                                                // Entries without a team object are skipped. A
                                                // competitor whose homeAway is home becomes homeTeam
                                                // and every other one becomes awayTeam, so with
                                                // duplicates the last one wins and a missing side
                                                // stays null.
                                                for (int c = 0; c < competitorCount; c++) {
                                                    JSONObject competitor = competitors.optJSONObject(c);
                                                    if (competitor != null) {
                                                        JSONObject teamJson = competitor.optJSONObject("team");
                                                        if (teamJson != null) {
                                                            boolean isHome = RuntimeChecks.areEqual(competitor.optString("homeAway"), "home");
                                                            String displayName = teamJson.optString("displayName");
                                                            // The short name falls back to the display name when
                                                            // it is absent.
                                                            String shortName = teamJson.optString("shortDisplayName", displayName);
                                                            String abbreviation = teamJson.optString("abbreviation");
                                                            String logo = teamJson.optString("logo");
                                                            GameFinderTeam team = new GameFinderTeam(source,
                                                                    teamJson.optString("id"), displayName, shortName, abbreviation, null,
                                                                    new GameFinderTeamImages(null,
                                                                    new GameFinderImage(logo, null, null, 6, null), 1, null),
                                                                    null, teamJson.optString("id"), teamJson.optString("uid"),
                                                                    160, null);
                                                            if (isHome) {
                                                                homeTeam = team;
                                                            } else {
                                                                awayTeam = team;
                                                            }
                                                        }
                                                    }
                                                }
                                                JSONObject venueJson = competition.optJSONObject("venue");
                                                String venueName;
                                                if (venueJson != null) {
                                                    venueName = venueJson.optString("fullName");
                                                } else {
                                                    venueName = null;
                                                }
                                                // When the event has no id, a synthetic id built
                                                // from the event's index in the array is used
                                                // instead.
                                                String matchId = event.optString("id", "espn_" + i);
                                                // The league is derived from sportPath using
                                                // StringSearch.afterLast with the '/' separator.
                                                String league = StringSearch.afterLast(sportPath, '/');
                                                String startedAt;
                                                // startedAt is filled only for live or finished
                                                // events; scheduled ones leave it null.
                                                if (!state.equals("in") && !state.equals("post")) {
                                                    startedAt = null;
                                                } else {
                                                    startedAt = startDate;
                                                }
                                                GameFinderVenue venue = venueName != null
                                                        ? new GameFinderVenue(null, new GameFinderVenueNames(venueName), null, 5,
                                                        null) : null;
                                                String eventId = event.optString("id");
                                                String eventUid = event.optString("uid");
                                                list.add(new GameFinderMatch(source, matchId, null, null, homeTeam, awayTeam, startDate, startedAt,
                                                        null, null, matchStatus, null, venue, null, league, null, null, null, null,
                                                        eventId, eventUid, 502540, null));
                                            }
                                        }
                                    }
                                }
                            }
                            result = list;
                        }
                    }
                }
            } catch (Throwable e) {
                // Any Throwable raised while reading the body is rethrown after closeFinally
                // closes the response. The outer catch then turns Exceptions into the fallback
                // result.
                try {
                    throw e;
                } finally {
                    android.support.v4.media.session.ResourceCloser.closeFinally(response, e);
                }
            }
            // On the normal path, the response is closed before the result is returned.
            response.close();
            return result;
        } catch (Exception e) {
            return fallback;
        }
    }

    public FloatAnimation animationAt(int i) {
        // Kind 16 returns spring i of the per-dimension array, and kind 17 returns its single
        // spring whatever i is. Any other kind casts value directly.
        switch (this.kind) {
            case 16:
                return ((FloatSpring[]) this.value)[i];
            case 17:
                return (FloatSpring) this.value;
            default:
                return (FloatAnimation) this.value;
        }
    }

    public ObservableState emojiLoadedState() {
        EmojiLoader loader = EmojiLoader.getInstance();
        // Load state 1 yields a constant true state, and no callback is registered.
        if (loader.getLoadState() == 1) {
            return new FixedState(true);
        }
        // Otherwise a false state is returned. A new LoadStateCallback holding that state and this
        // holder is registered on every such call.
        MutableObservableState state = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
        loader.registerCallback(new LoadStateCallback(state, this));
        return state;
    }

    @Override
    public void onCancel() {
        ((CancelAction) this.value).cancel();
    }

    public void refreshHandler() {
        ((RealtimeHost) this.value).handler.refresh();
    }

    @Override
    public VectorValue getFinalVelocity(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
        return ((VectorSpecHolder) this.value).getFinalVelocity(initialValue, targetValue, initialVelocity);
    }

    // Builds the pointer changes for an input event and remembers the pointers that stay down.
    public PointerEventBatch produceChanges(InputEvent event, PositionCalculator calculator) {
        // previous (kind 25) maps each pointer id to its last down snapshot and persists across
        // calls. changes is rebuilt for each event.
        LongSparseMap previous = (LongSparseMap) this.value;
        List pointers;
        LongSparseMap changes = new LongSparseMap((pointers = (List) event.pointers).size());
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            PointerEventData data = (PointerEventData) pointers.get(i);
            long id = data.id;
            PointerSnapshot last = (PointerSnapshot) previous.get(id);
            long previousTime;
            long previousPosition;
            boolean previousDown;
            // A pointer not seen down before uses its own current time and position as the
            // previous ones, with previousDown false, so a fresh press appears as a down
            // transition.
            if (last == null) {
                previousTime = data.uptime;
                previousPosition = data.position;
                previousDown = false;
            } else {
                previousTime = last.uptime;
                previousDown = last.down;
                // Snapshots store screen positions, which are mapped into the calculator's local
                // space. This keeps the previous position in the same frame as the current one
                // even if the layout moved.
                previousPosition = calculator.screenToLocal(last.positionOnScreen);
            }
            long changeId = data.id;
            // If one event holds a duplicate id, the later change overwrites the earlier one in
            // the map.
            changes.put(changeId, new PointerChange(changeId, data.uptime, data.position, data.down, data.pressure, previousTime,
                    previousPosition, previousDown, data.type, data.historical, data.scrollDelta, data.originalEventPosition));
            boolean down = data.down;
            // Only pointers still down are remembered; a released pointer is removed, so it counts
            // as new next time. For example, pointer 5 down at uptime 100 and then moved at 116
            // gives previousTime 100 and previousDown true.
            if (down) {
                previous.put(id, new PointerSnapshot(data.uptime, data.positionOnScreen, down));
            } else {
                previous.remove(id);
            }
        }
        PointerEventBatch batch = new PointerEventBatch();
        batch.changes = changes;
        batch.event = event;
        return batch;
    }

    public void setFailure(Exception e) {
        ResultFuture future = (ResultFuture) this.value;
        FutureFailure failure = new FutureFailure(e);
        // The compare-and-set succeeds only while the future has no value, so the first completion
        // wins. A later failure is dropped without completing the future again.
        if (BaseFuture.ATOMIC_HELPER.casValue(future, null, failure)) {
            BaseFuture.complete(future);
        }
    }

    /**
     * value stays null and must be assigned before any method that casts it.
     */
    public ComponentHolder(int i, boolean z) {
        this.kind = i;
    }

    public ComponentHolder(PatternFormat patternFormat) {
        this.kind = 6;
        this.value = patternFormat;
    }

    /**
     * Kinds 20, 25 and 27 build their own value. Any other kind gets a pool of 16: a BufferPool on
     * API 28 and above, and an ObjectPool below that.
     */
    public ComponentHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                {
                    // The client is built with connect and read timeouts of 10 each.
                    ClientBuilder builder = new ClientBuilder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.setConnectTimeout(10L);
                    builder.setReadTimeout(10L);
                    HttpClient client = new HttpClient(builder);
                    this.value = client;
                    return;
                }
            case 25:
                this.value = new LongSparseMap(null);
                return;
            case 27:
                this.value = new PointerVelocityTracker();
                return;
            default:
                this.value = Build.VERSION.SDK_INT >= 28 ? new BufferPool(16) : new ObjectPool(16);
                return;
        }
    }

    public ComponentHolder(DisplayDensity density) {
        this.kind = 9;
        float friction = SplineBasedFloatDecayAnimationSpec_androidKt.platformFlingScrollFriction;
        DecayCalculator calculator = new DecayCalculator();
        calculator.friction = friction;
        float screenDensity = density.getDensity();
        float decayRate = DecayConstants.DECAY_RATE;
        // gravityScale multiplies the screen density by 386.0878 * 160 * 0.84, so a density of 2.0
        // gives about 103780.4. getClosestAnimationTime multiplies this by the platform fling
        // friction stored just above.
        calculator.gravityScale = screenDensity * 386.0878f * 160.0f * 0.84f;
        this.value = calculator;
    }

    public ComponentHolder(int[] modes, float[] times, float[][] values) {
        this.kind = 15;
        // Builds one segment row per interval between consecutive times, so n times give n - 1
        // rows. modes needs at least n - 1 entries and values at least n.
        int count = times.length - 1;
        SpringSegment[][] segments = new SpringSegment[count][];
        // The last arc direction, flipped by mode 3.
        int arcDirection = 1;
        int mode = 1;
        for (int index = 0; index < count; index++) {
            // Requested 0 maps to mode 3. Values 1 and 2 pass through and set the arc direction, 3
            // alternates the direction, 4 and 5 pass through, and any other value keeps the
            // previous mode. For example, modes 3, 3, 0 give modes 2, 1, 3.
            int requested = modes[index];
            if (requested == 0) {
                mode = 3;
            } else if (requested == 1) {
                arcDirection = 1;
                mode = arcDirection;
            } else if (requested == 2) {
                arcDirection = 2;
                mode = arcDirection;
            } else if (requested == 3) {
                arcDirection = arcDirection != 1 ? 1 : 2;
                mode = arcDirection;
            } else if (requested == 4) {
                mode = 4;
            } else if (requested == 5) {
                mode = 5;
            }
            float[] startValues = values[index];
            float[] endValues = values[index + 1];
            float startTime = times[index];
            float endTime = times[index + 1];
            int pairCount = (startValues.length % 2) + (startValues.length / 2);
            SpringSegment[] row = new SpringSegment[pairCount];
            for (int pair = 0; pair < pairCount; pair++) {
                int offset = pair * 2;
                // Each SpringSegment joins one pair of values from this row to the same pair in
                // the next row over the interval's start and end times, so neighbouring rows share
                // their boundary values.
                row[pair] = new SpringSegment(mode, startTime, endTime, startValues[offset], startValues[offset + 1], endValues[offset], endValues[offset + 1]);
            }
            segments[index] = row;
        }
        this.value = segments;
    }

    public ComponentHolder(TextView textView) {
        this.kind = 3;
        this.value = new TextViewHelper(textView);
    }

    public ComponentHolder(EditText editText) {
        this.kind = 2;
        // The bridge holds the EditText and its watcher. The watcher is attached before the shared
        // editable factory is installed.
        ApkInstaller bridge = new ApkInstaller();
        bridge.target = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        bridge.watcher = watcher;
        editText.addTextChangedListener(watcher);
        // The check runs both outside and inside LOCK, so every EditText holder shares one
        // factory, created by whichever constructor gets there first.
        if (EditableFactoryHolder.FACTORY == null) {
            synchronized (EditableFactoryHolder.LOCK) {
                if (EditableFactoryHolder.FACTORY == null) {
                    EditableFactoryHolder factory = new EditableFactoryHolder();
                    try {
                        // The class is looked up without being initialized. If the lookup throws,
                        // the factory is still published and CHANGE_WATCHER_CLASS is left as it
                        // was.
                        EditableFactoryHolder.CHANGE_WATCHER_CLASS = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactoryHolder.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    EditableFactoryHolder.FACTORY = factory;
                }
            }
        }
        editText.setEditableFactory(EditableFactoryHolder.FACTORY);
        this.value = bridge;
    }

    public ComponentHolder(float dampingRatio, float stiffness, VectorValue threshold) {
        this.kind = 19;
        int[] codes = SpringPresets.codes;
        // A non-null threshold yields a kind 16 holder with one spring per dimension; a null
        // threshold yields a kind 17 holder with a single spring.
        ComponentHolder animations = threshold != null ? new ComponentHolder(threshold, dampingRatio, stiffness) : new ComponentHolder(dampingRatio, stiffness);
        this.value = new VectorSpecHolder(animations);
    }

    public ComponentHolder(VectorValue threshold, float dampingRatio, float stiffness) {
        this.kind = 16;
        // Each spring uses the matching threshold component, so a vector of size n gets n springs.
        int size = threshold.getSize();
        FloatSpring[] springs = new FloatSpring[size];
        for (int i = 0; i < size; i++) {
            springs[i] = new FloatSpring(dampingRatio, stiffness, threshold.get(i));
        }
        this.value = springs;
    }

    public ComponentHolder(float dampingRatio, float stiffness) {
        this.kind = 17;
        // The single spring uses 0.01 in the threshold position and serves every dimension through
        // animationAt.
        this.value = new FloatSpring(dampingRatio, stiffness, 0.01f);
    }
}
