package com.zalvatia.focustv.data.model

/**
 * Resolves team names/abbreviations to live TV channels. It uses a database
 * of MLB and NBA teams to prefer team channels over general sports networks.
 */
object SportsTeamChannelResolver {

    /**
     * Sport is "MLB" or "NBA" and is compared against the uppercased sport passed to
     * findTeamChannel.
     */
    data class TeamDef(
        val sport: String,
        val abbreviation: String,
        val fullName: String,
        val shortName: String,
        val aliases: List<String>
    )

    /** MLB team database */
    val MLB_TEAMS = listOf(
        TeamDef("MLB", "ARI", "Arizona Diamondbacks", "Diamondbacks", listOf("D-backs", "Dbacks", "Arizona")),
        TeamDef("MLB", "ATL", "Atlanta Braves", "Braves", listOf("Atlanta")),
        TeamDef("MLB", "BAL", "Baltimore Orioles", "Orioles", listOf("Baltimore", "O's")),
        TeamDef("MLB", "BOS", "Boston Red Sox", "Red Sox", listOf("Boston", "BoSox")),
        TeamDef("MLB", "CHC", "Chicago Cubs", "Cubs", listOf("Chicago Cubs")),
        TeamDef("MLB", "CHW", "Chicago White Sox", "White Sox", listOf("Chicago White Sox", "CWS")),
        TeamDef("MLB", "CIN", "Cincinnati Reds", "Reds", listOf("Cincinnati")),
        TeamDef("MLB", "CLE", "Cleveland Guardians", "Guardians", listOf("Cleveland", "Indians")),
        TeamDef("MLB", "COL", "Colorado Rockies", "Rockies", listOf("Colorado")),
        TeamDef("MLB", "DET", "Detroit Tigers", "Tigers", listOf("Detroit")),
        TeamDef("MLB", "HOU", "Houston Astros", "Astros", listOf("Houston")),
        TeamDef("MLB", "KC", "Kansas City Royals", "Royals", listOf("Kansas City")),
        TeamDef("MLB", "LAA", "Los Angeles Angels", "Angels", listOf("LA Angels", "Angels")),
        TeamDef("MLB", "LAD", "Los Angeles Dodgers", "Dodgers", listOf("LA Dodgers", "Dodgers")),
        TeamDef("MLB", "MIA", "Miami Marlins", "Marlins", listOf("Miami")),
        TeamDef("MLB", "MIL", "Milwaukee Brewers", "Brewers", listOf("Milwaukee")),
        TeamDef("MLB", "MIN", "Minnesota Twins", "Twins", listOf("Minnesota")),
        TeamDef("MLB", "NYM", "New York Mets", "Mets", listOf("NY Mets", "Mets")),
        TeamDef("MLB", "NYY", "New York Yankees", "Yankees", listOf("NY Yankees", "Yankees", "Bronx Bombers")),
        TeamDef("MLB", "OAK", "Oakland Athletics", "Athletics", listOf("Oakland", "A's", "Athletics", "ATH")),
        TeamDef("MLB", "PHI", "Philadelphia Phillies", "Phillies", listOf("Philadelphia", "Phils")),
        TeamDef("MLB", "PIT", "Pittsburgh Pirates", "Pirates", listOf("Pittsburgh", "Bucs")),
        TeamDef("MLB", "SD", "San Diego Padres", "Padres", listOf("San Diego", "Friars")),
        TeamDef("MLB", "SF", "San Francisco Giants", "Giants", listOf("San Francisco", "SF Giants")),
        TeamDef("MLB", "SEA", "Seattle Mariners", "Mariners", listOf("Seattle")),
        TeamDef("MLB", "STL", "St. Louis Cardinals", "Cardinals", listOf("St. Louis", "Saint Louis")),
        TeamDef("MLB", "TB", "Tampa Bay Rays", "Rays", listOf("Tampa Bay", "Tampa")),
        TeamDef("MLB", "TEX", "Texas Rangers", "Rangers", listOf("Texas")),
        TeamDef("MLB", "TOR", "Toronto Blue Jays", "Blue Jays", listOf("Toronto", "Jays")),
        TeamDef("MLB", "WSH", "Washington Nationals", "Nationals", listOf("Washington", "Nats", "WAS"))
    )

