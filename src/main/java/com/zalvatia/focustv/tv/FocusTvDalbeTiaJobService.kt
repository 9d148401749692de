package com.zalvatia.focustv.tv

import android.app.job.JobParameters
import android.app.job.JobService
import android.util.Log
import app.dalbetia.DalbeTiaCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FocusTvDalbeTiaJobService : JobService() {

    /**
     * Work moves off the main thread, where onStartJob runs. SupervisorJob stops one failed child
     * from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onStartJob(parameters: JobParameters?): Boolean {
        Log.d("FocusTvDalbeTiaJob", "EPG sync job started")
        scope.launch {
            DalbeTiaCoroutine(this@FocusTvDalbeTiaJobService, parameters)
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
