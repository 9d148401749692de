package channels

/** The container's channelRepository, built on the placeholder DummyApi. */
class ChannelRepository(val api: DummyApi)
