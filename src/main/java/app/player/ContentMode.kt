package app.player

/** What the sports sites screen lists for the selected site. */
enum class ContentMode { MATCHES, CHANNELS }
