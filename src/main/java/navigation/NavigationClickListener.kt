package navigation

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bratevex.master.ui.home.HomeActivity
import com.bratevex.master.ui.servers.ServersActivity

/** Navigation buttons: kind 0 closes the screen (toolbar back), kind 1 opens the server list from home for its result. */
class NavigationClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (activity as HomeActivity).requestLauncher.launch(Intent(activity, ServersActivity::class.java))
            else -> activity.finish()
        }
    }
}
