/*
 * Reports whether Android system tracing is currently active, by delegating to
 * android.os.Trace.isEnabled.
 */
package tracing;

import android.os.Trace;

public abstract class TraceSupport {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
