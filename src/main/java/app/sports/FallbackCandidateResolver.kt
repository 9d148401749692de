package app.sports

import com.zalvatia.focustv.data.model.StreamSource

/** One step of the view model's fallback chain, tried in order by tryNextCandidate. */
sealed class FallbackCandidateResolver

/** A panel stream source (or the channel's detail URL, or the local xyzstreams proxy URL), played as is. */
class PanelStreamResolver(val source: StreamSource) : FallbackCandidateResolver()

/** The panel's DirecTV stream for this panel channel id. */
class DirectvStreamResolver(val channelId: String) : FallbackCandidateResolver()

/** The legacy stream auth for this channel code. */
class LegacyStreamResolver(val code: String) : FallbackCandidateResolver()
