/*
 * Fills the subscribe screen from a list of SkuDetails: for each of three known product ids it
 * writes the price into that option's title and attaches a click listener that holds that
 * SkuDetails.
 */
package com.bratevex.master.ui.subscribe

import base.MonthClickListener
import base.TrialClickListener
import base.WeekClickListener
import com.android.billingclient.api.SkuDetails
import com.flashmax.proxy.R
import com.bratevex.master.databinding.ActivitySubscribeBinding
import kotlinx.coroutines.flow.FlowCollector
import utils.setFormattedText

class SkuListCollector(val binding: ActivitySubscribeBinding, val activity: SubscribeActivity) : FlowCollector<List<SkuDetails>> {
    override suspend fun emit(skuList: List<SkuDetails>) {
        with(binding) {
            // Ids that match none of the three are skipped; if an id repeats, the later entry's
            // price and listener replace the earlier ones.
            for (v in skuList) {
                when (v.sku) {
                    "20220411" -> {
                        subTrialTitle2.setFormattedText(R.string.sub_trial_title_s, v.price)
                        // Until an entry for this id arrives, the option keeps the placeholder
                        // title set by the activity and gets no listener from this collector.
                        trialSub.setOnClickListener(TrialClickListener(activity, v))
                    }
                    "20220412" -> {
                        subWeekTitle.setFormattedText(R.string.sub_week_title_s, v.price)
                        weekSub.setOnClickListener(WeekClickListener(activity, v))
                    }
                    "20220413" -> {
                        subMonthTitle.setFormattedText(R.string.sub_month_title_s, v.price)
                        monthSub.setOnClickListener(MonthClickListener(activity, v))
                    }
                }
            }

        }
    }
}
