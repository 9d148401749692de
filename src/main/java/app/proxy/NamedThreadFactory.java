/*
 * Makes daemon threads whose name depends on the selector given at construction, so pool threads
 * can be told apart and never keep the process alive.
 */
package app.proxy;

import java.util.concurrent.ThreadFactory;

/** ThreadFactory that names every new thread and marks it daemon. */
public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Selects the thread name; 0, 1 and 2 each have their own name.
     */
    public final int i;

    public NamedThreadFactory(int i) {
        this.i = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Each branch marks its thread daemon, so the JVM can exit while these threads still run.
        switch (i) {
            case 0:
                Thread httpThread = new Thread(runnable, "ntvstreams-proxy-worker");
                httpThread.setDaemon(true);
                return httpThread;
            case 1:
                Thread ligeThread = new Thread(runnable, "espn-live-fetcher");
                ligeThread.setDaemon(true);
                return ligeThread;
            case 2:
                Thread xyzThread = new Thread(runnable, "xyzstreams-proxy-worker");
                xyzThread.setDaemon(true);
                return xyzThread;
            // Any selector other than 0, 1 or 2, negatives included, gets this name.
            default:
                Thread shxThread = new Thread(runnable, "xyzstreams-alt-proxy-worker");
                shxThread.setDaemon(true);
                return shxThread;
        }
    }
}
