package com.zalvatia.focustv

import android.app.Application

/** The app's process-wide state. */
class FocusTvApplication : Application()
