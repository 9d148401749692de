package com.zalvatia.focustv.ui.multiview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.callbacks.StringCallback
import app.ui.multiview.MultiViewUiState

class StreamPickerAndLayoutPanelItem1(
    private val labels: List<String>,
    private val state: MultiViewUiState,
    private val onSelect: (String) -> Unit
) {

    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        val label = labels[index]
        // && binds tighter than ||. A label is selected when it equals the filter ignoring case,
        // so "soccer" selects "Soccer". The "All" label is also selected when the filter is blank.
        val selectedLabel = if (state.selectedSportFilter.equals(label, ignoreCase = true) || label == "All" && state.selectedSportFilter.isBlank()) {
            true
        } else {
            false
        }

        // The handler is rebuilt only when onSelect or the label changes.
        val onSelectLabel = remember(onSelect, label) {
            StringCallback(onSelect, label, 4)
        }

        MultiViewToggleChip(label, selectedLabel, onSelectLabel)
    }
}
