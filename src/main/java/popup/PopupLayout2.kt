/*
 * Shows Compose content in a separate panel window placed next to an anchor view, and dismisses it
 * on back, escape or an outside press. Callers fill anchorBounds and popupContentSize.
 * updatePosition needs both before it will move the window, and it passes the visible display
 * frame to positionProvider. A global layout listener on the anchor runs updatePosition again when
 * that frame changes. updateParams sets the dismiss callback and layout direction, and
 * contentFunction holds what Content draws.
 */
package popup

import android.content.Context
import android.graphics.Outline
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner
import com.zalvatia.focustv.R
import java.util.UUID

/**
 * Compose view shown in its own window as a popup, positioned relative to an anchor view.
 */
class PopupLayout2(
    private var onDismissRequest: (() -> Unit)?,
    private val anchorView: View,
    density: Density,
    private var positionProvider: PopupPositionProvider,
    popupId: UUID
) : AbstractComposeView(anchorView.context),
    ViewTreeObserver.OnGlobalLayoutListener {

    private val windowManager =
        anchorView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val layoutParams =
        WindowManager.LayoutParams().apply {
            // Start to position the popup in the top left corner, a new position will be calculated
            gravity = Gravity.START or Gravity.TOP
            // FLAG_WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE to onTouchEvent for presses
            // elsewhere, and FLAG_NOT_TOUCH_MODAL lets those presses also reach the windows
            // behind.
            flags =
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
            // A panel type uses the anchor's application window token, so the popup is tied to
            // that window.
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL

            // Get the Window token from the parent view
            token = anchorView.applicationWindowToken

            // Wrap the frame layout which contains composable content
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT

            // Translucent pixels let the elevation shadow draw outside the content.
            format = PixelFormat.TRANSLUCENT

            title = anchorView.context.resources.getString(R.string.default_popup_window_title)
        }
    private var layoutDirection = LayoutDirection.Ltr

    /**
     * Screen bounds of the anchor; a null value blocks positioning and turns off the anchor test
     * in onTouchEvent.
     */
    val anchorBounds = mutableStateOf<IntRect?>(null)

    val popupContentSize = mutableStateOf<IntSize?>(null)

    /**
     * This is true only when both inputs of updatePosition are set, so readers can wait for it
     * before positioning.
     */
    val canCalculatePosition = derivedStateOf {
        anchorBounds.value != null && popupContentSize.value != null
    }

    /**
     * The frame last used by updatePosition. onGlobalLayout fills tmpWindowBounds instead, so the
     * stored frame survives until the comparison.
     */
    private val windowBounds = Rect()
    private val tmpWindowBounds = Rect()

    // Whether a press at the given screen position lies outside the anchor bounds
    private val outsideChecker: (Offset?, IntRect) -> Boolean = { position, bounds ->
        position != null &&
            (position.x < bounds.left ||
                position.x > bounds.right ||
                position.y < bounds.top ||
                position.y > bounds.bottom)
    }

    init {
        // The content id makes this view act as the root content of its own window.
        id = android.R.id.content
        // The popup window has no owners of its own, so it copies the anchor's lifecycle,
        // ViewModel store and saved-state owners for its Compose content.
        ViewTreeLifecycleOwner.set(this, ViewTreeLifecycleOwner.get(anchorView))
        ViewTreeViewModelStoreOwner.set(this, ViewTreeViewModelStoreOwner.get(anchorView))
        ViewTreeSavedStateRegistryOwner.set(this, ViewTreeSavedStateRegistryOwner.get(anchorView))

        // The listener is added before the view is attached. onAttachedToWindow removes and
        // re-adds it, so it is never registered twice.
        anchorView.viewTreeObserver.addOnGlobalLayoutListener(this)

        // Set unique id for AbstractComposeView. This allows state restoration for the state
        // defined inside the Popup via rememberSaveable()
        setTag(
            R.id.compose_view_saveable_id_tag,
            "Popup:$popupId"
        )

        // Enable children to draw their shadow by not clipping them
        clipChildren = false
        // Allocate space for elevation
        with(density) { elevation = 8.dp.toPx() }
        // Simple outline to force window manager to allocate space for shadow.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, result: Outline) {
                result.setRect(0, 0, view.width, view.height)
            }
        }
    }

    @Composable
    override fun Content() {
        // Draw the current popup content.
        contentFunction.value()
    }

    /**
     * The lambda is held in state, so assigning a new one recomposes Content; until then nothing
     * is drawn.
     */
    val contentFunction = mutableStateOf<@Composable () -> Unit>({})

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE) {
            // Without a dispatcher state there is no way to pair down and up, so the default
            // handling applies.
            if (keyDispatcherState == null) {
                return super.dispatchKeyEvent(event)
            }
            // Only the first down is tracked and consumed; repeats from a held key fall through to
            // super.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                val state = keyDispatcherState
                state?.startTracking(event, this)
                return true
            } else if (event.action == KeyEvent.ACTION_UP) {
                val state = keyDispatcherState
                // The popup dismisses only on the up that matches a tracked down and was not
                // canceled.
                if (state != null && state.isTracking(event) && !event.isCanceled) {
                    onDismissRequest?.invoke()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * The system's direction changes are ignored; only updateParams sets the direction, through
     * super.
     */
    override fun setLayoutDirection(i: Int) {
        // Do nothing. Prevent this property from affecting the Compose tree.
    }

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition
    /**
     * When this is false, attaching to the window creates no composition.
     */
    var shouldCreateComposition = false

    fun updateParams(
        onDismissRequest: (() -> Unit)?,
        layoutDirection: LayoutDirection,
    ) {
        this.onDismissRequest = onDismissRequest
        this.layoutDirection = layoutDirection
        // This maps the Compose direction to the Android view constant.
        super.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }

    fun updatePosition() {
        // The popup stays where it is until both the anchor bounds and the content size are known.
        val anchorBounds = anchorBounds.value ?: return
        val popupContentSize = popupContentSize.value ?: return
        // Get the size of the screen available to the app
        this.anchorView.getWindowVisibleDisplayFrame(windowBounds)
        val left = windowBounds.left
        val top = windowBounds.top
        // For example, a frame of left 0, top 48, right 1080, bottom 1920 gives a window size of
        // 1080 by 1872.
        val windowBoundsSize = IntSize(windowBounds.right - left, windowBounds.bottom - top)
        val popupPos = positionProvider.calculatePosition(
            anchorBounds = anchorBounds,
            windowSize = windowBoundsSize,
            layoutDirection = layoutDirection,
            popupContentSize = popupContentSize
        )
        // The provider's result becomes the window offset, measured from the top-left gravity.
        layoutParams.x = popupPos.x
        layoutParams.y = popupPos.y
        // Move the popup window to the new position
        this.windowManager.updateViewLayout(this, layoutParams)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        anchorView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This removes the listener so a detached popup no longer follows the anchor's layouts.
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // Update the position of the popup, in case getWindowVisibleDisplayFrame has changed.
        anchorView.getWindowVisibleDisplayFrame(tmpWindowBounds)
        // The popup moves only when the visible frame differs from the one last used. The first
        // frame is compared against an empty Rect, so the first layout with a non-empty frame
        // moves it.
        if (tmpWindowBounds != windowBounds) {
            updatePosition()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        // A press counts as outside when it is a down beyond this view's width or height, or an
        // ACTION_OUTSIDE from the window flag.
        if (
            (
                    event.action == MotionEvent.ACTION_DOWN &&
                            (
                                    event.x < 0 ||
                                            event.x >= width ||
                                            event.y < 0 ||
                                            event.y >= height
                                    )
                    ) ||
            event.action == MotionEvent.ACTION_OUTSIDE
        ) {
            val bounds = anchorBounds.value
            if (bounds != null) {
                // If either raw coordinate is zero, there is no position, the anchor test fails
                // and the popup dismisses.
                val x = if (event.rawX != 0.0f && event.rawY != 0.0f) {
                    Offset(event.rawX, event.rawY)
                } else {
                    null
                }
                // A press inside the anchor bounds is passed on without dismissing. With bounds
                // (100,200)-(300,400), a press at (150,250) is passed on, while one at (250,450)
                // is below the anchor and dismisses.
                if (!outsideChecker.invoke(x, bounds)) return super.onTouchEvent(event)
            }
            onDismissRequest?.invoke()
            return true
        }
        return super.onTouchEvent(event)
    }

}
