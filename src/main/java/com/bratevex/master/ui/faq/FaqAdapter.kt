/*
 * Binds FaqItem entries to rows that show the question and, when the item is expanded, the answer,
 * with the arrow's selected state following the same flag. Row clicks go to FaqItemClickListener,
 * which receives the item, this adapter and the holder.
 */
package com.bratevex.master.ui.faq

import android.animation.AnimatorInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingAdapter
import com.bratevex.base.ui.BindingViewHolder
import com.bratevex.master.databinding.ItemFaqBinding
import com.flashmax.proxy.R
import faq.FaqItem
import faq.FaqItemClickListener

class FaqAdapter : BaseBindingAdapter<FaqItem, ItemFaqBinding>() {
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ItemFaqBinding =
        ItemFaqBinding::inflate

    public override fun convert(
        holder: BindingViewHolder<ItemFaqBinding>,
        item: FaqItem,
        payloads: List<Any>
    ) {
        val context = holder.itemView.context
        holder.viewBinding.question.setText(item.question)
        holder.viewBinding.answer.setText(item.answer)
        // One flag drives both views: expanded selects the arrow and shows the answer, while
        // collapsed deselects the arrow and removes the answer from the layout.
        holder.viewBinding.receive.isSelected = item.expanded
        holder.viewBinding.answer.setVisibility(if (item.expanded) View.VISIBLE else View.GONE)
        // Only animate the arrow when the item is rebound through a partial update
        holder.viewBinding.receive.stateListAnimator =
            if (payloads.isNotEmpty()) AnimatorInflater.loadStateListAnimator(
                context, R.animator.selector_unfold
            ) else null
        holder.viewBinding.clickView.setOnClickListener(
            FaqItemClickListener(
                item,
                this,
                holder
            )
        )
    }

    /**
     * A full bind passes no payloads, so the arrow gets no state list animator and simply shows
     * its current state.
     */
    public override fun convert(holder: BindingViewHolder<ItemFaqBinding>, item: FaqItem) {
        convert(holder, item, emptyList())
    }
}
