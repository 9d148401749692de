package app.player;

import android.content.Context;

import app.sports.MainViewModel;
import app.sports.PlayerUiState;

import handlers.ContextCallback;
import handlers.RegisterCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * The login screen's sign-up: a suspend lambda taking the email, the password and a continuation.
 * It registers the account with the view model.
 */
public final class LoadFeedCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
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

    @Override // kotlin.jvm.functions.Function3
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
        ResultKt.throwOnFailure(obj);
        // The email is also the user name. The last two are callbacks, one built from the UI state
        // and view model and one from the context.
        this.viewModel.register(str, str, str2, new RegisterCallback(this.state, this.viewModel, 2), new ContextCallback(this.context, 1));
        return Unit.INSTANCE;
    }
}
