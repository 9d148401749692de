/*
 * Starts a new FocusTvSession for every session request, whatever the input id.
 */
package com.zalvatia.focustv.tv

import android.media.tv.TvInputService
import app.dalbetia.FocusTvSession

class FocusTvInputService : TvInputService() {

    override fun onCreateSession(inputId: String): TvInputService.Session {
        return FocusTvSession(this)
    }
}
