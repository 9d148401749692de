/*
 * Checkout request body: the chosen tier and the success and cancel redirect URLs.
 */
package com.zalvatia.focustv.payment.data.model

data class CheckoutSessionRequest(
    val tierId: Int,
    val successUrl: String,
    val cancelUrl: String
)
