package com.zalvatia.focustv.feature.stream.domain.model

/** The DirecTV licence server refused the sign-in (401/403 or an expired or invalid token). */
class IdentityCookieExpiredException : Exception("DirecTV sign-in expired")
