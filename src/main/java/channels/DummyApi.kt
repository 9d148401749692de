package channels

/** Retrofit interface on the container's placeholder host (https://dummy.com/); nothing calls it yet. */
interface DummyApi
