/*
 * Renders one row of the channel-code list inside a lazy list. invoke receives the item scope, the
 * index, the composer and the caller's change flags, and recomposes the row only when those flags
 * call for it; otherwise it skips the row. The row shows codes[index] and is marked active when
 * that code equals queryState. Clicking the row writes its code into queryState, which recomposes
 * every row that reads it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class TvChannelSearchCodeItemContent(
	private val codes:      List<String>,
	private val queryState: MutableState<String>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
	override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
		// Mark which arguments changed since the last composition
		val dirty = if (changed and 0b0110 == 0) {
			// When the caller passes no flags for scope, the composer is asked: 0b0100 marks the
			// scope as changed and 0b0010 as unchanged.
			changed or if (composer.changed(scope)) 0b0100 else 0b0010
		} else {
			changed
		}

		val dirty2 = if (dirty and 0b0011_0000 == 0) {
			dirty or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
		} else {
			dirty
		}

		// The body runs unless the masked flags equal 0b1001_0010, which is the pattern with both
		// the scope and the index reported unchanged; in that case the previous output is kept.
		if (composer.shouldExecute(dirty2 and 0b1001_0011 != 0b1001_0010, dirty2 and 1)) {
			val code = codes[index]

			val itemIsActive = queryState.component1() == code

			composer.startReplaceGroup(-800828685)

			val queryState2 = queryState

			// Reuse the click handler until the code changes
			val codeChanged = composer.changed(code)
			var onClick = composer.rememberedValue()
			// Composer.Empty means the slot has never been filled, so the lambda is always built
			// on the first composition.
			if (codeChanged || onClick === Composer.Empty) {
				onClick = { queryState2.value = code }
				composer.updateRememberedValue(onClick)
			}

			@Suppress("UNCHECKED_CAST")
			TvChannelSearchCodeItem(
				code               = code,
				isActive           = itemIsActive,
				onClick            = onClick as () -> Unit,
				composer           = composer
			)

			composer.endReplaceGroup()
		} else {
			composer.skipToGroupEnd()
		}
	}
}
