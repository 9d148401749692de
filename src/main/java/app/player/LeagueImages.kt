package app.player

/** Images of a League; logo may be null. */
data class LeagueImages(val logo: ImageUrl?)
