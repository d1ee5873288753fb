package actions

import android.view.View
import androidx.core.view.GravityCompat
import com.bratevex.master.ui.home.HomeActivity

/** The home menu button (kind 1, the only kind used): opens the START drawer. */
class ClickHandler(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.binding.drawerLayout.openDrawer(GravityCompat.START)
    }
}
