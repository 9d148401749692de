package app.update

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.zalvatia.focustv.FocusTvApplication
import com.zalvatia.focustv.data.model.UpdateInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The update check, which the first commit lacks: asks the panel for its latest release
 * (GET api/android/update answering UpdateInfo's fields; the path is a guess) and offers it when
 * its versionCode is above the installed one. A failed check leaves the state Unknown.
 */
fun UpdateManager.checkForUpdate(context: Context) {
    val container = (context.applicationContext as FocusTvApplication).appContainer
    // Read on the caller's thread before the launch. A missing package here throws outside the
    // try.
    val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
    // Set at once, so the UI shows the check before any network call.
    mutableState.value = UpdateStateFactory.Checking
    applicationScope.launch {
        mutableState.value = try {
            val info = withContext(Dispatchers.IO) {
                val request = Request.Builder().url(container.getBaseUrl().trimEnd('/') + "/api/android/update").build()
                (container.plainHttpClient.value as OkHttpClient).newCall(request).execute().use { response ->
                    check(response.isSuccessful) { "Update check failed: HTTP ${response.code}" }
                    container.json.decodeFromString(UpdateInfo.serializer(), response.body.string())
                }
            }
            if (info.versionCode > installed) {
                // updateInfo is set only when the release is newer; an equal or lower versionCode
                // leaves it as it was.
                updateInfo = info
                Available(info)
            } else {
                UpdateStateFactory.Unavailable
            }
        } catch (e: Exception) {
            UpdateStateFactory.Unknown
        }
    }
}
