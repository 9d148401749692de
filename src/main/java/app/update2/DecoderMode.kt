package app.update2

/** The video decoder the player asks for; stored by name in the decoder preferences. */
enum class DecoderMode { HARDWARE, SOFTWARE }
