package faq

import android.view.View
import com.bratevex.base.ui.BindingViewHolder
import com.bratevex.master.databinding.ItemFaqBinding
import com.bratevex.master.ui.faq.FaqAdapter

/** A tap on a question unfolds its answer, or folds it; the partial rebind animates the arrow. */
class FaqItemClickListener(
    private val item: FaqItem,
    private val adapter: FaqAdapter,
    private val holder: BindingViewHolder<ItemFaqBinding>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        item.expanded = !item.expanded
        adapter.notifyItemChanged(holder.bindingAdapterPosition, item)
    }
}
