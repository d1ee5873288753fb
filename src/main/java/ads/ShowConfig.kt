package ads

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bratevex.ad.common.AdSize

/** How one ad is shown: who hears its events, the lifecycle it ends with, and for a native ad its container and size. */
class ShowConfig(
    @JvmField val listener: AdListener?,
    @JvmField val lifecycle: Lifecycle?,
    @JvmField val container: ViewGroup?,
    @JvmField val size: AdSize,
)
