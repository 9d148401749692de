/*
 * Schedules the periodic EPG sync through EpgSyncScheduler once the device has finished booting.
 */
package com.zalvatia.focustv.tv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import scheduling.EpgSyncScheduler

class DalbeTiaBootReceiver : BroadcastReceiver() {
    
    companion object {
        private const val TAG = "DalbeTiaBootReceiver"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent gives a null action, which fails this check, so it is ignored along with
        // every other broadcast.
        if (intent?.action != Intent.ACTION_BOOT_COMPLETED) return

        Log.d(TAG, "Boot completed, scheduling EPG sync job")

        // Schedule EPG sync job on boot
        EpgSyncScheduler.schedule(context)
    }
}
