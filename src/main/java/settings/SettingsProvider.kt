package settings

import android.content.Context

/** The app settings the DirecTV repository reads. */
class SettingsProvider(val context: Context)
