/*
 * Runs one of several short coroutine bodies against a captured object, with caseId choosing which
 * body runs. invoke asks create for a new instance, which casts captured to the type that case
 * expects and copies the id, then runs invokeSuspend with Unit. Every body first rethrows a failed
 * result and then does its work without suspending, so each returns a final value. The bodies
 * share no state beyond the captured object. The disk-cache body holds the cache's monitor while
 * it trims and rebuilds, and the channel-fetch body makes one HTTP call and falls back to an empty
 * channel list.
 */
package app.cache;

import android.content.Context;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;

import androidx.lifecycle.y0_2;

import app.compose.RelativeVerticalToSegment;
import app.compose.TextClassifierHolder;
import app.sports.MainViewModel;
import app.ui2.LabelParams;

import com.zalvatia.focustv.chat.ChatViewModel;
import com.zalvatia.focustv.data.EpgRepository;

import coroutine.context.Continuation;

import paths.RelativeMoveToSegment;

import dashboard.PaymentViewModel;

import functions.Function0;
import functions.Function2;

import http.Request;
import http.Response;
import http.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.NoWhenBranchMatchedException;

import textutil.StringSearch;

import outcome.CoroutineUtils;

import base.Unit;

import lists.ChannelSource;

import flow.MutableStateFlow;

import segments.RelativeSmoothCubicToSegment;
import segments.SegmentOwner;

import intrinsics.CoroutineSingletons;

import suspending.Boxing;
import suspending.SuspendLambda;

import helpers.ColumnContentHelper;

import storage.BlackholeSink;
import storage.Buffers;

/**
 * Suspend lambda shared by several call sites; caseId selects the body that
 * runs and captured holds the object that body works on.
 */
public final class AsyncTaskLambda extends SuspendLambda implements Function2 {
    /**
     * Selects the body in create() and invokeSuspend(); any id other than 0 to 9 runs the last
     * body.
     */
    public final int caseId;
    /**
     * The object the selected body works on. create casts it to that body's type, so an object of
     * the wrong type fails with ClassCastException before any body runs.
     */
    public final Object captured;

