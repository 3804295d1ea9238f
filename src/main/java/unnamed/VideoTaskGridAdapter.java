/*
 * Binds a caller-owned list of tasks to grid cells that show each title and reward, greys the
 * completed ones, and forwards every tap with its position to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synonex.andriod.bean.TaskBean;
import com.synonex.android.R;

import java.util.ArrayList;

/** The video task grid of the earn tab: one cell per video with its reward, done ones greyed. */
public class VideoTaskGridAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final ArrayList<TaskBean.Task> tasks;
    private final OnItemClickListener listener;

    public VideoTaskGridAdapter(Context context, ArrayList<TaskBean.Task> tasks, OnItemClickListener listener) {
        this.context = context;
        this.tasks = tasks;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are rebound in full, background and click handler included, so no colour
        // or position from an earlier task carries over.
        View cell = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_grid_cell, parent, false);
        TaskBean.Task task = tasks.get(position);
        ((TextView) cell.findViewById(R.id.txt_name)).setText(task.getTitle());
        ((TextView) cell.findViewById(R.id.txt_value)).setText(task.getReward());
        cell.setBackgroundColor(task.getIs_completed() == 1 ? Color.LTGRAY : Color.parseColor("#FDE3E4"));
        // Completed cells react to taps too. Any filtering is up to the listener, which must not
        // be null.
        cell.setOnClickListener(v -> listener.onItemClick(position));
        return cell;
    }
}
