/*
 * Renders one cell of the channel search results grid, using the same change-flag check as the
 * code list before it recomposes. For channels[index] it works out the favorite and locked flags,
 * the title of the first guide program and the current query. It then remembers a click lambda and
 * a long-click lambda that call back with the channel. The two remembered lambdas take consecutive
 * slots, so they must be read in the same order on every composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.zalvatia.focustv.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.zalvatia.focustv.data.model.Channel
import guide.GuideProgram
import guide.GuideSchedule
import java.util.HashMap

class TvChannelSearchResultItemContent(
	private val channels          : List<Channel>,
	private val favoriteCodes     : Set<String>,
	private val showAdult         : Boolean,
	private val lockedPackages    : Set<String>,
	private val guides            : HashMap<String, GuideSchedule>,
	private val onChannelClick    : (Channel) -> Unit,
	private val onChannelSelect   : () -> Unit,
	private val onChannelLongClick: (Channel) -> Unit,
	private val queryState        : MutableState<String>
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
	override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
		// Mark which arguments changed since the last composition
		val dirty = if (changed and 0b0110 == 0) {
			changed or if (composer.changed(scope)) 0b0100 else 0b0010
		} else {
			changed
		}

		val dirty2 = if (dirty and 0b0011_0000 == 0) {
			dirty or if (composer.changed(index)) 0b0010_0000 else 0b0001_0000
		} else {
			dirty
		}

		if (composer.shouldExecute(dirty2 and 0b1001_0011 != 0b1001_0010, dirty2 and 1)) {
			val channel = channels[index]

			composer.startReplaceGroup(-1405559133)

			val channelIsFavorite = channel.isFavorite || favoriteCodes.contains(channel.code)

			// Locked only when all three conditions hold. For example, a non-free channel with
			// showAdult false and a packageName absent from lockedPackages gives true, and a free
			// channel is never locked.
			val channelIsLocked = !channel.isFree && !showAdult && !lockedPackages.contains(channel.packageName)

			// Guides are keyed by channel code, falling back to the channel title
			val currentGuideProgram = (guides[channel.code] ?: guides[channel.title])?.let { guide ->
				guide.programs.firstOrNull() as GuideProgram?
			}?.title

			val queryState2      = queryState
			// Reading value here subscribes this cell to the query, so typing recomposes it;
			// despite its name, this value holds the query text.
			val currentProgram   = queryState2.value
			val onChannelClick2  = onChannelClick
			val onChannelSelect2 = onChannelSelect

			// Uses `or` rather than `||` so that every changed call runs on each composition and
			// the composer's slot positions stay aligned; changedInstance compares the channel by
			// identity.
			val clickChanged = composer.changed(onChannelClick2) or
				composer.changedInstance(channel) or
				composer.changed(onChannelSelect2)
			var onClickFunction = composer.rememberedValue()
			if (clickChanged || onClickFunction === Composer.Empty) {
				onClickFunction = {
					onChannelClick2(channel)
					onChannelSelect2()
				}
				composer.updateRememberedValue(onClickFunction)
			}

			val onChannelLongClick2 = onChannelLongClick

			val longClickChanged = composer.changed(onChannelLongClick2) or composer.changedInstance(channel)
			var onLongClickFunction = composer.rememberedValue()
			if (longClickChanged || onLongClickFunction === Composer.Empty) {
				onLongClickFunction = { onChannelLongClick2(channel) }
				composer.updateRememberedValue(onLongClickFunction)
			}

			@Suppress("UNCHECKED_CAST")
			TvChannelSearchResultItem(
				channel           = channel,
				isFavorite        = channelIsFavorite,
				isLocked          = channelIsLocked,
				currentProgram    = currentGuideProgram,
				currentQuery      = currentProgram,
				onClick           = onClickFunction as () -> Unit,
				onLongClick       = onLongClickFunction as () -> Unit,
				composer          = composer
			)

			composer.endReplaceGroup()
		} else {
			composer.skipToGroupEnd()
		}
	}
}
