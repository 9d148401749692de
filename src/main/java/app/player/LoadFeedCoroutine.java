package app.player;

import android.content.Context;

import coroutine.context.Continuation;

import functions.ContentSlot;

import intrinsics.CoroutineSingletons;

import result.CoroutineUtils;

import app.sports.MainViewModel;
import app.sports.PlayerUiState;

import stdlib.Unit;

import suspending.SuspendLambda;

/**
 * Three-argument lambda taking a URL, a label and a continuation. It registers that feed with the
 * view model.
 */
public final class LoadFeedCoroutine extends SuspendLambda implements ContentSlot {
    public String label;
    public String url;
    public final MainViewModel viewModel;
    public final PlayerUiState state;
    public final Context context;

    public LoadFeedCoroutine(MainViewModel mainViewModel, PlayerUiState playerUiState, Context context, Continuation continuation) {
        super(3, continuation);
        this.viewModel = mainViewModel;
        this.state = playerUiState;
        this.context = context;
    }

    @Override // functions.ContentSlot
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Continuation continuation = (Continuation) obj3;
        MainViewModel mainViewModel = this.viewModel;
        PlayerUiState playerUiState = this.state;
        Context context = this.context;
        LoadFeedCoroutine loadFeedCoroutine = new LoadFeedCoroutine(mainViewModel, playerUiState, context, continuation);
        // url and label are mutable only so they can be set on the new instance before
        // invokeSuspend reads them.
        loadFeedCoroutine.url = str;
        loadFeedCoroutine.label = str2;
        Unit unit = Unit.INSTANCE;
        loadFeedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.url;
        String str2 = this.label;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // The URL fills the first two parameters. The last two are callbacks, one built from the
        // UI state and view model and one from the context.
        this.viewModel.register(str, str, str2, new RelativeLineToSegment(this.state, this.viewModel, 2), new RelativeMoveToSegment(this.context, 1));
        return Unit.INSTANCE;
    }
}
