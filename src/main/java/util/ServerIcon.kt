package util

import android.graphics.Color
import android.widget.ImageView
import com.bratevex.network.model.Server
import com.flashmax.proxy.R

/**
 * Shows a server's icon. No flag images ship, so a circle in a colour of the server's country (or of its name when
 * it has none) stands for the flag; no server shows the "fastest" icon.
 */
fun ImageView.setServer(server: Server?) {
    if (server == null) {
        clearColorFilter()
        setImageResource(R.drawable.ic_faster)
        return
    }
    val key = server.country_short ?: server.country ?: server.name
    setImageResource(R.drawable.bg_circle)
    setColorFilter(Color.HSVToColor(floatArrayOf(Math.floorMod(key.hashCode(), 360).toFloat(), 0.6f, 0.9f)))
    contentDescription = key
}
