package app.update;

import android.app.Activity;

import app.cache2.ApkInstaller;
import app.core.InstallUpdateTask;

import com.zalvatia.focustv.data.model.UpdateInfo;

import ge.k;

import hf.g0_2;

import re.a0_2;
import re.j0_2;
import re.y_2;

import ue.k0_2;
import ue.m_2;
import ue.z0_2;

import we.l;

/**
 * Holds the update flow state, which starts at Idle. installUpdate moves it to Error or
 * Downloading. state wraps the same mutable flow that this class writes to.
 */
public final class UpdateManager {
    public final y_2 applicationScope;
    public final z0_2 mutableState;
    public final k0_2 state;
    public UpdateInfo updateInfo;

    public UpdateManager(we.c_2 applicationScope) {
        k.f(applicationScope, "applicationScope");
        this.applicationScope = applicationScope;
        this.mutableState = m_2.c(UpdateStateFactory.Idle);
        this.state = new k0_2(mutableState);
    }

    public final void installUpdate(Activity activity) {
        UpdateInfo updateInfo = this.updateInfo;
        z0_2 stateFlow = this.mutableState;
        // With no updateInfo set, the state becomes Error and no download task is created.
        if (updateInfo == null) {
            Error error = new Error("No update available");
            stateFlow.getClass();
            stateFlow.m(null, error);
            return;
        }
        // Downloading at progress 0 is published before the install task is launched, so observers
        // see it first.
        Downloading downloading = new Downloading(0.0f, updateInfo);
        stateFlow.getClass();
        stateFlow.m(null, downloading);
        ApkInstaller apkInstaller = new ApkInstaller();
        apkInstaller.activity = activity;
        apkInstaller.httpClient = new g0_2();
        ye.e_2 dispatcher = j0_2.a;
        a0_2.b(ye.d_2.o);
        ye.e_2 dispatcherAgain = j0_2.a;
        se.d_2 launchContext = l.a;
        InstallUpdateTask task = new InstallUpdateTask(apkInstaller, updateInfo, this, null, 11);
        // The task is launched in applicationScope, not in the activity. The activity is handed to
        // the installer only.
        a0_2.v(applicationScope, launchContext, null, task, 2);
    }
}
