/*
 * Publishes update progress as a StateFlow of UpdateState values, starting at Idle, and starts
 * installing the update held in updateInfo. installUpdate reports Error when no update is held.
 * Otherwise it moves to Downloading at progress 0, builds an ApkInstaller with the calling
 * activity and a new OkHttpClient, and launches InstallUpdateTask on the main dispatcher inside
 * the application scope. The task also receives this manager. updateInfo must be assigned before
 * installUpdate is called, or the call ends in the Error state.
 */
package app.update;

import android.app.Activity;

import app.cache2.ApkInstaller;
import app.core.InstallUpdateTask;

import com.zalvatia.focustv.data.model.UpdateInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.OkHttpClient;

public final class UpdateManager {
    public final CoroutineScope applicationScope;
    public final MutableStateFlow mutableState;
    public final StateFlow state;
    public UpdateInfo updateInfo;

    public UpdateManager(CoroutineScope applicationScope) {
        Intrinsics.checkNotNullParameter(applicationScope, "applicationScope");
        this.applicationScope = applicationScope;
        this.mutableState = StateFlowKt.MutableStateFlow(UpdateStateFactory.Idle);
        this.state = FlowKt.asStateFlow(mutableState);
    }

    public final void installUpdate(Activity activity) {
        // Read once into a local, so the null check and the launch use the same value.
        UpdateInfo updateInfo = this.updateInfo;
        MutableStateFlow stateFlow = this.mutableState;
        if (updateInfo == null) {
            Error error = new Error("No update available");
            stateFlow.getClass();
            stateFlow.setValue(error);
            return;
        }
        Downloading downloading = new Downloading(0.0f, updateInfo);
        stateFlow.getClass();
        stateFlow.setValue(downloading);
        ApkInstaller apkInstaller = new ApkInstaller();
        apkInstaller.activity = activity;
        apkInstaller.httpClient = new OkHttpClient();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        CoroutineDispatcher dispatcherAgain = Dispatchers.getDefault();
        MainCoroutineDispatcher launchContext = Dispatchers.getMain();
        InstallUpdateTask task = new InstallUpdateTask(apkInstaller, updateInfo, this);
        // The task starts on the main thread within applicationScope, so cancelling that scope
        // cancels the install.
        BuildersKt.launch(applicationScope, launchContext, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
    }
}
