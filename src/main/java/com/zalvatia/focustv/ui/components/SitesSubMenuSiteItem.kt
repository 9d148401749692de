/*
 * Draws one site chip for a lazy list of sites. The index picks the site, and the chip is
 * highlighted when its id equals the state's selectedSiteId. A click asks the view model to select
 * that site, but the highlight only moves when this item is built with a new state. Colour changes
 * fade over 180 ms rather than jumping.
 */
package com.zalvatia.focustv.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.sports.SportsSite
import app.sports.SportsSitesUiState
import app.sports.SportsSitesViewModel

/**
 * Renders a single clickable site card in the sub-menu site list.
 *
 * Encapsulates all selection + click logic per item.
 */
internal class SitesSubMenuSiteItem(
    private val sites: List<SportsSite>,
    private val state: SportsSitesUiState,
    private val viewModel: SportsSitesViewModel
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        val site = sites[index]
        // Every site whose id equals selectedSiteId is highlighted; if none matches, all chips
        // show the unselected look.
        val selected = site.id == state.selectedSiteId

        val bgTarget =
            if (selected) Color(0xFF00E5FF)
            else Color(0x261E293B)
        val textTarget =
            Color(if (selected) 0xFF0B0F19 else 0xFFE2E8F0)
        val borderTarget =
            if (selected) Color(0xFF00E5FF)
            else Color(0x33475569)

        // Each colour animates from its current value to the new target over 180 ms whenever
        // selection flips; on first composition it starts at the target with no fade.
        val bg by animateColorAsState(bgTarget, tween(180))
        // Kept as a State and read through value inside the Surface content lambda, rather than
        // delegated like the other two colours.
        val textColor = animateColorAsState(textTarget, tween(180))
        val borderColor by animateColorAsState(borderTarget, tween(180))

        // The integer argument gives the corners as a percentage of the shorter side, not in dp.
        val siteShape = RoundedCornerShape(8)
        Surface(
            modifier =
                Modifier.clickable(
                    onClick = remember(viewModel, site) { { viewModel.selectSite(site.id) } }
                ),
            shape = siteShape,
            color = bg,
            border = BorderStroke(1.dp, borderColor),
            content = {
                Text(site.name, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), color = textColor.value, fontSize = 13.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium, maxLines = 1)
            }
        )
    }
}
