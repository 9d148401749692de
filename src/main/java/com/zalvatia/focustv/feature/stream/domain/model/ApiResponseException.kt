package com.zalvatia.focustv.feature.stream.domain.model

/** A DirecTV API answer was empty or malformed. */
class ApiResponseException(message: String) : Exception(message)
