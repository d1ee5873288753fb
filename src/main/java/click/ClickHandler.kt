package click

import android.view.View

/** Receives the views that ViewClickListener is clicked with. */
fun interface ClickHandler {
    fun handleClick(view: View?)
}
