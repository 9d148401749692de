package app.core

import androidx.compose.ui.input.pointer.PointerInputChange

/** A pointer change's position as a boxed Offset, for CallbackAdapter (Java can't name Offset's mangled getter). */
fun positionOf(change: PointerInputChange): Any = change.position
