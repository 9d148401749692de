/*
 * Loopback proxy that ties a StreamProxy2 socket server to an EventStore. start binds the server
 * once and then launches an event refresh on the coroutine scope, runProxyLoop runs the same
 * refresh inside a caller's coroutine, and listEvents turns the stored matches into SiteChannel
 * entries. The event map is shared with the refresh and is read under its own lock.
 */
package app.proxy;

import androidx.media3.common.p_2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.common.StreamProxyCompanion;
import app.sports3.SiteChannel;

import re.a0_2;
import re.j0_2;

import td.l;
import td.m_2;
import td.n_2;

/**
 * The local NTV streams proxy, bound to 127.0.0.1. [start] opens the server
 * socket on first use and launches a background refresh of the event store.
 */
public final class StreamProxy {

    /**
     * Volatile, so a value written by one thread is seen by all others.
     */
    public static volatile StreamProxy instance;
    public static final StreamProxyCompanion companion = new StreamProxyCompanion();
    public final StreamProxy2 server;
    public final EventStore eventStore;
    public final we.c_2 scope;
    /**
     * Turns true on the first start call and stays true, so later calls skip binding and
     * launching.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);


    public StreamProxy(EventStore eventStore, StreamProxy2 server, we.c_2 scope) {
        this.eventStore = eventStore;
        this.server = server;
        this.scope = scope;
    }

    /**
     * Runs the variant-1 refresh on the ye.d_2.o dispatcher within the caller's coroutine, through
     * a0_2.E.
     */
    public static Object runProxyLoop(StreamProxy proxy, yd.i_2 continuation) {
        // Throws NullPointerException right away if proxy is null.
        proxy.getClass();
        ye.e_2 ioGroup = j0_2.a;
        final ProxyLifecycleContinuation delegate = new ProxyLifecycleContinuation(proxy, null, 1);
        ye.d_2 dispatcherGroup = ye.d_2.o;
        yd.i_2 completion = continuation;
        Object result = a0_2.E(dispatcherGroup, delegate, completion);
        // Any result other than the suspend marker is replaced by the unit value, so callers see
        // only one of those two.
        if (result != xd.a_2.COROUTINE_SUSPENDED) {
            result = sd.a0_2.a;
        }
        return result;
    }

    /**
     * Start the proxy server if needed and return the local port it's bound to.
     * Idempotent across concurrent callers, only the first invocation actually
     * binds the server, subsequent calls return the cached port. Synchronized, so a
     * second caller waits until the first has bound the port.
     */
    public final synchronized int start() throws IOException {
        if (started.compareAndSet(false, true)) {
            StreamProxy2 server = this.server;
            // Locking the server guards the null check, so two threads can never bind two sockets
            // to the same server.
            synchronized (server) {
                if (server.server == null) {
                    ServerSocket socket = new ServerSocket(0, 64, InetAddress.getByName("127.0.0.1"));
                    server.server = socket;
                    server.port = socket.getLocalPort();
                    Thread thread = new Thread(new p_2(server, 16, socket), "ntvstreams-proxy");
                    // Daemon, so the accept thread never keeps the process alive.
                    thread.setDaemon(true);
                    thread.start();
                }
            }
            we.c_2 scope = this.scope;
            ye.e_2 ioGroup = j0_2.a;
            // Starts the variant-0 refresh on the scope through ye.d_2.o, without waiting for it.
            a0_2.v(scope, ye.d_2.o, null, new ProxyLifecycleContinuation(this, null, 0), 2);
        }
        // Returns the port stored on the server, the one read from the bound socket.
        return this.server.port;
    }

    public final ArrayList listEvents() {
        EventStore eventStore = this.eventStore;
        // Holds the map's lock for the whole copy, so a refresh can't change it during iteration.
        synchronized (eventStore.eventsByKey) {
            Iterable iterable = eventStore.eventsByKey.values();
            // Used only as the starting capacity of the list.
            int size = n_2.J(iterable, 10);
            ArrayList arrayList = new ArrayList(size);
            for (Object entry : iterable) {
                MatchInfo it = (MatchInfo) entry;
                String categoryUpper = it.category;
                if (categoryUpper == null) categoryUpper = it.server;
                String upperCase = categoryUpper.toUpperCase(Locale.ROOT);
                // Joins server and id with a colon, for example server "ntv" and id "42" give
                // "ntv:42".
                String id = it.server + ":" + it.id;
                String title = it.title;
                if (title == null) {
                    // With no title, uses homeName and awayName joined with " vs ", and the id if
                    // that gives null.
                    List parts = l.N(new String[]{it.homeName, it.awayName});
                    title = m_2.Y(parts, " vs ", null, null, null, 62);
                    if (title == null) title = it.id;
                }
                String lineId = it.poster;
                // The image comes from poster, then homeBadge, then awayBadge, whichever is first
                // non-null.
                if (lineId == null && (lineId = it.homeBadge) == null) lineId = it.awayBadge;
                arrayList.add(new SiteChannel(id, title, lineId));
            }
            return arrayList;
        }
    }
}
