/*
 * Binds a list of daily sign entries to grid cells and lets only the next unsigned day react to
 * taps. A tap highlights that cell through setSelectedPosition, which calls notifyDataSetChanged,
 * and then passes the position and the current signed count to the listener. The list is held, not
 * copied, so changes the caller makes to its entries show on the next redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synonex.andriod.bean.TaskInfoBean;
import com.synonex.android.R;

import java.util.ArrayList;

/**
 * The sign-in grid of the earn tab: one cell per day with its reward, signed days marked. A tap
 * on the next day to sign reports the number of days signed so far.
 */
public class SignGridAdapter extends BaseAdapter {

    public interface OnSignClickListener {
        void onSignClick(int position, int signCnt);
    }

    private final Context context;
    private final ArrayList<TaskInfoBean.Sign> signs;
    private final OnSignClickListener listener;
    private boolean signed;
    private int selectedPosition = -1;

    public SignGridAdapter(Context context, ArrayList<TaskInfoBean.Sign> signs, OnSignClickListener listener) {
        this.context = context;
        this.signs = signs;
        this.listener = listener;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /** Days signed so far. */
    public int getSignCount() {
        // Walks the whole list on every call, counting the entries whose is_sign is 1.
        int count = 0;
        for (TaskInfoBean.Sign sign : signs) {
            if (sign.getIs_sign() == 1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getCount() {
        return signs.size();
    }

    @Override
    public Object getItem(int position) {
        return signs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_grid_cell, parent, false);
        TaskInfoBean.Sign sign = signs.get(position);
        ((TextView) cell.findViewById(R.id.txt_name)).setText(sign.getDay());
        ((TextView) cell.findViewById(R.id.txt_value)).setText(sign.getValue());
        boolean done = sign.getIs_sign() == 1;
        // The selected highlight wins over the signed colour, so a just-tapped day stays
        // highlighted even after its entry is marked signed.
        cell.setBackgroundColor(position == selectedPosition ? Color.parseColor("#FFD54F")
                : done ? Color.parseColor("#F64E52") : Color.parseColor("#FDE3E4"));
        cell.setOnClickListener(v -> {
            // A tap counts only when the position equals the number of signed days. With seven
            // days and the first three signed, only position 3 responds, and the listener gets (3,
            // 3). This works only if signed days fill the list from its start.
            if (position == getSignCount()) {
                setSelectedPosition(position);
                listener.onSignClick(position, getSignCount());
            }
        });
        return cell;
    }
}
