package app.ui.multiview

import androidx.lifecycle.ViewModel

/**
 * The multi-view state holder that the video player is handed (its tiles, layout and stream
 * selection belong to the multi-view screen, a later part). The player only passes it on.
 */
class MatchNavigator : ViewModel()
