package com.zalvatia.focustv.feature.stream.domain.model

/** A DirecTV licence request failed for a reason other than an expired sign-in. */
class DrmException(message: String) : Exception(message)
