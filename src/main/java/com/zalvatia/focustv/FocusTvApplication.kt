package com.zalvatia.focustv

import android.app.Application
import di.AppContainer

/** The app's process-wide state. */
class FocusTvApplication : Application() {
    /** The app's shared dependencies, built once when the process starts. */
    lateinit var appContainer: AppContainer

    override fun onCreate() {
        super.onCreate()
        // Activities read appContainer in their own onCreate; reading it before this line throws.
        appContainer = AppContainer(this)
    }
}
