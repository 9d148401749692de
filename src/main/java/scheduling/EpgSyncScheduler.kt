package scheduling

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.zalvatia.focustv.tv.FocusTvDalbeTiaJobService
import java.util.concurrent.TimeUnit

/** Schedules the periodic TV programme sync (FocusTvDalbeTiaJobService). */
object EpgSyncScheduler {
    /**
     * A fixed ID makes scheduling again replace the pending job instead of adding a second one.
     */
    private const val PERIODIC_JOB_ID = 1001

    /** Runs the sync every six hours while there is a network; scheduling again replaces the job. */
    fun schedule(context: Context) {
        // A periodic job runs at most once in each six-hour window; the system picks the moment
        // within it.
        val job = JobInfo.Builder(PERIODIC_JOB_ID, ComponentName(context, FocusTvDalbeTiaJobService::class.java))
            .setPeriodic(TimeUnit.HOURS.toMillis(6))
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .build()
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
    }
}
