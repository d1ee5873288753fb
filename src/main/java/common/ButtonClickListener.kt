package common

import android.view.View
import kotlinx.coroutines.channels.SendChannel

/** Hands each click's view to [channel]; a click that arrives while the receiver is still busy (and the channel full) is dropped. */
class ButtonClickListener(private val channel: SendChannel<View>) : View.OnClickListener {
    override fun onClick(view: View) {
        channel.trySend(view)
    }
}
