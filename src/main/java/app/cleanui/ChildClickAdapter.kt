/*
 * Subclasses add ids to childClickViewIds. BaseQuickAdapter calls bindViewClickListener as it
 * creates each holder, and this override wires every listed view found in that holder. Ids missing
 * from a layout are skipped through getViewOrNull. The set keeps insertion order and ignores
 * duplicates.
 */
package app.cleanui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listener.CleanActionListener

/**
 * Base of the card adapters. It keeps the caller's list itself (not a copy), and every view whose
 * id is in childClickViewIds gets a CleanItemClickListener for its row.
 */
abstract class ChildClickAdapter<D, VH : BaseViewHolder>(
    layoutResId: Int,
    data: List<D>
) : BaseQuickAdapter<D, VH>(layoutResId, data as MutableList<D>) {

    @JvmField
    val childClickViewIds = LinkedHashSet<Int>()

    @JvmField
    var itemActionListener: CleanActionListener? = null

    fun getListener(): CleanActionListener? = itemActionListener

    fun getItems(): List<D> = data

    override fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        for (id in childClickViewIds) {
            // Each view gets its own listener, built with this adapter and this holder; a later
            // setOnClickListener on the same view replaces it.
            viewHolder.getViewOrNull<View>(id)?.setOnClickListener(CleanItemClickListener(this, viewHolder))
        }
    }
}
