/*
 * Holds one of several unrelated roles, picked by the constructor used: a record of text changes,
 * an undo stager, a listener list with a parent manager, a socket upgrade callback, a font result
 * dispatcher, a lazy input method lookup, or a provider. Each role stores its objects in the
 * shared target and state fields, and each method casts them to the types that role needs. The
 * change-list role appends records through applyChange and prints them through toString. The undo
 * role stages edits in mergeEdit and moves them to target's stacks in flushPending. The socket
 * role parses negotiated extensions, sets up the writer, reader and ping task, and then runs the
 * read loop on the calling thread.
 */
package app.realtime

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.SnapshotStateKt
import app.ui2.h4_2
import java.io.IOException
import java.util.NoSuchElementException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import o1.i1_2
import app.realtime.e0_2

/**
 * No method checks kind before casting, so calling a method meant for another role fails on its
 * first cast to target or state.
 */
class PanelRealtimeHandler : s9.b_2, hf.k, z1.j_2 {

    /**
     * Set to 0, 3 or 6 by the fixed-role constructors, to 2 by the no-argument one and to the
     * caller's value otherwise; only toString reads it, and only the value 6 changes its output.
     */
    @JvmField
    val kind: Int

    /**
     * Main object of the current role; methods cast it to a listener list, undo manager, change
     * list, View, socket, callback or provider as needed.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second object of the role; getInputMethodManager and releaseView are the only methods that
     * accept it being null.
     */
    @JvmField
    var state: Any? = null

    /**
     * Leaves target and state null until they are set through the public fields.
     */
    constructor() {
        kind = 2
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int, state: Any?) {
        this.kind = kind
        this.target = target
        this.state = state
    }

    /**
     * Builds an empty change list in both target and state, each from a 16-slot array with a count
     * of 0. It copies only handler.target's entries into this.target; state starts empty whatever
     * handler holds.
     */
    constructor(handler: PanelRealtimeHandler?) {
        this.kind = 6
        this.target = q1.e_2(arrayOfNulls<y0.i_2>(16), 0)
        this.state = q1.e_2(arrayOfNulls<y0.i_2>(16), 0)
        if (handler != null) {
            val source = handler.target as q1.e_2?
            if (source != null) {
                val content = source.m
                val count = source.o
                var i = 0
                // Only the first o slots hold entries, so slots of m past the count are never
                // read.
                while (i < count) {
                    val change = content[i] as y0.i_2
                    (this.target as q1.e_2).c(y0.i_2(change.a, change.b, change.c, change.d))
                    i++
                }
            }
        }
    }

    /**
     * state wraps initial through SnapshotStateKt.d, and mergeEdit and flushPending read and write
     * its value as the staged edit. target's b and c lists are the undo and redo stacks that
     * flushPending fills.
     */
    constructor(initial: a1.d_2?, undoManager: a1.e_2) {
        this.kind = 3
        this.target = undoManager
        this.state = SnapshotStateKt.d(initial)
    }

    /**
     * The notifyFlag methods walk the list in target and reach the parent through state's v field.
     */
    constructor(manager: e0_2) {
        this.kind = 0
        this.target = CopyOnWriteArrayList<Any?>()
        this.state = manager
    }

    override fun a(value: Any?): Any? {
        return (state as fe.c_2).invoke(value)
    }

    /**
     * Appends a change record to state's list, where a and b are the current range and c and d the
     * original range, the order toString prints as (c,d)->(a,b). A given change is widened in
     * place and appended again. A null change becomes a new record whose original positions are
     * shifted back by the last record's net offset.
     */
    fun applyChange(change: y0.i_2?, start: Int, end: Int, length: Int) {
        val changes = state as q1.e_2
        val count = changes.o
        val offset: Int
        if (count == 0) {
            offset = 0
        } else {
            if (count == 0) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            val last = changes.m[count - 1] as y0.i_2
            // Net shift from the last record. For example, a last record with b=10 and d=7 gives
            // an offset of 3.
            offset = last.b - last.d
        }
        var current = change
        if (current == null) {
            // Worked example: offset 3, start=12, end=12, length=1 gives originalStart 9 and the
            // record (12,13,9,9). With no records, start=2, end=5, length=3 gives (2,8,2,5).
            val originalStart = start - offset
            current = y0.i_2(start, end + length, originalStart, end - start + originalStart)
        } else {
            // Grows the start to cover the new edit. For example, a current (4,6,4,6) with start=2
            // becomes (2,6,2,6).
            if (current.a > start) {
                current.a = start
                current.c = start
            }
            val currentEnd = current.b
            // Grows the end while keeping b minus d fixed. Continuing the example with end=8,
            // delta is 0 and the record becomes (2,8,2,8); the length of 1 below then makes b 9.
            if (end > currentEnd) {
                val delta = currentEnd - current.d
                current.b = end
                current.d = end - delta
            }
            current.b += length
        }
        changes.c(current)
    }

