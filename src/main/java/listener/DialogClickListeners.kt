package listener

import android.view.View
import com.bratevex.master.ui.getcoin.dialog.GettingBesttiesDialog
import com.bratevex.master.ui.getcoin.dialog.OneHourDialog

/** The OK button of the one-hour dialog: closes it. */
class OneHourClickListener(private val dialog: OneHourDialog, kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}

/** The OK button of the coins-received dialog: closes it. */
class GettingBesttiesClickListener(private val dialog: GettingBesttiesDialog) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}
