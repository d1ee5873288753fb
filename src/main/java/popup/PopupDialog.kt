package popup

import androidx.fragment.app.DialogFragment

/** A popup dialog whose button (MultiActionClickListener, kinds other than 0) closes it with [p0]. */
open class PopupDialog : DialogFragment() {
    fun p0() = dismiss()
}