    /** NBA team database */
    val NBA_TEAMS = listOf(
        TeamDef("NBA", "ATL", "Atlanta Hawks", "Hawks", listOf("Atlanta")),
        TeamDef("NBA", "BOS", "Boston Celtics", "Celtics", listOf("Boston")),
        TeamDef("NBA", "BKN", "Brooklyn Nets", "Nets", listOf("Brooklyn")),
        TeamDef("NBA", "CHA", "Charlotte Hornets", "Hornets", listOf("Charlotte")),
        TeamDef("NBA", "CHI", "Chicago Bulls", "Bulls", listOf("Chicago")),
        TeamDef("NBA", "CLE", "Cleveland Cavaliers", "Cavaliers", listOf("Cleveland", "Cavs")),
        TeamDef("NBA", "DAL", "Dallas Mavericks", "Mavericks", listOf("Dallas", "Mavs")),
        TeamDef("NBA", "DEN", "Denver Nuggets", "Nuggets", listOf("Denver")),
        TeamDef("NBA", "DET", "Detroit Pistons", "Pistons", listOf("Detroit")),
        TeamDef("NBA", "GSW", "Golden State Warriors", "Warriors", listOf("Golden State", "GS Warriors", "GS")),
        TeamDef("NBA", "HOU", "Houston Rockets", "Rockets", listOf("Houston")),
        TeamDef("NBA", "IND", "Indiana Pacers", "Pacers", listOf("Indiana")),
        TeamDef("NBA", "LAC", "Los Angeles Clippers", "Clippers", listOf("LA Clippers", "Clippers")),
        TeamDef("NBA", "LAL", "Los Angeles Lakers", "Lakers", listOf("LA Lakers", "Lakers")),
        TeamDef("NBA", "MEM", "Memphis Grizzlies", "Grizzlies", listOf("Memphis")),
        TeamDef("NBA", "MIA", "Miami Heat", "Heat", listOf("Miami")),
        TeamDef("NBA", "MIL", "Milwaukee Bucks", "Bucks", listOf("Milwaukee")),
        TeamDef("NBA", "MIN", "Minnesota Timberwolves", "Timberwolves", listOf("Minnesota", "Wolves")),
        TeamDef("NBA", "NOP", "New Orleans Pelicans", "Pelicans", listOf("New Orleans", "Pels", "NO")),
        TeamDef("NBA", "NYK", "New York Knicks", "Knicks", listOf("NY Knicks", "Knicks", "NY")),
        TeamDef("NBA", "OKC", "Oklahoma City Thunder", "Thunder", listOf("Oklahoma City")),
        TeamDef("NBA", "ORL", "Orlando Magic", "Magic", listOf("Orlando")),
        TeamDef("NBA", "PHI", "Philadelphia 76ers", "76ers", listOf("Philadelphia", "Sixers", "Philly")),
        TeamDef("NBA", "PHX", "Phoenix Suns", "Suns", listOf("Phoenix", "PHO")),
        TeamDef("NBA", "POR", "Portland Trail Blazers", "Trail Blazers", listOf("Portland", "Blazers")),
        TeamDef("NBA", "SAC", "Sacramento Kings", "Kings", listOf("Sacramento")),
        TeamDef("NBA", "SAS", "San Antonio Spurs", "Spurs", listOf("San Antonio", "SA Spurs", "SA")),
        TeamDef("NBA", "TOR", "Toronto Raptors", "Raptors", listOf("Toronto")),
        TeamDef("NBA", "UTA", "Utah Jazz", "Jazz", listOf("Utah")),
        TeamDef("NBA", "WAS", "Washington Wizards", "Wizards", listOf("Washington", "WSH"))
    )

    /**
     * The order is significant: matched defs are tried in this order, so MLB teams win ties over
     * NBA teams with the same abbreviation or alias.
     */
    private val ALL_TEAMS = MLB_TEAMS + NBA_TEAMS

    /**
     * Finds the best matching [Channel] in [channels] for a match where [sport] is the
     * sport category (e.g., "Baseball"), and [homeTeam] and [awayTeam] are playing.
     */
    fun findBestChannelForMatch(
        sport: String,
        homeTeam: String?,
        homeAbbr: String?,
        awayTeam: String?,
        awayAbbr: String?,
        channels: List<Channel>
    ): Channel? {
        // 1. Try a home team channel
        val homeMatch = findTeamChannel(homeTeam, homeAbbr, sport, channels)
        // A home-team match, including one found by the loose fallbacks, always takes precedence
        // over the away team and over league networks.
        if (homeMatch != null) return homeMatch

        // 2. Try an away team channel
        val awayMatch = findTeamChannel(awayTeam, awayAbbr, sport, channels)
        if (awayMatch != null) return awayMatch

        // 3. Fallback: league network based on the sport
        val sportUpper = sport.trim().uppercase()
        
        // The branches are checked in this order, so a sport string containing several keywords
        // uses the first matching league. If the league channel is absent, the search drops
        // through to the general sports search.
        if (sportUpper.contains("MLB") || sportUpper.contains("BASEBALL")) {
            // Check for MLB Network
            channels.firstOrNull { it.title.contains("MLB Network", ignoreCase = true) || it.callSign.contains("MLB", ignoreCase = true) }?.let { return it }
        } else if (sportUpper.contains("NBA") || sportUpper.contains("BASKETBALL")) {
            // Check for NBA TV
            channels.firstOrNull { it.title.contains("NBA TV", ignoreCase = true) || it.callSign.contains("NBATV", ignoreCase = true) }?.let { return it }
        } else if (sportUpper.contains("NHL") || sportUpper.contains("HOCKEY")) {
            // Check for NHL Network
            channels.firstOrNull { it.title.contains("NHL Network", ignoreCase = true) || it.callSign.contains("NHL", ignoreCase = true) }?.let { return it }
        } else if (sportUpper.contains("NFL") || sportUpper.contains("FOOTBALL")) {
            // Check for NFL Network
            channels.firstOrNull { it.title.contains("NFL Network", ignoreCase = true) || it.callSign.contains("NFL", ignoreCase = true) }?.let { return it }
        }

        // 4. Last fallback: FOX Sports / ESPN or any sports-genre channel
        return channels.firstOrNull { ch -> 
            ch.title.contains("FOX Sports", ignoreCase = true) || 
            ch.title.contains("ESPN", ignoreCase = true) ||
            ch.genre.contains("Sports", ignoreCase = true)
        }
    }

