package handlers

import android.content.Context
import android.widget.Toast

/** Tells the user why a sign-up failed, with the panel's message (both kinds alike). */
class ContextCallback(val context: Context, val kind: Int) : (String) -> Unit {
    /**
     * Toast needs a looper thread, so call this from the main thread.
     */
    override fun invoke(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