    public AsyncTaskLambda(Object captured, Continuation completion, int caseId) {
        // Arity 2 matches the two-argument invoke(scope, completion) of Function2.
        super(2, completion);
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // every call runs a fresh copy of this lambda
        return ((AsyncTaskLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // The default branch always rebuilds with id 10, so any id without its own case, including
        // 2, lands in the default body of invokeSuspend.
        switch (caseId) {
            case 0:   return new AsyncTaskLambda((DiskCache) captured, completion, 0);
            case 1:   return new AsyncTaskLambda((TextClassifierHolder) captured, completion, 1);
            case 3:   return new AsyncTaskLambda((Function0) captured, completion, 3);
            case 4:   return new AsyncTaskLambda((ChatViewModel) captured, completion, 4);
            case 5:   return new AsyncTaskLambda((EpgRepository) captured, completion, 5);
            case 6:   return new AsyncTaskLambda((RelativeMoveToSegment) captured, completion, 6);
            case 7:   return new AsyncTaskLambda((MainViewModel) captured, completion, 7);
            case 8:   return new AsyncTaskLambda((PaymentViewModel) captured, completion, 8);
            case 9:   return new AsyncTaskLambda((LabelParams) captured, completion, 9);
            default:  return new AsyncTaskLambda((RelativeSmoothCubicToSegment) captured, completion, 10);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseId) {
            case 0: {   // DiskCache: trims the cache and rebuilds the journal when needed
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when result holds a failure. Through invoke the result is always Unit,
                // so this passes.
                CoroutineUtils.throwOnFailure(result);
                DiskCache diskCache = (DiskCache) captured;
                // Uses the same monitor that Snapshot.close takes before it removes an entry, so a
                // snapshot cannot remove an entry while the cache is trimming or rebuilding.
                synchronized (diskCache) {
                    // There is nothing to do before the cache is initialized or after it is
                    // closed, so it returns Unit without touching the journal.
                    if (!diskCache.initialized || diskCache.closed) return Unit.INSTANCE;
                    // the calls below may throw IOException without declaring it
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // A failed trim only sets trimFailed, and the rebuild check below still
                        // runs.
                        diskCache.trimToSize();
                    } catch (IOException ignored) { diskCache.trimFailed = true; }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The journal is rebuilt only once 2000 or more redundant operations have
                        // built up. For example, 1999 skips the rebuild and 2000 triggers it.
                        if (diskCache.redundantOpCount >= 2000) diskCache.rebuildJournal();
                    } catch (IOException ignored) {
                        diskCache.rebuildFailed = true;
                        // After a failed rebuild, the journal writer is replaced by a buffered
                        // BlackholeSink, so later journal writes no longer go to the writer that
                        // failed.
                        diskCache.journalWriter = Buffers.buffer(new BlackholeSink());
                    }
                    return Unit.INSTANCE;
                }
            }
            case 1: {   // TextClassifierHolder: creates a text classification session
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                TextClassifierHolder textClassifier = (TextClassifierHolder) captured;
                Context context = textClassifier.context;
                RelativeVerticalToSegment mode = textClassifier.mode;
                TextClassificationManager manager =
                        (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
                String widget;
                // The mode's ordinal picks the widget type string: 0 gives "edittext" and 1 gives
                // "textview". Any other ordinal throws NoWhenBranchMatchedException, so no session
                // is created.
                switch (mode.ordinal()) {
                    case 0: widget = "edittext"; break;
                    case 1: widget = "textview"; break;
                    default: throw new NoWhenBranchMatchedException();
                }
                androidx.media3.common.util.c_2.D();
                TextClassificationContext classificationContext = androidx.media3.common.util.c_2.k(
                        context.getPackageName(), widget).build();
                // The new session is stored on the holder and also returned as the result, so the
                // caller gets the same object the holder keeps.
                return textClassifier.session = manager.createTextClassificationSession(classificationContext);
            }
            case 7: { // MainViewModel: showFullscreen()
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                MainViewModel mainViewModel = (MainViewModel) captured;
                mainViewModel.showFullscreen();
                return Unit.INSTANCE;
            }
            case 8: { // PaymentViewModel: loadDashboard()
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                PaymentViewModel paymentViewModel = (PaymentViewModel) captured;
                paymentViewModel.loadDashboard();
                return Unit.INSTANCE;
            }
            case 3: { // Invokes the captured callback
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                Function0 callback = (Function0) captured;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 4: { // ChatViewModel inicialization + refresh de count/read
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                ChatViewModel chatViewModel = (ChatViewModel) captured;
                chatViewModel.loadMessages();
                chatViewModel.loadUnreadCount();
                chatViewModel.markAllAsRead();
                return Unit.INSTANCE;
            }
            case 5: { // Fetches the channel list from the API
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                // Trailing '/' characters are trimmed from the base before the path is appended,
                // so the join never produces a double slash even when the base ends in "/".
                String requestUrl = ColumnContentHelper.concat(
                        StringSearch.trimEnd("https://backend.example", '/'),
                        "/api/android/channels?provider=directv");
                EpgRepository repo = (EpgRepository) captured;
                // The token may be null; the check below covers that.
                String token = repo.preferences.getUserToken();
                y0_2 openOkHttpClient = new y0_2(3);
                openOkHttpClient.C(requestUrl);
                openOkHttpClient.v("Accept", "application/json");
                openOkHttpClient.v("User-Agent", "FocusTV/Android");
                openOkHttpClient.v("X-Requested-With", "com.example.tvapp");
                // The Authorization header is added only for a non-null, non-blank token.
                // Otherwise the request is sent without it.
                if (token != null && !StringSearch.isBlank(token))
                    openOkHttpClient.v("Authorization", "Bearer " + token);
                try {
                    Request req = new Request(openOkHttpClient);

                    Response response = repo.httpClient.newCall(req).execute();
                    // This becomes true only when the status is successful, the body is non-blank
                    // and parseChannels accepts it.
                    boolean fetched = false;
                    try {
                        if (!response.isSuccessful) {
                            Boxing.boxInt(Log.w("FocusTvStreamRepository",
                                    "Channel fetch failed: " + response.code));
                        } else {
                            String responseBody = response.body.string();
                            if (!StringSearch.isBlank(responseBody) && EpgRepository.parseChannels(repo, responseBody)) {
                                Log.d("FocusTvStreamRepository",
                                        "Successfully fetched channels from panel");
                                fetched = true;
                            }
                        }
                    } catch (Throwable t) {
                        // The throwable is handed to a helper together with the response and then
                        // rethrown. An Exception reaches the outer catch and leads to the
                        // fallback.
                        android.support.v4.media.session.b_2.m(response, t);
                        throw t;
                    }
                    // Reached only when reading the response did not throw.
                    response.close();
                    // Only a successful parse returns TRUE. A failed status, a blank body or a
                    // rejected parse falls through to the fallback.
                    if (fetched) {
                        return Boolean.TRUE;
                    }
                } catch (Exception e) {
                    // Any Exception from building, sending or reading the request is logged here
                    // and also leads to the fallback.
                    Boxing.boxInt(Log.e("FocusTvStreamRepository",
                            "Error fetching channels: " + e.getMessage()));
                }

                Log.w("FocusTvStreamRepository", "Falling back to empty channel list");
                MutableStateFlow _channels = repo.channels;
                ChannelSource empty = ChannelSource.EMPTY;
                // getClass() forces a NullPointerException if the channels flow is null.
                _channels.getClass();
                // The fallback publishes ChannelSource.EMPTY into the channels flow and returns
                // FALSE, so the caller can tell that the fetch did not succeed.
                _channels.updateState(null, empty);
                return Boolean.FALSE;
            }

            case 6: { // RelativeMoveToSegment: only checks the captured object for null
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                RelativeMoveToSegment streamViewModel = (RelativeMoveToSegment) captured;
                streamViewModel.getClass();
                return Unit.INSTANCE;
            }
            case 9: { // LabelParams: dismiss()
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                LabelParams dialog = (LabelParams) captured;
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: { // RelativeSmoothCubicToSegment: setEnabled(false) on the owner
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(result);
                // The later cast to SegmentOwner requires the captured segment to implement it;
                // otherwise it throws ClassCastException.
                RelativeSmoothCubicToSegment mediaSource = (RelativeSmoothCubicToSegment) captured;
                ((SegmentOwner) mediaSource).setEnabled(false);
                return Unit.INSTANCE;
            }
        }
    }
}
