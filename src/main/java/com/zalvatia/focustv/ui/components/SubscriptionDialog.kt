/*
 * Shows a subscription dialog with two modes, picked by whether a subscription is active: a tier
 * picker with a Subscribe button, or a status view with refresh and plan-change actions.
 * SubscriptionDialog keeps the selected tier id as its own state and hands it and its setter down
 * to the body and tier cards, so a card tap updates it and the Subscribe button reads it.
 * PaymentSubscriptionDialog feeds that dialog from the payment view model's state flow. Its
 * effects load tiers and dashboard data and open any checkout URL that appears in that state.
 */
package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.zalvatia.focustv.payment.data.model.Tier
import dashboard.PaymentViewModel
import kotlinx.coroutines.launch

/**
 * Interactive subscription dialog.
 *
 * - If user is not subscribed, shows the list of available tiers to choose from.
 * - If already subscribed, shows the subscription status and management options.
 *
 * [onSubscribe] fires with the selected tier id when the user confirms a tier purchase.
 * [onRefreshStatus] is launched in the dialog's coroutine scope when the user asks to refresh the status.
 * [onTierSelected] is an optional action shown as a button while the subscription is active.
 */
@Composable
fun SubscriptionDialog(
    tiers: List<Tier>,
    selectedPackage: String,
    isLoading: Boolean,
    statusMessage: String?,
    isActive: Boolean,
    onSubscribe: (Int) -> Unit,
    onDismiss: () -> Unit,
    onRefreshStatus: suspend () -> Unit,
    onTierSelected: (() -> Unit)? = null
) {
    // Scope tied to this dialog's composition, so a refresh still running is cancelled when the
    // dialog leaves the screen.
    val scope = rememberCoroutineScope()
    // The remember has no key, so the default is computed only once: tiers with ids [3, 5] start
    // at 3, but an empty list starts at 0. If the tiers load after the first composition, the
    // value stays 0 until a card is tapped.
    var selectedTierId by remember { mutableStateOf(tiers.firstOrNull()?.tierId ?: 0) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { subscriptionTitle(isActive, selectedPackage) },
        text = {
            subscriptionBody(
                isActive,
                selectedPackage,
                tiers,
                isLoading,
                statusMessage,
                selectedTierId,
                { selectedTierId = it },
                { scope.launch { onRefreshStatus() } },
                onTierSelected
            )
        },
        confirmButton = {
            if (!isActive) {
                // The Cancel and Subscribe pair appears only in the tier-picker mode. An active
                // subscription gets a single Close button instead.
                Row {
                    TextButton(onClick = onDismiss) { Text("Cancel") }
                    Spacer(modifier = Modifier.padding(start = 8.dp))
                    // The lambda reads selectedTierId when it is clicked, so it passes the tier
                    // chosen most recently, not the one chosen when the dialog was built.
                    subscribeButtonText(isLoading, { onSubscribe(selectedTierId) }, selectedTierId)
                }
            } else {
                TextButton(onClick = onDismiss) { Text("Close") }
            }
        },
        containerColor = Color(0xFF1F2937),
        textContentColor = Color.White,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    )
}

/**
 * Subscribe button, enabled only when nothing is loading and the id is positive. With the 0
 * default from an empty tier list, it stays disabled until a tier is picked.
 */
@Composable
private fun subscribeButtonText(isLoading: Boolean, onSubscribe: () -> Unit, selectedTierId: Int) {
    Button(
        onClick = onSubscribe,
        enabled = !isLoading && selectedTierId > 0
    ) {
        // The spinner sits inside the button beside the label while loading. The button is
        // disabled during that time.
        if (isLoading) {
            CircularProgressIndicator(color = Color.White, modifier = Modifier.padding(end = 8.dp))
        }
        Text("Subscribe")
    }
}

/**
 * Dialog title. Either the active-subscription heading, or an unlock prompt that names the
 * package.
 */
