package unnamed;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/** BaseRecyclerViewAdapterHelper's item-child click listener under the name the screens use. */
public interface ItemChildClickListener extends OnItemChildClickListener {
}
