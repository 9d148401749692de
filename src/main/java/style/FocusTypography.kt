package style

import androidx.compose.material3.Typography

/** The FocusTV theme's type scale: material3's own. */
val FocusTypography = Typography()
