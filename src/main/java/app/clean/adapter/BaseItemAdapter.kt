package app.clean.adapter

import app.cleanui.AdapterConfig
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemAdapter<D : Any, VH : BaseViewHolder>(
    layoutResId: Int,
    data: List<D>
) : AdapterConfig<D, VH>(layoutResId, data) {

    /**
     * Payload-based partial updates are ignored here unless a subclass overrides this.
     */
    override fun convert(holder: VH, item: D, payloads: List<Any>) {
    }

}
