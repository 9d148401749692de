/*
 * Runs a scheduled job that syncs program guide data. It gets the channel list from the repository
 * held by the application's container, with up to three attempts, then writes programs and fetches
 * EPG data for those channels on the IO dispatcher. The job is reported finished, without
 * rescheduling, from the finally block. A separate helper turns snapshot state reads into a flow
 * of distinct values.
 */
package app.dalbetia

import android.app.job.JobParameters
import android.util.Log
import androidx.compose.runtime.snapshotFlow
import com.zalvatia.focustv.FocusTvApplication
import com.zalvatia.focustv.data.EpgRepository
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.tv.FocusTvDalbeTiaJobService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "FocusTvDalbeTiaJob"

@Suppress("SuspiciousIndentation")
suspend fun FocusTvDalbeTiaJobService.runDalbeTia(params: JobParameters?) {
    try {
        val app = applicationContext as? FocusTvApplication
        val container = app?.appContainer
        val repository: EpgRepository? = container?.getMediaRepository()

        // Wait for a non-empty channel list, up to three attempts
        var channels: List<Channel>? = null
        var attempts = 0
        while (attempts < 3) {
            // Each attempt waits at most 30 s; a timeout or a missing repository yields null.
            channels = repository?.let { withTimeoutOrNull(30000L) { it.getChannels() } }
            // A null list also counts as a failure, because isEmpty() != false is true for null.
            if (channels?.isEmpty() != false) {
                Log.w(TAG, "EPG sync attempt $attempts: no channels yet, retrying...")
                delay(5000)
                attempts++
                continue
            }
            break
        }
        // Three failed attempts take at most about 105 s (3 × 30 s plus 3 × 5 s).
        if (channels == null || channels.isEmpty()) {
            Log.w(TAG, "No channels available for EPG sync after retries")
            return
        }

        // Write the programs for the channels on the IO dispatcher
        val syncer = TvProgramSync(this@runDalbeTia)
        withContext(Dispatchers.IO) {
            syncer.syncPrograms(channels)
        }

        withContext(Dispatchers.IO) {
            container?.getMediaRepository()?.fetchEpgForChannels(channels)
        }

        Log.d(TAG, "EPG sync completed for ${channels.size} channels")
    } catch (e: Exception) {
        Log.e(TAG, "Error during EPG sync job", e)
    } finally {
        // This runs on the early return and after a caught exception too; false asks the scheduler
        // not to retry.
        jobFinished(params, false)
    }
}

/** Collects the distinct values read from snapshot state and hands them to [collector]. */
internal suspend fun <T> collectDistinctSnapshots(
    read: () -> T,
    collector: FlowCollector<T>,
) {
    // Consecutive equal reads are dropped, so the collector sees a value only when it changes.
    snapshotFlow(read).distinctUntilChanged().collect(collector)
}
