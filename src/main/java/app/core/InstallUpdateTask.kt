package app.core

import app.cache2.ApkInstaller
import app.update.Downloading
import app.update.Error
import app.update.UpdateManager
import app.update.UpdateStateFactory
import com.zalvatia.focustv.data.model.UpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads and installs one update, publishing each step in the manager's state. */
class InstallUpdateTask(
    private val installer: ApkInstaller,
    private val updateInfo: UpdateInfo,
    private val manager: UpdateManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val file = withContext(Dispatchers.IO) {
                installer.download(updateInfo.url) { manager.mutableState.value = Downloading(it, updateInfo) }
            }
            manager.mutableState.value = UpdateStateFactory.Installing
            withContext(Dispatchers.IO) { installer.install(file) }
        } catch (e: Exception) {
            manager.mutableState.value = Error(e.message ?: "Update failed")
        }
    }
}
