package images

import android.widget.ImageView
import com.bratevex.network.model.Server
import com.flashmax.proxy.R

/** Shows [server]'s icon: no per-country artwork ships, so one icon for every server, described by its country. */
fun ImageView.loadServerIcon(server: Server?) {
    setImageResource(R.drawable.ic_baseline_vpn_key_24)
    contentDescription = server?.country
}
