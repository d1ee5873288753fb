/*
 * Keeps the rows in its own ArrayList, replaced whole by setList, and binds each row through
 * convert; the payload overload falls back to the plain convert unless a subclass overrides it.
 */
package base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bratevex.base.ui.BindingViewHolder

/** A list adapter over [data] whose rows are bindings made by [viewBindingFactory] and filled by [convert]. */
abstract class BaseBindingAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BindingViewHolder<VB>>() {
    val data = ArrayList<T>()

    /**
     * Called with attachToParent false, because RecyclerView attaches row views itself.
     */
    abstract val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB

    protected abstract fun convert(holder: BindingViewHolder<VB>, item: T)

    protected open fun convert(holder: BindingViewHolder<VB>, item: T, payloads: List<Any>) = convert(holder, item)

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: Collection<T>) {
        data.clear()
        data.addAll(list)
        // Redraws every row, since the whole list was swapped with no diff.
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(viewBindingFactory(LayoutInflater.from(parent.context), parent, false))

    /**
     * Positions index data directly, so rows follow the order setList was given.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) = convert(holder, data[position])

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, payloads: MutableList<Any>) =
        convert(holder, data[position], payloads)
}