    /**
     * Finds a channel in [channels] for the given team. Matches name, city,
     * abbreviation, or call signs.
     */
    fun findTeamChannel(
        teamName: String?,
        teamAbbr: String?,
        sport: String?,
        channels: List<Channel>
    ): Channel? {
        // With neither a name nor an abbreviation there is nothing to match, so no stage runs.
        if (teamName.isNullOrBlank() && teamAbbr.isNullOrBlank()) return null

        // A null sport becomes blank. That widens both the team filter (all leagues) and the
        // channel match (short names, aliases, call signs).
        val sportNorm = sport?.trim()?.uppercase() ?: ""
        val tName = teamName?.trim()?.lowercase() ?: ""
        val tAbbr = teamAbbr?.trim()?.uppercase() ?: ""

        // Find matching TeamDef in our database
        val matchedDefs = ALL_TEAMS.filter { def ->
            val categoryMatch = sportNorm.isBlank() || def.sport.equals(sportNorm, ignoreCase = true) ||
                    sportNorm.equals("BASEBALL") && def.sport == "MLB" ||
                    sportNorm.equals("BASKETBALL") && def.sport == "NBA"
            
            // Only "MLB", "NBA", "BASEBALL" and "BASKETBALL" (compared uppercased) select defs. A
            // sport like "HOCKEY" matches no def, so only the loose fallbacks below can find a
            // channel.
            if (!categoryMatch) return@filter false

            // Match criteria: abbr match, full name substring, short name substring, or aliases
            val fullN = def.fullName.lowercase()
            val shortN = def.shortName.lowercase()
            
            // Abbreviations are shared across leagues (for example "ATL", "BOS", "PHI"). With no
            // sport given, both defs match, and the MLB one is tried first. Aliases match as
            // whole words of the name ("boston red sox" hits "Boston") or by exact equality with
            // the abbreviation ("CWS", "WAS").
            def.abbreviation.equals(tAbbr, ignoreCase = true) ||
            (tName.isNotBlank() && fullN.contains(tName)) ||
            tName.contains(fullN) ||
            (tName.isNotBlank() && shortN.contains(tName)) ||
            containsWord(tName, shortN) ||
            def.aliases.any { it -> containsWord(tName, it.lowercase()) || it.equals(tAbbr, ignoreCase = true) }
        }

        // The first def with any covering channel wins, and within a def the first channel in list
        // order wins.
        for (def in matchedDefs) {
            // Now search in live channels for a channel matching this team
            val covering = channels.firstOrNull { ch ->
                val chTitle = ch.title.trim().lowercase()
                val chCall = ch.callSign.trim().lowercase()
                
                // Channel title contains the full name; without a sport also the short name,
                // an alias, or a call sign equal to the abbreviation
                val fullN = def.fullName.lowercase()
                
                // When a sport is given, only the full name in the title counts. For example, with
                // sport "NBA" the title "Lakers Live" does not cover LAL here and is left to the
                // loose name query. Without a sport, short name, alias or call sign also qualify.
                return@firstOrNull chTitle.contains(fullN) ||
                    (sportNorm.isBlank() && (
                        def.shortName.lowercase().let { short -> chTitle.contains(short) } ||
                        def.aliases.any { alias -> chTitle.contains(alias.lowercase()) } ||
                        chCall.equals(def.abbreviation.lowercase(), ignoreCase = true)
                    ))
            }
            if (covering != null) return covering
        }

        // Fallback: If exact database lookup misses, do a loose query against channel names directly
        if (tName.isNotBlank()) {
            // This matches either way round. For example, "boston red sox" matches the title "Red
            // Sox", and "red sox" matches "NESN Red Sox Live".
            val looseMatch = channels.firstOrNull { ch ->
                val chTitle = ch.title.trim().lowercase()
                chTitle.contains(tName) || tName.contains(chTitle)
            }
            if (looseMatch != null) return looseMatch
        }
        
        // Fallback: call sign equals the abbreviation, or title contains it
        if (tAbbr.isNotBlank()) {
            // The title check is a plain substring, so a two-letter abbreviation such as "SF"
            // matches any title containing those letters.
            val callMatch = channels.firstOrNull { ch ->
                ch.callSign.equals(tAbbr, ignoreCase = true) || ch.title.contains(tAbbr, ignoreCase = true)
            }
            if (callMatch != null) return callMatch
        }

        // Null lets the caller move on to the away team or to the league networks.
        return null
    }

    private fun containsWord(text: String, word: String): Boolean =
        Regex("\\b" + Regex.escape(word) + "\\b").containsMatchIn(text)
}
