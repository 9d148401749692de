/*
 * Runs the view model's background jobs as resumable state machines: one class holds ten coroutine
 * bodies, and caseIndex, fixed at construction, picks which one invokeSuspend runs. Each body
 * keeps its resume point in label. It sets label before a suspending call made through
 * callSuspending, and returns COROUTINE_SUSPENDED if that call suspends. On resumption it
 * re-enters invokeSuspend with the call's result and branches on label to continue after that
 * call. The bodies read and write MainViewModel's uiState, flags, repositories and refreshJob, and
 * cases 1 and 8 launch case 9 as the new guide refresh loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sports

import android.util.Log
import androidx.lifecycle.viewModelScope
import dashboard.PaymentUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The coroutine bodies that [MainViewModel] launches; [caseIndex] selects which one runs.
 */
internal class MainViewModelCoroutine(val viewModel: MainViewModel, completion: Continuation<Any?>?, val caseIndex: Int) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point of the running body: 0 before the first step, then the number written just
     * before each suspending call. Each body throws IllegalStateException for a label it does not
     * use.
     */
    var label = 0

    /**
     * Entry used when an instance runs as a block. It makes a fresh copy through create, so label
     * starts at 0 and the completion is the caller's. It then runs the copy's first step at once
     * with a successful Unit result.
     */
    override fun invoke(value1: CoroutineScope, value2: Continuation<Unit>): Any? {
        when (caseIndex) {
            0 -> return (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
            1 -> return (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
            2 -> return (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
            3 -> return (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
            4 -> return (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
            5 -> return (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
            6 -> return (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
            7 -> return (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
            8 -> return (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
            else -> {
                (create(value1, value2) as MainViewModelCoroutine).invokeSuspend(Result.success(Unit))
                // The refresh loop body only ever returns COROUTINE_SUSPENDED or throws, so
                // returning the marker here matches what its first step reports.
                return COROUTINE_SUSPENDED
            }
        }
    }

    /**
     * The value argument, the scope, is ignored. Every index outside 0 to 8 maps to 9, so each
     * copy runs one of the ten bodies.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 0)
            1 -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 1)
            2 -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 2)
            3 -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 3)
            4 -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 4)
            5 -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 5)
            6 -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 6)
            7 -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 7)
            8 -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 8)
            else -> MainViewModelCoroutine(viewModel, completion as Continuation<Any?>, 9)
        }
    }

    /**
     * Called for the first step and again on each resumption with the suspended call's result; the
     * selected body uses label to pick where to continue.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> loadInitialChannelsCase(result)
            1 -> refreshAfterSubscriptionCase(result)
            2 -> loadDevicesCase(result)
            3 -> logoutCase(result)
            4 -> dashboardTierCase(result)
            5 -> subscriptionSuccessCase(result)
            6 -> resetDevicesCase(result)
            7 -> delayedReloadCase(result)
            8 -> backgroundGuideCase(result)
            else -> guideRefreshLoopCase(result)
        }
    }

    /** Runs [block] with this coroutine as its completion; returns its result or [COROUTINE_SUSPENDED]. */
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /** Collects the repository's channel updates with [ChannelLoadBlock]. */
    private fun loadInitialChannelsCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // On the first step value is the Unit from invoke; getOrThrow still rethrows if it
                // carries a failure.
                value.getOrThrow()
                val flow = viewModel.channelRepository.channelUpdates
                // Each channel list goes to the TV provider sync.
                label = 1
                // collectLatest cancels a sync still running when a newer channel list arrives.
                // Label 1 is resumed only once the collection ends, by the flow completing or by a
                // failure.
                if (callSuspending { flow.collectLatest { ProviderSyncFlow(viewModel).sync(it) } } == suspendedMarker) {
                    return suspendedMarker
                }
            }

            // Resumed after the collection; a failure from the flow is rethrown to the completion.
            1 -> value.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /** Loads the guide, shows the intro and restarts the guide refresh loop. */
    private fun refreshAfterSubscriptionCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                value.getOrThrow()
                this.label = 1
                // label is set first so that, if loadGuide suspends, the resumption lands in
                // branch 1.
                if (callSuspending { viewModel.loadGuide() } == suspendedMarker) {
                    return suspendedMarker
                }
            }

            1 -> value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached only after loadGuide returns or resumes successfully; a failure propagates out
        // before the intro flag or the refresh loop is touched.
        val st = viewModel.uiState
        st.value = st.value.copy(
            showIntro = true
        )
        // The old loop is cancelled before the new one is launched, so the earlier loop stops
        // instead of running beside the new one.
        viewModel.refreshJob?.cancel()
        viewModel.refreshJob = null
        // launch builds the running copy through create or invoke, and each of those makes a new
        // instance with label 0 and the job's continuation as completion.
        viewModel.refreshJob = viewModel.viewModelScope.launch(
            block = MainViewModelCoroutine(viewModel, null, 9) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }

    /** Loads the logged-in devices list with the stored token. */
    private fun loadDevicesCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        val panelApi = viewModel.panelApi
        val st = viewModel.uiState
        // The loading flag and the cleared error are set only on the first step; resumptions skip
        // this.
        if (label == 0) {
            value.getOrThrow()
            st.value = st.value.copy(devicesLoading = true, devicesError = null)
        } else if (label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The try covers both suspending calls and their resumed results. A failed token read or
        // request, rethrown by getOrThrow, ends in the devicesError branch instead of failing the
        // coroutine.
        try {
            val devices: Any?
            if (label == 2) {
                // Label 2: resumed with the response to the devices request.
                devices = value.getOrThrow()
            } else {
                val token: Any?
                if (label == 0) {
                    label = 1
                    token = callSuspending { panelApi.tokenStore.getToken() }
                    if (token == suspendedMarker) {
                        return suspendedMarker
                    }
                } else {
                    // Label 1: resumed with the stored token.
                    token = value.getOrThrow()
                }
                val tokenText = token as String?
                if (tokenText.isNullOrBlank()) {
                    // A null, empty or all-space token stops here without calling the API.
                    st.value = st.value.copy(devicesLoading = false, devicesError = "Not logged in")
                    return Unit
                }
                label = 2
                // With a stored token abc the request is sent with Bearer abc.
                devices = callSuspending { panelApi.api.getLoggedInDevices("Bearer $tokenText") }
                if (devices == suspendedMarker) {
                    return suspendedMarker
                }
            }
            // Generic types are erased at runtime, so the cast checks only that devices is a List,
            // not its elements.
            st.value = st.value.copy(loggedInDevices = devices as List<Nothing>, devicesLoading = false)
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception carries no message.
            st.value = st.value.copy(devicesLoading = false, devicesError = e.message ?: "Failed to load devices")
        }
        return Unit
    }

    /** Clears the stored token and the channel cache, resets the login flags,
     *  then reloads the channels. */
    private fun logoutCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                value.getOrThrow()
                val panel = viewModel.panelApi
                // label becomes 1, but nothing in this branch suspends. It goes straight on to the
                // shared steps below, which set label 2 before the only suspending call.
                label = 1
                panel.clearCache()
                val p = panel.tokenStore.prefs.edit()
                // Removes every entry in the token store's prefs, not only the token.
                p.clear()
                // apply writes the cleared prefs without waiting for the write to finish.
                p.apply()
            }

            1 -> value.getOrThrow()
            2 -> {
                // Label 2: loadChannels resumed. Logging its failure here as well as in the catch
                // below means an Exception from the reload is logged rather than thrown, whether
                // it fails before or after suspending.
                try {
                    value.getOrThrow()
                } catch (e: Exception) {
                    Log.w("MainViewModel", "Channel load after logout failed", e)
                }
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // These resets run before loadChannels, so the reload starts from an empty repository with
        // loggedIn false.
        viewModel.channelRepository.clearAll()
        viewModel.loggingIn.value = false
        viewModel.isRetrying.value = false
        viewModel.channelRepository.loggedIn.value = false
        try {
            label = 2
            if (callSuspending { viewModel.loadChannels() } == suspendedMarker) {
                return suspendedMarker
            }
        } catch (e: Exception) {
            Log.w("MainViewModel", "Channel load after logout failed", e)
        }
        return Unit
    }

    /** Reloads the payment dashboard and copies its user tier into the UI state. */
    private fun dashboardTierCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        val paymentViewModel = viewModel.paymentViewModel
        val outcome: Any?
        when (this.label) {
            0 -> {
                value.getOrThrow()
                // loadDashboard is a plain call here; its result is read from stateFlow, not from
                // a return value.
                paymentViewModel.loadDashboard()
                val stateFlow = paymentViewModel.stateFlow
                this.label = 1
                // Waits for the first state whose dashboard load has ended.
                outcome = callSuspending { stateFlow.first { !it.isLoading } }
                if (outcome == suspendedMarker) {
                    return suspendedMarker
                }
            }

            // Resumed with the first PaymentUiState that is not loading.
            1 -> outcome = value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null dashboard sets userTier to null rather than keeping the previous tier.
        val dashboard = (outcome as PaymentUiState).dashboard
        val st = viewModel.uiState
        st.value = st.value.copy(
            userTier = dashboard?.userTier
        )
        return Unit
    }

    /** Like [dashboardTierCase], then clears the subscription error and the retry flag
     *  and reloads the channels. */
    private fun subscriptionSuccessCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        val paymentViewModel = viewModel.paymentViewModel
        val outcome: Any?
        when (this.label) {
            0 -> {
                value.getOrThrow()
                paymentViewModel.loadDashboard()
                val stateFlow = paymentViewModel.stateFlow
                this.label = 1
                // Same wait as in dashboardTierCase: the first state with isLoading false.
                outcome = callSuspending { stateFlow.first { !it.isLoading } }
                if (outcome == suspendedMarker) {
                    return suspendedMarker
                }
            }

            1 -> outcome = value.getOrThrow()
            // Label 2: loadChannels resumed. A failure is logged and the coroutine completes
            // normally, as with the catch around the direct call.
            2 -> {
                try {
                    value.getOrThrow()
                } catch (e: Exception) {
                    Log.w("MainViewModel", "Channel load after subscription success failed", e)
                }
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val dashboard = (outcome as PaymentUiState).dashboard
        val st = viewModel.uiState
        st.value = st.value.copy(
            subscriptionError = null,
            userTier = dashboard?.userTier
        )
        // The error and retry flags are cleared before the reload, so they stay cleared even if
        // the reload fails. The panel's caches go first, as on logout, so the new tier's packages
        // are fetched.
        viewModel.isRetrying.value = false
        viewModel.panelApi.clearCache()
        try {
            // label 2 is set inside the try, so an Exception thrown before any suspension is
            // caught by the same log path.
            label = 2
            if (callSuspending { viewModel.loadChannels() } == suspendedMarker) {
                return suspendedMarker
            }
        } catch (e: Exception) {
            Log.w("MainViewModel", "Channel load after subscription success failed", e)
        }
        return Unit
    }

    /** Resets the logged-in devices with the stored token, then reloads the list. */
    private fun resetDevicesCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        val panelApi = viewModel.panelApi
        val st = viewModel.uiState
        if (label == 0) {
            value.getOrThrow()
            st.value = st.value.copy(devicesLoading = true, devicesError = null)
        } else if (label != 1 && label != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            // Label 2: the reset request resumed. Its response is not used; only a failure matters
            // and it goes to the catch.
            if (label == 2) {
                value.getOrThrow()
            } else {
                val token: Any?
                if (label == 0) {
                    label = 1
                    token = callSuspending { panelApi.tokenStore.getToken() }
                    if (token == suspendedMarker) {
                        return suspendedMarker
                    }
                } else {
                    token = value.getOrThrow()
                }
                val tokenText = token as String?
                if (tokenText.isNullOrBlank()) {
                    st.value = st.value.copy(devicesLoading = false, devicesError = "Not logged in")
                    return Unit
                }
                label = 2
                // With a stored token abc the reset is sent with Bearer abc.
                if (callSuspending { panelApi.api.resetDevices("Bearer $tokenText") } == suspendedMarker) {
                    return suspendedMarker
                }
            }
            // devicesLoading is not cleared on this path; this case leaves it to loadDevices.
            viewModel.loadDevices()
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception carries no message.
            st.value = st.value.copy(devicesLoading = false, devicesError = e.message ?: "Failed to reset devices")
        }
        return Unit
    }

    /** Marks the UI as loading, then runs [MainViewModel.loadInitialChannels]. */
    private fun delayedReloadCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                value.getOrThrow()
                val st = viewModel.uiState
                // isLoading is raised and loadFailed cleared before the load starts, and neither
                // is reset here afterwards.
                st.value = st.value.copy(
                    isLoading = true,
                    loadFailed = false
                )
                label = 1
                if (callSuspending { viewModel.loadInitialChannels(3, 1000L) } == suspendedMarker) {
                    return suspendedMarker
                }
            }

            // Label 1: the load resumed. A failure is rethrown, since this case has no catch.
            1 -> value.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /** Loads the guide, then restarts the guide refresh loop. */
    private fun backgroundGuideCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        if (label == 0) {
            value.getOrThrow()
        } else if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Unlike case 1, a loadGuide failure is caught and logged, and the refresh loop is then
        // not restarted, so any earlier loop keeps running.
        try {
            if (label == 0) {
                label = 1
                if (callSuspending { viewModel.loadGuide() } == suspendedMarker) {
                    return suspendedMarker
                }
            } else {
                // Label 1: loadGuide resumed; a failure rethrown here reaches the same catch.
                value.getOrThrow()
            }
            // The old loop is cancelled before the new one starts, as in
            // refreshAfterSubscriptionCase.
            val prev = viewModel.refreshJob
            prev?.cancel()
            viewModel.refreshJob = null
            viewModel.refreshJob = viewModel.viewModelScope.launch(
                block = MainViewModelCoroutine(viewModel, null, 9) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: Exception) {
            Log.w("MainViewModel", "Background guide fetch error", e)
        }
        return Unit
    }

    /** Reloads the guide every 30 minutes until cancelled. */
    private fun guideRefreshLoopCase(value: Result<Any?>): Any? {
        val suspendedMarker = COROUTINE_SUSPENDED
        // Label 1: resumed after a delay, so the next step is a guide load.
        if (label == 1) {
            value.getOrThrow()
        } else {
            // Labels 0 and 2 both go on to a delay: 0 waits before the first load, and 2 means a
            // load has just finished.
            if (label != 0 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            value.getOrThrow()
            label = 1
            if (callSuspending { delay(1_800_000L) } == suspendedMarker) {
                return suspendedMarker
            }
        }
        // Each turn loads the guide and then waits. When either call suspends, the loop exits with
        // the marker, and the resumption re-enters above at the matching label, so the cycle goes
        // on across suspensions. It ends only when getOrThrow or loadGuide throws, such as on
        // cancellation.
        do {
            label = 2
            if (callSuspending { viewModel.loadGuide() } == suspendedMarker) {
                break
            }
            label = 1
        } while (callSuspending { delay(1_800_000L) } != suspendedMarker)
        // This body never returns Unit; it ends only by throwing.
        return suspendedMarker
    }

}
