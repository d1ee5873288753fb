package popup

import androidx.fragment.app.DialogFragment

/** A popup dialog whose button (MultiActionClickListener, kinds other than 0) dismisses it. */
open class PopupDialog : DialogFragment()
