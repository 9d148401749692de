/*
 * Serializable exception that passes its stored error message up as its message.
 */
package com.zalvatia.focustv.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GameFinderException(val errorMessage: String): Exception(errorMessage)
