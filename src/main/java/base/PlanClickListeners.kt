package base

import android.view.View
import com.android.billingclient.api.SkuDetails
import com.bratevex.master.ui.subscribe.SubscribeActivity

/** The trial plan: buys its SKU. */
class TrialClickListener(private val activity: SubscribeActivity, private val sku: SkuDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startPurchaseActor.trySend(sku)
    }
}

/** The weekly plan: buys its SKU. */
class WeekClickListener(private val activity: SubscribeActivity, private val sku: SkuDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startPurchaseActor.trySend(sku)
    }
}

/** The monthly plan: buys its SKU. */
class MonthClickListener(private val activity: SubscribeActivity, private val sku: SkuDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startPurchaseActor.trySend(sku)
    }
}