@Composable
private fun subscriptionTitle(isActive: Boolean, selectedPackage: String) {
    Text(
            text = if (isActive) "Active Subscription & Renewal" else "Unlock $selectedPackage",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Dialog body. The mode is chosen by isActive, and the statusMessage block is added below
 * whichever mode is shown.
 */
@Composable
private fun subscriptionBody(
    isActive: Boolean,
    selectedPackage: String,
    tiers: List<Tier>,
    isLoading: Boolean,
    statusMessage: String?,
    selectedTierId: Int,
    onTierClick: (Int) -> Unit,
    onRefreshStatus: () -> Unit,
    onTierSelected: (() -> Unit)?
) {
    Column {
        if (isActive) {
            Text(
                    "Your subscription is currently active. Upcoming automatic charges and plan updates are processed securely via Stripe.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                    "If you don't want to be charged or wish to change your plan, you can manage or cancel your subscription at any time below.",
                    color = Color(0xFFFBBF24),
                    style = MaterialTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Refresh is disabled while isLoading is true. The click launches the suspend
                // refresh in the dialog's scope, set up by the caller.
                TextButton(onClick = onRefreshStatus, enabled = !isLoading) { Text("Refresh status") }
                // The plan-change button is left out entirely when no callback is given.
                if (onTierSelected != null) {
                    Button(onClick = onTierSelected, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFEF4444))) {
                        Text("Change plan")
                    }
                }
            }
        } else {
            Text(
                    "Select a tier to unlock $selectedPackage and all included channels.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The empty-list notice is held back while loading, so an unfinished fetch does not
            // read as "no tiers".
            if (tiers.isEmpty() && !isLoading) {
                Text(
                        "No tiers available at the moment.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                )
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // A card counts as selected when its id equals selectedTierId. Two tiers sharing
                // an id would both show as selected.
                items(tiers) { tier ->
                    subscriptionTierCard(tier, selectedTierId == tier.tierId, onTierClick)
                }
            }
        }

        // Null or whitespace-only messages are hidden. Any other message is shown in red in both
        // modes.
        if (!statusMessage.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(statusMessage, style = MaterialTheme.typography.bodySmall, color = Color.Red)
        }
    }
}


/**
 * One tappable tier card that shows the tier name. The tap only reports the tier id upward; the
 * selection is stored in SubscriptionDialog.
 */
@Composable
private fun subscriptionTierCard(tier: Tier, isSelected: Boolean, onTierClick: (Int) -> Unit) {
    Card(
        onClick = { onTierClick(tier.tierId) },
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (isSelected) androidx.compose.ui.graphics.Color(0xFF06B6D4).copy(alpha = 0.15f) else MaterialTheme.colorScheme.surfaceVariant
        )
    ) { Text(tier.tierName) }
}

/**
 * SubscriptionDialog on the payment view model: loads the tiers and the dashboard when shown,
 * asks the panel for a checkout on Subscribe and opens the checkout page that comes back.
 * [onManage] is the "Change plan" action (the subscription portal).
 */
@Composable
fun PaymentSubscriptionDialog(
    paymentViewModel: PaymentViewModel,
    selectedPackage: String,
    onDismiss: () -> Unit,
    onRefreshStatus: suspend () -> Unit,
    onManage: (() -> Unit)? = null
) {
    // Each new state emitted by the view model recomposes the dialog with fresh tiers, loading
    // flag, error and dashboard.
    val state by paymentViewModel.stateFlow.collectAsState()
    val uriHandler = LocalUriHandler.current
    // Keyed on the view model, so both loads start once per view model instance, not on every
    // recomposition.
    LaunchedEffect(paymentViewModel) {
        paymentViewModel.loadTiers()
        paymentViewModel.loadDashboard()
    }
    // Opened once: the dialog shown again later doesn't reopen an old checkout.
    LaunchedEffect(state.checkoutUrl) {
        // After the URL is opened, checkoutUrl is set back to null. The effect then runs again
        // with null and does nothing.
        state.checkoutUrl?.let { uriHandler.openUri(it); paymentViewModel.uiState.value = paymentViewModel.uiState.value.copy(checkoutUrl = null) }
    }
    // The error text becomes the status message. The subscription counts as active only when the
    // dashboard exists and has a userTier. Subscribe goes straight to createSubscription with the
    // selected tier id.
    SubscriptionDialog(
        tiers = state.tiers,
        selectedPackage = selectedPackage,
        isLoading = state.isLoading,
        statusMessage = state.error,
        isActive = state.dashboard?.userTier != null,
        onSubscribe = paymentViewModel::createSubscription,
        onDismiss = onDismiss,
        onRefreshStatus = onRefreshStatus,
        onTierSelected = onManage
    )
}
