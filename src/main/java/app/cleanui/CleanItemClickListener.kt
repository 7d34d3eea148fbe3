/*
 * Handles clicks on a cleaning-list row's button by turning the holder's adapter position into a
 * CleanItemBean and matching its title against the fragment's localized category strings. For most
 * matched categories it updates that item's button drawable through the CleanDataManager
 * singleton. It then logs an analytics event named after the category and starts ScanActivity with
 * a category-specific integer scanType extra. The Screenshots and Big_files titles instead show a
 * short toast. The adapter supplies both the item list and the listener, and that listener must be
 * a CleanFragment.ItemActionHandler whose fragment provides the strings, the context and the
 * activity launch.
 */
package app.cleanui

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.AnalyticsUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kybvkj.kjdh.R
import com.yw.clean.model.CleanDataManager
import com.yw.clean.model.CleanItemBean
import com.yw.clean.ui.ScanActivity
import com.yw.clean.ui.ftagment.CleanFragment

/**
 * Bound to one view holder, so the row position is read when the click happens rather than
 * captured at bind time.
 */
class CleanItemClickListener(
    val adapter: ChildClickAdapter<*, *>,
    val viewHolder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = viewHolder.adapterPosition
        // NO_POSITION (-1) is reported while the holder is being removed or the adapter has
        // pending changes; using it as an index would throw.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // The item index equals the adapter position because no offset such as a header is
        // subtracted, so a click at position 3 reads getItems()[3].
        val i = position - 0

        // Without a registered listener the click is ignored entirely, including the data-manager
        // update and the analytics event.
        val listener = adapter.getListener()
        if (listener != null) {
            // Throws ClassCastException if the adapter holds anything other than a CleanItemBean
            // at this index.
            val bean = adapter.getItems()[i] as CleanItemBean
            // The listener must be a CleanFragment.ItemActionHandler, or this cast throws.
            val mListener = (listener as CleanFragment.ItemActionHandler)
            // Only clicks on the item_btn view act; any other view id reaches no branch and does
            // nothing.
            when(v.id){
                R.id.item_btn -> {
                    // Titles are compared to the fragment's string resources in this order, so a
                    // match depends on the titles being built from the same resources in the
                    // current locale; a title matching none of them does nothing.
                    if(mListener.fragment.getString(R.string.Junk_files) == bean.title){
                        // Marks this category's button with the green drawable in the shared data
                        // manager before the scan screen opens, keyed by the same localized title.
                        CleanDataManager.getInstance().updateItemBtn(mListener.fragment.getString(R.string.Junk_files),R.drawable.btn_green_clean_item)
                        AnalyticsUtils.logEvent("Junk_files")
                        mListener.fragment.apply {
                            val intent = Intent(context, ScanActivity::class.java)
                            // Each category sends its own scanType value: 17 here, then 19, 21,
                            // 23, 25, 27, 29, 31 and 33 for the later branches.
                            intent.putExtra("scanType", 17)
                            // Fragment.startActivity needs the fragment attached to its host, and
                            // context is taken from the same fragment.
                            startActivity(intent)
                        }
                    }
                    else if(mListener.fragment.getString(R.string.WhatsApp) == bean.title){
                        CleanDataManager.getInstance().updateItemBtn(mListener.fragment.getString(R.string.WhatsApp),R.drawable.btn_green_clean_item)
                        AnalyticsUtils.logEvent("WhatsApp")
                        mListener.fragment.apply {
                            val intent = Intent(context, ScanActivity::class.java)
                            intent.putExtra("scanType", 19)
                            startActivity(intent)
                        }
                    }
                    else if(mListener.fragment.getString(R.string.YouTube) == bean.title){
                        CleanDataManager.getInstance().updateItemBtn(mListener.fragment.getString(R.string.YouTube),R.drawable.btn_green_clean_item)
                        AnalyticsUtils.logEvent("YouTube")
                        mListener.fragment.apply {
                            val intent = Intent(context, ScanActivity::class.java)
                            intent.putExtra("scanType", 21)
                            startActivity(intent)
                        }
                    }
                    else if(mListener.fragment.getString(R.string.Facebook) == bean.title){
                        CleanDataManager.getInstance().updateItemBtn(mListener.fragment.getString(R.string.Facebook),R.drawable.btn_green_clean_item)
                        AnalyticsUtils.logEvent("Facebook")
                        mListener.fragment.apply {
                            val intent = Intent(context, ScanActivity::class.java)
                            intent.putExtra("scanType", 23)
                            startActivity(intent)
                        }
                    }
                    else if(mListener.fragment.getString(R.string.Screenshots) == bean.title){
                        // Nothing is scanned or updated here; the toast text is the index followed
                        // directly by the title, so index 4 with title Screenshots shows
                        // 4Screenshots.
                        Toast.makeText(mListener.fragment.context, i.toString() + bean.title, Toast.LENGTH_SHORT).show()
                    }
                    else if(mListener.fragment.getString(R.string.Downloads) == bean.title){
                        CleanDataManager.getInstance().updateItemBtn(mListener.fragment.getString(R.string.Downloads),R.drawable.btn_green_clean_item)
                        AnalyticsUtils.logEvent("Downloads")
                        mListener.fragment.apply {
                            val intent = Intent(context, ScanActivity::class.java)
                            intent.putExtra("scanType", 25)
                            startActivity(intent)
                        }
                    }
                    else if(mListener.fragment.getString(R.string.APK_files) == bean.title){
                        CleanDataManager.getInstance().updateItemBtn(mListener.fragment.getString(R.string.APK_files),R.drawable.btn_green_clean_item)
                        AnalyticsUtils.logEvent("APK_files")
                        mListener.fragment.apply {
                            val intent = Intent(context, ScanActivity::class.java)
                            intent.putExtra("scanType", 27)
                            startActivity(intent)
                        }
                    }
                    else if(mListener.fragment.getString(R.string.Big_files) == bean.title){
                        // Same toast-only handling as Screenshots, with no analytics event and no
                        // data-manager update.
                        Toast.makeText(mListener.fragment.context, i.toString() + bean.title, Toast.LENGTH_SHORT).show()
                    }
                    else if(mListener.fragment.getString(R.string.Audio) == bean.title){
                        CleanDataManager.getInstance().updateItemBtn(mListener.fragment.getString(R.string.Audio),R.drawable.btn_green_clean_item)
                        AnalyticsUtils.logEvent("Audio")
                        mListener.fragment.apply {
                            val intent = Intent(context, ScanActivity::class.java)
                            intent.putExtra("scanType", 29)
                            startActivity(intent)
                        }
                    }
                    else if(mListener.fragment.getString(R.string.Documents) == bean.title){
                        CleanDataManager.getInstance().updateItemBtn(mListener.fragment.getString(R.string.Documents),R.drawable.btn_green_clean_item)
                        AnalyticsUtils.logEvent("Documents")
                        mListener.fragment.apply {
                            val intent = Intent(context, ScanActivity::class.java)
                            intent.putExtra("scanType", 31)
                            startActivity(intent)
                        }
                    }
                    else if(mListener.fragment.getString(R.string.Archives) == bean.title){
                        // Archives is the last title checked, and its scanType of 33 is the
                        // highest value sent.
                        CleanDataManager.getInstance().updateItemBtn(mListener.fragment.getString(R.string.Archives),R.drawable.btn_green_clean_item)
                        AnalyticsUtils.logEvent("Archives")
                        mListener.fragment.apply {
                            val intent = Intent(context, ScanActivity::class.java)
                            intent.putExtra("scanType", 33)
                            startActivity(intent)
                        }
                    }
                }
            }
        }

    }
}
