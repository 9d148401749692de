package state

import android.app.Application

/** Process-wide state shared by the repositories. */
class ApplicationState(val application: Application)