    /**
     * Empties the list in target, which toString prints; the list in state that applyChange
     * appends to is left unchanged.
     */
    fun clear() {
        (target as q1.e_2).h()
    }

    /**
     * The parent manager's d flag is set before the local list is walked, so the parent is updated
     * even when the loop below throws.
     */
    fun notifyFlagD(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.d(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        // Every path inside this if throws, so an empty listener list is the only case in which
        // this method returns normally; notifyFlagF through notifyFlagR follow the same pattern
        // with their own parent flag.
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    override fun e(scope: z1.a_2, value: Any?): Any? {
        return (target as fe.e_2).j(scope, value)
    }

    fun notifyFlagF(flag: Boolean) {
        val manager = state as e0_2
        val host = manager.t.o
        val parent = manager.v
        if (parent != null) {
            // Same order as notifyFlagD, with the parent's f flag.
            parent.l().l.f(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagG(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.g(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * A new x9.h_2 is built on every call, with a new ca.g_2(20) and qb.f_2 each time. target's
     * provider is resolved here, but state's provider is passed unresolved for the x9.h_2 to query
     * itself.
     */
    override fun get(): Any {
        val sized = ca.g_2(20)
        val fresh = qb.f_2()
        val injected = (target as rd.a_2).get()
        val provider = state as rd.a_2
        val config = injected as x9.j_2
        val defaults = x9.a_2.f
        return x9.h_2(sized, fresh, defaults, config, provider)
    }

    fun notifyFlagH(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.h(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagI(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.i(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagJ(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.j(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagK(flag: Boolean) {
        val manager = state as e0_2
        val host = manager.t.o
        val parent = manager.v
        if (parent != null) {
            parent.l().l.k(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagL(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.l(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagM(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.m(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagN(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.n(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagO(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.o(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Hands the failure to the socket in target with no response; the read loop in onResponse
     * reports its errors the same way.
     */
    override fun onFailure(call: hf.j_2, e: IOException) {
        yf.e_2.c(target as yf.e_2, e, null, 6)
    }

    /**
     * Runs on the call's callback thread and, when the upgrade succeeds, keeps that thread in the
     * frame-reading loop until the socket's s field leaves -1.
     */
    override fun onResponse(call: hf.j_2, response: hf.n0_2) {
        val exchange = response.y
        val streams = try {
            (target as yf.e_2).a(response, exchange)
            val realCall = exchange.b as mf.p_2
            // The v flag makes this setup run at most once per call. A second attempt throws
            // IllegalStateException, which the IOException catch does not handle.
            if (realCall.v) {
                throw IllegalStateException("Check failed.")
            }
            realCall.v = true
            realCall.q.j()
            val connection = (exchange.d as nf.d_2).h() as mf.r_2
            // A java.net.Socket timeout of 0 means reads wait with no limit, so quiet gaps between
            // frames do not end the read loop below with a timeout.
            connection.f.setSoTimeout(0)
            connection.d()
            mf.q_2(exchange, connection.i, connection.j)
        } catch (e: IOException) {
            yf.e_2.c(target as yf.e_2, e, response, 4)
            jf.c_2.b(response)
            if (exchange != null) {
                b7.a_2.c(exchange, 0L, null, 1)
            }
            return
        }

        // parse the negotiated extensions from the response headers
        val headers = response.r
        val size = headers.size()
        var perMessageDeflate = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var unknownValues = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null
        var i = 0
        // Every header with this name is read, so a parameter repeated across two such headers is
        // flagged just as one repeated within a single header.
        while (i < size) {
            if (headers.g(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                val header = headers.k(i)
                var pos = 0
                while (pos < header.length) {
                    // extensionEnd bounds the current comma-separated extension, and
                    // extensionTokenEnd marks where its name ends at the first ';'.
                    val extensionEnd = jf.c_2.g(header, ',', pos, 0, 4)
                    val extensionTokenEnd = jf.c_2.f(header, ';', pos, extensionEnd)
                    val extensionToken = jf.c_2.q(pos, extensionTokenEnd, header)
                    // Skips the ';'. When an extension has no parameters, tokenEnd equals
                    // extensionEnd, so the parameter loop does not run.
                    pos = extensionTokenEnd + 1
                    if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                        // A second permessage-deflate entry is flagged but still parsed, and its
                        // parameters then count as duplicates too.
                        if (perMessageDeflate) {
                            unknownValues = true
                        }
                        while (pos < extensionEnd) {
                            val parameterEnd = jf.c_2.f(header, ';', pos, extensionEnd)
                            val equalsIndex = jf.c_2.f(header, '=', pos, parameterEnd)
                            val name = jf.c_2.q(pos, equalsIndex, header)
                            val value: String?
                            if (equalsIndex < parameterEnd) {
                                var parameterValue = jf.c_2.q(equalsIndex + 1, parameterEnd, header)
                                // strip surrounding quotes
                                if (parameterValue.length >= 2 &&
                                    parameterValue.startsWith("\"") &&
                                    parameterValue.endsWith("\"")
                                ) {
                                    parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                                }
                                value = parameterValue
                            } else {
                                value = null
                            }
                            pos = parameterEnd + 1
                            if (name.equals("client_max_window_bits", ignoreCase = true)) {
                                if (clientMaxWindowBits != null) {
                                    unknownValues = true
                                }
                                clientMaxWindowBits = value?.toIntOrNull()
                                if (clientMaxWindowBits != null) {
                                    continue
                                }
                            } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {
                                if (clientNoContextTakeover) {
                                    unknownValues = true
                                }
                                // These flags must not carry a value, so
                                // "client_no_context_takeover=1" sets both the flag and
                                // unknownValues.
                                if (value != null) {
                                    unknownValues = true
                                }
                                clientNoContextTakeover = true
                                continue
                            } else if (name.equals("server_max_window_bits", ignoreCase = true)) {
                                if (serverMaxWindowBits != null) {
                                    unknownValues = true
                                }
                                serverMaxWindowBits = value?.toIntOrNull()
                                if (serverMaxWindowBits != null) {
                                    continue
                                }
                            } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {
                                if (serverNoContextTakeover) {
                                    unknownValues = true
                                }
                                if (value != null) {
                                    unknownValues = true
                                }
                                serverNoContextTakeover = true
                                continue
                            }
                            // Reached for any unrecognised parameter name and for a window-bits
                            // parameter without a usable integer.
                            unknownValues = true
                        }
                        perMessageDeflate = true
                    } else {
                        // Any extension other than permessage-deflate is flagged.
                        unknownValues = true
                    }
                }
            }
            i++
        }
        val extensions = yf.f_2(
            perMessageDeflate,
            clientMaxWindowBits,
            clientNoContextTakeover,
            serverMaxWindowBits,
            serverNoContextTakeover,
            unknownValues
        )
        (target as yf.e_2).d = extensions
        // Any client_max_window_bits from the server is refused, whatever its value. A
        // server_max_window_bits of 15 passes, but 16 or 7 triggers the 1010 close.
        if (unknownValues || clientMaxWindowBits != null ||
            (serverMaxWindowBits != null && serverMaxWindowBits !in 8..15)
        ) {
            val rejected = target as yf.e_2
            // The close runs under the socket's lock, the same lock the setup block below takes.
            synchronized(rejected) {
                rejected.p.clear()
                rejected.b(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }

        // The name is stored on the socket and reused with a " ping" suffix for the periodic task.
        val name: String = jf.e_2.b + " WebSocket " + (state as hf.i0_2).a.h()
        val webSocket = target as yf.e_2
        // Non-null because d was assigned from extensions just above.
        val negotiated = webSocket.d!!
        // The writer, the naming, the ping scheduling and the check of p all happen under one lock
        // on the socket.
        synchronized(webSocket) {
            webSocket.m = name
            webSocket.n = streams
            webSocket.k_2 = yf.i_2(streams.n, webSocket.b, negotiated.a, negotiated.c, webSocket.e)
            webSocket.i = kf.f_2(webSocket)
            // A value of 0 schedules no ping task. For example, 30000 becomes 30,000,000,000
            // nanoseconds, which serves as both the task's period and its first delay.
            val pingInterval: Long = webSocket.c
            if (pingInterval != 0L) {
                val pingNanos = TimeUnit.MILLISECONDS.toNanos(pingInterval)
                val queue = webSocket.l
                val pingName = "$name ping"
                val pingTask = h4_2(webSocket, pingNanos, 4)
                queue.c(lf.b_2(pingName, pingTask), pingNanos)
            }
            // When p already holds entries at this point, e() is called while the lock is still
            // held.
            if (!webSocket.p.isEmpty()) {
                webSocket.e()
            }
        }
        // The reader is built outside the lock, from streams.m, after the writer has been set up
        // from streams.n.
        webSocket.j = yf.h_2(streams.m, webSocket, negotiated.a, negotiated.e)

        val socket = target as yf.e_2
        try {
            Log.d("PanelRealtime", "Realtime socket opened")
            // read frames until the socket reports a close code
            while (socket.s == -1) {
                val reader = socket.j!!
                reader.c()
            }
        } catch (e: Exception) {
            yf.e_2.c(socket, e, null, 6)
            return
        } finally {
            socket.d()
        }
    }

    fun notifyFlagP(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            // Same order as notifyFlagD, with the parent's p flag.
            parent.l().l.p(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagQ(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.q(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    fun notifyFlagR(flag: Boolean) {
        val parent = (state as e0_2).v
        if (parent != null) {
            parent.l().l.r(true)
        }
        val iterator = (target as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            // any registered entry fails: non-null ones on the cast, null ones on the dereference
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            if (flag) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Moves the staged edit, if there is one, onto the undo stack, clears the redo stack, and
     * always leaves nothing staged.
     */
    fun flushPending() {
        val staging = state as i1_2
        // read the staged edit without registering a snapshot read
        val snapshot = b2.w_2.e()
        val observer = if (snapshot != null) snapshot.e() else null
        val previous = b2.w_2.h(snapshot)
        val value: a1.d_2?
        try {
            value = staging.value as a1.d_2?
        } finally {
            // The finally restores the previous snapshot state even when the cast above throws.
            b2.w_2.k(snapshot, previous, observer)
        }
        if (value != null) {
            val undoManager = target as a1.e_2
            val undoStack = undoManager.b
            val redoStack = undoManager.c
            // Committing a new edit makes the redo entries invalid, so the redo stack is emptied
            // first.
            redoStack.clear()
            while (true) {
                val size = undoStack.size
                // Evicts the oldest entries from index 0 until one more fits under a. For example,
                // with a=3 and an undo stack of 3, one entry is removed, then the new edit is
                // added, leaving 3 again. An a of 0 or less can never be satisfied, so the loop
                // ends in the empty-stack throw.
                if (redoStack.size + size > undoManager.a - 1) {
                    if (undoStack.isEmpty()) {
                        throw NoSuchElementException("List is empty.")
                    }
                    undoStack.removeAt(0)
                    continue
                }
                undoStack.add(value)
                break
            }
        }
        // Cleared even when nothing was staged, so a second call is a no-op.
        staging.value = null
    }

    /**
     * A status b of 0 passes the typeface to the callback; any other status passes the status
     * code. Both paths hand their work to the executor rather than calling the callback on this
     * thread.
     */
    fun onFontResult(result: y4.f_2) {
        val executor = state as bg.a_2
        val callback = target as o8.b_2
        val status = result.b
        if (status == 0) {
            val typeface: Typeface? = result.a
            executor.execute(ac.v_2(callback, 20, typeface))
            return
        }
        executor.execute(com.google.android.material.datepicker.g_2(callback, status, 3))
    }

    override fun toString(): String {
        return when (kind) {
            6 -> {
                // For example, one change with a=2, b=9, c=2, d=8 prints as
                // "ChangeList(changes=[(2,8)->(2,9)])", and an empty list prints as
                // "ChangeList(changes=[])"; the separator is left out after the last entry.
                val builder = StringBuilder("ChangeList(changes=[")
                val changes = target as q1.e_2
                val content = changes.m
                val count = changes.o
                var i = 0
                while (i < count) {
                    val change = content[i] as y0.i_2
                    builder.append("(" + change.c + "," + change.d + ")->(" + change.a + "," + change.b + ")")
                    if (i < (target as q1.e_2).o - 1) {
                        builder.append(", ")
                    }
                    i++
                }
                builder.append("])").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Stages edit, merging it into the staged edit when both are mergeable and adjacent. If they
     * cannot be merged, the staged edit is committed through flushPending and edit takes its
     * place.
     */
    fun mergeEdit(edit: a1.d_2) {
        val staging = state as i1_2
        val inserted = edit.c
        // read the staged edit without registering a snapshot read
        val snapshot = b2.w_2.e()
        val observer = if (snapshot != null) snapshot.e() else null
        val previous = b2.w_2.h(snapshot)
        val value: a1.d_2?
        try {
            value = staging.value as a1.d_2?
        } finally {
            b2.w_2.k(snapshot, previous, observer)
        }
        if (value == null) {
            staging.value = edit
            return
        }
        val mergeable = value.g
        val previousDeleted = value.b
        val previousInserted = value.c
        val previousIndex = value.a
        val previousType = value.h
        val merged: a1.d_2?
        if (mergeable) {
            val editMergeable = edit.g
            val deleted = edit.b
            val index = edit.a
            if (editMergeable) {
                val time = edit.f
                val previousTime = value.f
                // only edits close in time, of the same type and not line breaks are merged
                if (time >= previousTime && time - previousTime < 5000 &&
                    previousInserted != "\n" && previousInserted != "\r\n" &&
                    inserted != "\n" && inserted != "\r\n" &&
                    previousType == edit.h
                ) {
                    // Inserts merge only when the new one starts where the previous text ends. For
                    // example, "ab" at index 4 followed by "c" at 6 merges at index 4 with the two
                    // texts joined through r0.c_2.o, previous text first. The earlier edit's
                    // index, d and f are kept, and e comes from the new edit.
                    if (previousType == a1.b_2.Insert && previousInserted.length + previousIndex == index) {
                        merged = a1.d_2(
                            value.a,
                            "",
                            r0.c_2.o(previousInserted, inserted),
                            value.d,
                            edit.e,
                            value.f,
                            false,
                            64
                        )
                    } else if (previousType == a1.b_2.Delete && value.a() == edit.a() &&
                        (value.a() == a1.a_2.Start || value.a() == a1.a_2.End)
                    ) {
                        // The new deletion ends where the previous one began. For example,
                        // previous index 5 and "x" deleted at 4 merge at index 4, with the new
                        // text placed first.
                        if (previousIndex == deleted.length + index) {
                            merged = a1.d_2(
                                edit.a,
                                r0.c_2.o(deleted, previousDeleted),
                                "",
                                value.d,
                                edit.e,
                                value.f,
                                false,
                                64
                            )
                        } else {
                            val startIndex = value.a
                            // Both deletions are at the same index, so the texts are joined with
                            // the previous text first and the index is kept.
                            if (startIndex == index) {
                                merged = a1.d_2(
                                    startIndex,
                                    r0.c_2.o(previousDeleted, deleted),
                                    "",
                                    value.d,
                                    edit.e,
                                    value.f,
                                    false,
                                    64
                                )
                            } else {
                                merged = null
                            }
                        }
                    } else {
                        merged = null
                    }
                } else {
                    merged = null
                }
            } else {
                merged = null
            }
        } else {
            merged = null
        }
        if (merged != null) {
            staging.value = merged
            return
        }
        // The flush must come first: it reads the staged value and then sets it to null, which
        // would erase edit if edit were staged earlier.
        flushPending()
        staging.value = edit
    }

    /**
     * The first call looks up the service through target's View context and caches it in state.
     * Later calls return the cached manager without touching target.
     */
    fun getInputMethodManager(): InputMethodManager {
        var manager = state as InputMethodManager?
        if (manager == null) {
            val view = target as View
            manager = view.context.getSystemService("input_method") as InputMethodManager
            state = manager
        }
        return manager
    }

    fun releaseView() {
        val pending = state as u2.b_2?
        if (pending != null) {
            // state is cleared before m1 is called, so a second call, including one made from
            // inside m1, finds null and does nothing.
            state = null
            (target as w.e_2).m1(true)
        }
    }

    fun doNothing() {
    }
}
