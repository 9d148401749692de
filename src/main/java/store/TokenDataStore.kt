package store

import android.content.Context

/** Keeps the DirecTV session tokens on the device. */
class TokenDataStore(val context: Context)
