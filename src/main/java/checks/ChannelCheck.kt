package checks

/** Built by ServiceFactory case 19 once the container's channelRepository exists; kind tells the case. */
class ChannelCheck(@JvmField val kind: Int)
