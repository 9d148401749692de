package app.ui.multiview

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Variants 0 and 1 differ only in horizontal padding (10 vs 12) and in the styles chosen for
 * selected and unselected. Any other variant uses font size 9 and one style, and changes only the
 * color with selection.
 */
class LabelTextComposable(val selected: Boolean, val text: String, val variant: Int = 0) : @Composable () -> Unit {

    /**
     * All three variants share the same unselected color and differ in padding, size and weight.
     */
    @Composable
    override fun invoke() {
        // The variant is set once in the constructor, so an instance always renders the same
        // branch.
        when (variant) {
            0 -> Text(text, Modifier.padding(horizontal = 10.dp, vertical = 5.dp), if (selected) Color.White else Color(4287931320L),
                fontSize = 11.sp, fontWeight = if (selected) FontWeight.ExtraBold else FontWeight.SemiBold)
            // Variant 1 uses lighter weights than variant 0 in both states.
            1 -> Text(text, Modifier.padding(horizontal = 12.dp, vertical = 5.dp), if (selected) Color.White else Color(4287931320L),
                fontSize = 11.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium)
            else -> Text(text, Modifier.padding(horizontal = 10.dp, vertical = 5.dp), Color(if (selected) 4278914841L else 4287931320L),
                fontSize = 9.sp, fontWeight = FontWeight.ExtraBold)
        }
    }
}
