/*
 * Bundles several unrelated suspend jobs behind one suspend (Any?) -> Any? function value. Each
 * secondary constructor picks a case number and packs its arguments into the shared label, data,
 * index and width fields, and invoke casts them back by case. Case 4 hands a case 6 instance to
 * the payment repository, whose withAuthToken call supplies the token that case 6 reads from its
 * argument.
 */
package app.player

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListState
import billing.PaymentRepository
import chatstate.StateUpdate
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Precision
import com.zalvatia.focustv.chat.ChatViewModel
import com.zalvatia.focustv.payment.data.model.CheckoutSessionRequest
import com.zalvatia.focustv.payment.data.model.CheckoutSessionResponse
import dashboard.PaymentViewModel
import errors.ErrorStateUpdate
import imagecache.ImageCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import motion.AnimationSettings
import prefetch.PrefetchTarget
import preload.ImagePreloadTask

@Suppress("UNCHECKED_CAST")
class BackgroundTaskCoroutine private constructor(
    val caseIndex: Int,
    val index: Int,
    val label: Any?,
    val data: Any?,
    val width: Int,
) : suspend (Any?) -> Any? {

    constructor(index: Int, list: List<*>, listState: LazyListState) :
        this(0, index, list, listState, 0)

    constructor(index: Int, repository: PaymentRepository) :
        this(6, index, null, repository, 0)

    constructor(context: Context, list: List<*>, index: Int) :
        this(1, index, list, context, 0)

    /**
     * Generic form for cases 2 to 4, where the caller supplies caseIndex and the field types must
     * match what invoke casts them to.
     */
    constructor(label: Any?, index: Int, data: Any?, caseIndex: Int) :
        this(caseIndex, index, label, data, 0)

    /**
     * Case 5 stores height in index, where invoke reads it back as fetchImage's height.
     */
    constructor(url: String, context: Context, width: Int, height: Int) :
        this(5, height, url, context, width)

    /**
     * Only the else branch reads the argument; a field whose runtime type does not match its case
     * throws ClassCastException.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> loadPagesAround(label as List<Any?>, data as LazyListState, index)
            1 -> saveItems(data as Context, label as List<Any?>, index)
            2 -> animateTier(label as Animatable<Int, AnimationVector1D>, index, data as AnimationSettings)
            3 -> sendAdminMessage(label as ChatViewModel, index, data as String)
            4 -> createSubscription(label as PaymentViewModel, index)
            5 -> fetchImage(label as String, data as Context, width, index)
            // The token arrives as the lambda's argument.
            else -> createTierSession(input as String, index, data as PaymentRepository)
        }
    }

    private suspend fun loadPagesAround(
        pages: List<Any?>,
        targetIndex: LazyListState,
        ourIndex: Int,
    ) {
        if (ourIndex in 0 until pages.size) {
            // Leaves two items above the target: index 5 scrolls to 3, index 1 clamps to 0, and an
            // index outside the list does nothing.
            val index = (ourIndex - 2).coerceAtLeast(0)
            targetIndex.scrollToItem(index)
        }
    }

    private suspend fun saveItems(
        type: Context,
        items: List<Any?>,
        timeCreated: Int,
    ) {
        if (items.isNotEmpty()) {
            val coroutine = ImagePreloadTask(type, items, timeCreated, null)
            // The task is the block, so the preload runs on the IO dispatcher and this call
            // suspends until it ends.
            withContext(Dispatchers.IO, coroutine)
        }
    }

    private suspend fun animateTier(
        tier: Animatable<Int, AnimationVector1D>,
        tierInt: Int,
        animatedText: AnimationSettings,
    ) {
        tier.animateTo(tierInt, animatedText.spec)
    }

    private suspend fun sendAdminMessage(
        chatId: ChatViewModel,
        userId: Int,
        message: String,
    ) {
        // Success sets a second update and reloads admin messages; any exception sets an error
        // update and is logged, not rethrown.
        chatId.setState(StateUpdate(17))
        try {
            chatId.repository.sendAdminMessage(userId, message)
            chatId.setState(StateUpdate(18))
            chatId.loadAdminMessages()
        } catch (e: Exception) {
            chatId.setState(ErrorStateUpdate(e, 2))
            Log.e("ChatViewModel", "Failed to send admin message", e)
        }
    }

    private suspend fun createSubscription(
        paymentViewModel: PaymentViewModel,
        currentState: Int,
    ) {
        try {
            val repository = paymentViewModel.repository
            // The case 6 instance sends currentState as the user id; a result of another type
            // fails the cast and lands in the catch branch.
            val response = repository.withAuthToken(
                BackgroundTaskCoroutine(currentState, repository)
            ) as CheckoutSessionResponse
            paymentViewModel.uiState.value = paymentViewModel.uiState.value.copy(
                isLoading = false,
                checkoutUrl = response.url,
            )
        } catch (e: Exception) {
            paymentViewModel.uiState.value = paymentViewModel.uiState.value.copy(
                isLoading = false,
                error = e.message ?: "Failed to initiate subscription",
            )
        }
    }

    private suspend fun fetchImage(
        eventId: String,
        context: Context,
        width: Int,
        height: Int,
    ) {
        try {
            // Coil loads the untrimmed string but caches under the trimmed key, so " a.png " is
            // stored as "a.png".
            val normalizedUrl = eventId.trim()
            if (ImageCache.memory[normalizedUrl] == null) {
                val loader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context).apply {
                    data(eventId)
                    memoryCacheKey(normalizedUrl)
                    diskCacheKey(normalizedUrl)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                    target(PrefetchTarget(eventId, normalizedUrl, 1))
                    // Size is set only when both sides are positive; INEXACT lets Coil return an
                    // image that is not exactly this size.
                    if (width > 0 && height > 0) {
                        size(width, height)
                        precision(Precision.INEXACT)
                    }
                }.build()
                // Enqueue does not wait, so later load failures never reach the catch below.
                loader.enqueue(request)
            }
        } catch (e: Exception) {
            ImageCache.pending.remove(eventId)
        }
    }

    private suspend fun createTierSession(
        token: String,
        userId: Int,
        paymentManager: PaymentRepository,
    ): CheckoutSessionResponse {
        // Sends the token as a Bearer header with the user id and fixed success and cancel return
        // targets.
        return paymentManager.api.createTierCheckoutSession(
            "Bearer $token",
            CheckoutSessionRequest(
                userId,
                "https://app.example/user/dashboard?subscription_success=true",
                "https://app.example/user/dashboard?subscription_canceled=true",
            ),
        )
    }
}
