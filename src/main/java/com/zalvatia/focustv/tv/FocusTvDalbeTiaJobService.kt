package com.zalvatia.focustv.tv

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.util.Log
import app.dalbetia.runDalbeTia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FocusTvDalbeTiaJobService : JobService() {

    companion object {
        /** The one-off sync's job id (the periodic one is EpgSyncScheduler's). */
        private const val SYNC_NOW_JOB_ID = 1002

        /** Asks the scheduler to run the EPG sync once, as soon as there is a network. */
        fun requestSync(context: Context) {
            val job = JobInfo.Builder(SYNC_NOW_JOB_ID, ComponentName(context, FocusTvDalbeTiaJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
        }
    }

    /**
     * Work moves off the main thread, where onStartJob runs. SupervisorJob stops one failed child
     * from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onStartJob(parameters: JobParameters?): Boolean {
        Log.d("FocusTvDalbeTiaJob", "EPG sync job started")
        scope.launch {
            runDalbeTia(parameters)
        }
        // The job stays active until jobFinished is called for these parameters.
        return true // Job running asynchronously, so return true
    }

    override fun onStopJob(parameters: JobParameters?): Boolean {
        // Called when the job is stopped
        Log.d("FocusTvDalbeTiaJob", "EPG sync job stopped")
        scope.cancel()
        // Returning true asks the scheduler to run the job again later.
        return true // Reschedule job
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
