/*
 * Draws one entry of a lazy row of sites, chosen by index. The entry whose id equals selectedId
 * gets a yellow border, surface background, white text and black weight. Every other entry uses
 * the palette's accent, secondary and error colours with bold text. A tap hands the site back
 * through onSelected. The caller owns the selection, so the highlight moves only when an instance
 * is built with the new selectedId.
 */
package com.zalvatia.focustv.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sports.SportsSite
import app.player.ColorPalette

/**
 * Item content for the site tab row: a rounded chip showing the site's icon,
 * when it has one, followed by the site's name.
 */
class SiteTabRowItems(
    private val sites: List<SportsSite>,
    private val selectedId: String,
    private val onSelected: (SportsSite) -> Unit,
) {
    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: kotlin.Int) {
        // An index outside sites throws, so the row's item count must equal sites.size.
        val site = sites[index]
        // This is plain string equality, so sites sharing an id would all show as selected.
        val selected = site.id == selectedId
        val border = if (selected) Color.Yellow else ColorPalette.colorAccent
        // clip comes first so the rectangular background is cut to the 16dp rounded corners, and
        // the border uses the same shape so outline and fill line up. Padding follows clickable,
        // so the padded edge is part of the tap area.
        androidx.compose.foundation.layout.Box(modifier =
                Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (selected) ColorPalette.colorSurface else ColorPalette.colorSecondary, RectangleShape)
                    .border(1.dp, border, RoundedCornerShape(16.dp))
                    .clickable(onClick = { onSelected(site) })
                    .padding(horizontal = 16.dp)) {
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                // The URL is copied to a local so the null check smart-casts. A null, empty or
                // whitespace-only URL shows no image and no spacer, leaving only the name.
                val icon = site.iconUrl
                if (icon != null && icon.isNotBlank()) {
                    coil.compose.AsyncImage(
                        model = site.iconUrl,
                        contentDescription = site.name,
                        modifier = Modifier.size(20.dp),
                    )
                    // The spacer sits inside the icon branch, so a site without an icon has no
                    // leading gap.
                    androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.dp))
                }
                androidx.compose.material3.Text(
                    text = site.name, color = if (selected) Color.White else ColorPalette.colorError,
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.Black else FontWeight.Bold)
            }
        }
    }
}
