package com.zalvatia.focustv.feature.stream.domain.model

/** A DirecTV sign-in step was refused or answered with something unusable. */
class AuthenticationException(message: String) : Exception(message)
