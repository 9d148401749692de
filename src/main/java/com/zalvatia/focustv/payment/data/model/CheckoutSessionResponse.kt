/*
 * Checkout reply; url is nullable, so callers must handle a missing link.
 */
package com.zalvatia.focustv.payment.data.model

data class CheckoutSessionResponse(
    val url: String?
)
