package session

/** The DirecTV session TokenDataStore keeps; every field is null when signed out. */
data class AuthSession(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val authHash: String? = null,
    val clientId: String? = null,
)
