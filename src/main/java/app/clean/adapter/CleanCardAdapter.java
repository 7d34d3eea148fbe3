/*
 * Binds CleanItemBean rows through a base item adapter in one of two looks chosen by style. One
 * look is a full card with title, description, number, button text, icon and button background;
 * the other is a compact completed row with just an icon and title.
 */
package app.clean.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kybvkj.kjdh.R;
import com.yw.clean.model.CleanItemBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CleanCardAdapter extends BaseItemAdapter<CleanItemBean, BaseViewHolder> {
    public final int style;

    public CleanCardAdapter(@Nullable List<CleanItemBean> data, int style) {
        // Layout and binder test style differently: 1 takes item_has_cleaned_layout and 0 takes
        // layout_clean_item. Any other value inflates layout_clean_item while convert binds it
        // with bindCleanComplete.
        super(style == 1 ? R.layout.item_has_cleaned_layout: R.layout.layout_clean_item, data);
        this.style = style;
    }

    @Override
    public void convert(BaseViewHolder holder, CleanItemBean item) {
        switch (this.style) {
            case 0:
                bindItem(holder, item);
                break;
            default:
                bindCleanComplete(holder, item);
        }
    }

    public void bindItem(@NotNull BaseViewHolder holder,
                            @NotNull CleanItemBean item) {
        holder.setText(R.id.item_title, item.getTitle());
        holder.setText(R.id.item_desc, item.getDesc());
        holder.setText(R.id.item_number, item.getNumber());
        holder.setText(R.id.item_btn, item.getBtnStr());
        holder.setImageResource(R.id.item_icon, item.getIcon());
        holder.setBackgroundResource(R.id.item_btn, item.getBtnBg());
    }
    public void bindCleanComplete(@NotNull BaseViewHolder holder,
                            @NotNull CleanItemBean item) {
        holder.setImageResource(R.id.icon_iv, item.getIcon());
        holder.setText(R.id.title_tv, item.getTitle());
    }
}
