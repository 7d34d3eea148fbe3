/*
 * Generic adapter base over ChildClickAdapter whose payload variant of convert is overridden to do
 * nothing.
 */
package app.clean.adapter

import app.cleanui.ChildClickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemAdapter<D : Any, VH : BaseViewHolder>(
    layoutResId: Int,
    data: List<D>
) : ChildClickAdapter<D, VH>(layoutResId, data) {

    override fun convert(holder: VH, item: D, payloads: List<Any>) {
    }

}
