/*
 * Runs one of many small posted jobs, chosen by kind, against a target whose type is fixed by that
 * kind. The jobs include an RPC timeout, bottom-sheet settling, replaying a touch event, a client
 * disconnect, a per-frame list auto-scroll, a task-scheduler worker loop, several widget and
 * fragment callbacks, and a forced wake-lock release. run() casts target to the type its kind
 * expects, so a mismatched pair fails with ClassCastException. Any kind outside 0 to 16 notifies a
 * completion listener.
 */
package app.parcel;

import support.Utils;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import viewstate.ViewRegistry;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import platform.HostView;

import checks.Intrinsics;

import java.io.IOException;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import widget.DropDownList;
import widget.MenuPresenter;

import fragment.DialogHost;
import fragment.TransactionManager;
import fragment.TransitionEndAction;

import api.ClientConnection;
import api.ConnectionHandler;
import callback.TargetHolder;
import client.ApiClient;
import concurrent.ScheduledTask;
import concurrent.TaskQueue;
import concurrent.TaskScheduler;
import drag.DragHelper;
import power.WakeLockHolder;
import scroll.AutoScroller;
import scroll.ScrollAnimator;
import sheet.SettleTask;
import sheet.SheetController;
import tasks.CompletionListener;
import tasks.ListenerEntry;
import tasks.TaskSource;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    public TaskRunner(ConnectionHandler handler, SheetController controller) {
        this.kind = 5;
        this.target = controller;
    }

    /**
     * Works under the wake lock's own lock and does nothing unless the lock is held. Otherwise it
     * logs an error and calls clearHeldState. Only if the lock still reports held does it set
     * heldCount to 1 before release(), so release() starts from a count of 1 whatever the earlier
     * nesting was, say 3.
     */
    private final void forceReleaseWakeLock() {
        WakeLockHolder wakeLock = (WakeLockHolder)this.target;
        synchronized(wakeLock.lock) {
            if(wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.clearHeldState();
                if(!wakeLock.isHeld()) {
                    return;
                }
                wakeLock.heldCount = 1;
                wakeLock.release();
                return;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                IOException iOException = new IOException("TIMEOUT");
                // The TIMEOUT failure is offered to the task source, and "No response" is logged
                // only when trySetException returns true.
                if(((TaskSource)this.target).trySetException(iOException)) {
                    Log.w("Rpc", "No response");
                }
                break;
            }
            case 1: {
                SettleTask settleTask = (SettleTask)this.target;
                // Cleared before anything else, so any later code sees the task as no longer
                // posted.
                settleTask.isPosted = false;
                BottomSheetBehavior bottomsheetbehavior = (BottomSheetBehavior)settleTask.behavior;
                DragHelper helper = bottomsheetbehavior.O;
                // While the drag helper reports that settling continues, settle() runs again with
                // the same target state. Otherwise the target state goes to C only when N equals
                // 2.
                if(helper != null && helper.continueSettling()) {
                    settleTask.settle(settleTask.targetState);
                    break;
                }

                if(bottomsheetbehavior.N == 2) {
                    bottomsheetbehavior.C(settleTask.targetState);
                    break;
                }
                break;
            }
            case 2: {
                HostView webView = (HostView)this.target;
                // Drops any copies of this runnable still queued on the view, so one pending event
                // is not replayed again by them.
                webView.removeCallbacks(this);
                MotionEvent evnt = webView.pendingEvent;
                if(evnt != null) {
                    // tool type 3 is a mouse, whose pointer may also leave by a hover exit (10)
                    boolean isMouse = evnt.getToolType(0) == 3;
                    int actionMasked = evnt.getActionMasked();
                    // An up (1) is never replayed, and for a mouse a hover exit (10) is not
                    // replayed either. Every other action is resent with pendingEventTime.
                    if(isMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                        // Hover move (7) and hover enter (9) are sent as hover move (7). Anything
                        // else, such as down (0), is sent as move (2).
                        int action = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                        HostView webView2 = (HostView)this.target;
                        webView2.sendSimulatedEvent(evnt, action, webView2.pendingEventTime, false);
                    }
                }
                break;
            }
            case 3: {
                ClientConnection connection = (ClientConnection)this.target;
                connection.handleConnection();
                break;
            }
            case 4: {
                // Target is a TargetHolder wrapping a ClientConnection. The disconnect reason is
                // the client's class name followed by the signed-out text.
                ApiClient client = ((ClientConnection)(((TargetHolder)(this.target)).target)).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 5:
                throw null;
            case 6: {
                AutoScroller recyclerView = (AutoScroller)this.target;
                DropDownList recyclerView2 = recyclerView.targetView;
                ScrollAnimator next = recyclerView.animator;
                // One animation frame of auto-scrolling: each frame scrolls and reposts itself
                // with postOnAnimation. Once animating is false, the job stops simply by not
                // reposting.
                if(recyclerView.animating) {
                    // A pending reset restarts the animator at the current time with no stop time
                    // (-1), sets the delta base to the start time and sets stopValue to 0.5.
                    if(recyclerView.needsReset) {
                        recyclerView.needsReset = false;
                        next.startTime = AnimationUtils.currentAnimationTimeMillis();
                        next.stopTime = -1L;
                        next.deltaTime = next.startTime;
                        next.stopValue = 0.5f;
                    }
                    // Scrolling ends once a stop time is set and its ramp-down has passed, or when
                    // shouldAnimate() is false. For example, stopTime 1000 with rampDownDuration
                    // 500 ends it after 1500.
                    if(next.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > next.stopTime + next.rampDownDuration || !recyclerView.shouldAnimate()) {
                        recyclerView.animating = false;
                    }
                    else {
                        // A pending cancel sends one synthetic ACTION_CANCEL (3) to the target
                        // view before scrolling and then recycles the event.
                        if(recyclerView.needsCancel) {
                            recyclerView.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent motionEventObtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0f, 0f, 0);
                            recyclerView2.onTouchEvent(motionEventObtain);
                            motionEventObtain.recycle();
                        }
                        if(next.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float f = next.getValueAt(now);
                        long j = now - next.deltaTime;
                        next.deltaTime = now;
                        // The step is elapsed ms × (4f − 4f²) × targetVelocity, truncated to an
                        // int. The middle factor is 0 at f = 0 and f = 1 and peaks at 1 when f is
                        // 0.5. So 16 ms at f 0.5 with velocity 2 scrolls by 32, and because
                        // deltaTime was just updated, the next frame counts only the time since
                        // this one.
                        int i = (int)(j * (f * 4.0f + -4.0f * f * f) * next.targetVelocity);
                        recyclerView.listView.scrollListBy(i);
                        WeakHashMap weakHashMap = ViewRegistry.map;
                        recyclerView2.postOnAnimation(this);
                    }
                }
                break;
            }
            case 7: {
                DragHelper dragHelper = (DragHelper)this.target;
                dragHelper.setDragState(0);
                break;
            }
            case 8: {
                // Only the bookkeeping holds the scheduler's lock; runOnce itself runs outside it.
                TaskScheduler scheduler = (TaskScheduler)this.target;
                ScheduledTask task;
                synchronized(scheduler) {
                    // runCount rises before the first fetch, and a null task ends the job without
                    // running anything.
                    ++scheduler.runCount;
                    task = scheduler.awaitNextTask();
                }
                if(task != null) {
                    Thread thread = Thread.currentThread();
                    String oldName = thread.getName();
                    try {
                        while(true) {
                            // The thread carries the task's name while it runs, and finally
                            // restores the old name on every exit.
                            thread.setName(task.name);
                            Logger logger = scheduler.logger;
                            TaskQueue queue = task.queue;
                            Intrinsics.checkNotNull(queue);
                            // Timing and the starting, finished and failed log lines happen only
                            // when FINE is loggable. Otherwise startNanos stays -1 and is never
                            // read.
                            boolean loggable = logger.isLoggable(Level.FINE);
                            long startNanos = -1L;
                            if(loggable) {
                                startNanos = System.nanoTime();
                                Utils.logTask(logger, task, queue, "starting");
                            }
                            long delayNanos;
                            try {
                                delayNanos = task.runOnce();
                            }
                            catch(Throwable throwable) {
                                if(loggable) {
                                    Utils.logTask(logger, task, queue, "failed a run in " + Utils.formatDuration(System.nanoTime() - startNanos));
                                }
                                // The rethrown failure reaches the outer catch, which reports the
                                // task with -1 and false and then rethrows it again.
                                throw sneakyThrow(throwable);
                            }
                            if(loggable) {
                                Utils.logTask(logger, task, queue, "finished run in " + Utils.formatDuration(System.nanoTime() - startNanos));
                            }
                            synchronized(scheduler) {
                                TaskScheduler.afterRun(scheduler, task, delayNanos, true);
                                // Reporting this run and fetching the next task share one hold of
                                // the lock, and the result of runOnce is passed on as delayNanos.
                                task = scheduler.awaitNextTask();
                            }
                            if(task == null) {
                                return;
                            }
                        }
                    }
                    catch(Throwable failure) {
                        // the failed task is handed back without being rescheduled
                        synchronized(scheduler) {
                            TaskScheduler.afterRun(scheduler, task, -1L, false);
                        }
                        throw sneakyThrow(failure);
                    }
                    finally {
                        thread.setName(oldName);
                    }
                }
                break;
            }
            case 9: {
                DropDownList dropDownList = (DropDownList)this.target;
                dropDownList.resolveHoverRunnable = null;
                dropDownList.drawableStateChanged();
                break;
            }
            case 10: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete)this.target;
                // The keyboard is requested only while r is set, and r is cleared afterwards, so a
                // repeated run does nothing.
                if(autoComplete.r) {
                    ((InputMethodManager)autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.r = false;
                }
                break;
            }
            case 11: {
                // Popups are dismissed only when the Toolbar's m and that view's F are both
                // non-null; if either is null the job does nothing.
                ActionMenuView menuView = ((Toolbar)this.target).m;
                if(menuView != null) {
                    MenuPresenter presenter = menuView.F;
                    if(presenter != null) {
                        presenter.dismissPopups();
                        break;
                    }
                }
                break;
            }
            case 12: {
                TransitionEndAction transitionAction = (TransitionEndAction)this.target;
                // The view's transition is ended on its container before the signal is completed.
                transitionAction.container.endViewTransition(transitionAction.view);
                transitionAction.signal.complete();
                break;
            }
            case 13: {
                DialogHost dialogHost = (DialogHost)this.target;
                dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                break;
            }
            case 14:
                ((TransactionManager)this.target).executePending(true);
                break;
            case 15: {
                View iconView = ((TextInputLayout)this.target).o_3.s;
                // jumpDrawablesToCurrentState moves the icon's drawables straight to their final
                // state after the click.
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                break;
            }
            case 16:
                forceReleaseWakeLock();
                break;
            default:
                // onComplete runs while holding the entry's lock, so it does not overlap other
                // code that locks the same object.
                synchronized(((ListenerEntry)this.target).lock) {
                    ((CompletionListener)(((ListenerEntry)this.target).listener)).onComplete();
                }
                break;
        }
    }

    // Rethrows any throwable from run() without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and a checked exception escapes
        // undeclared. The RuntimeException return type only lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
