/*
 * Holds a PKCE verifier and the challenge derived from it.
 */
package app.stream.auth

data class PkceCodes(
    val codeVerifier: String,
    val codeChallenge: String,
)
