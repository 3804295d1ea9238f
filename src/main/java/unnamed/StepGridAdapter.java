/*
 * Shows a list of strings as tappable grid cells. A tap first dismisses the dialog set through
 * setDialog, when there is one, and then reports the position to the listener; either of them may
 * be null. Subclasses pass their own list to the protected constructor and can change it through
 * the protected names field.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synonex.andriod.bean.TaskConfBean;
import com.synonex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of names for the bottom-sheet pickers: a tap closes the attached dialog (if any) and
 * hands the position to the listener. CategoryGridAdapter and KeyboardAdapter reuse it.
 */
public class StepGridAdapter extends BaseAdapter {

    public interface StepSelectListener {
        void onStepSelected(int position);
    }

    private final Context context;
    protected final List<String> names;
    private final StepSelectListener listener;
    private AppDialog dialog;

    public StepGridAdapter(Context context, ArrayList<TaskConfBean.TaskStep> list, StepSelectListener listener) {
        // Starts from an empty list and adds each step's name in order, so positions match the
        // steps list. Later changes to that steps list are not seen.
        this(context, new ArrayList<String>(), listener);
        for (TaskConfBean.TaskStep step : list) {
            names.add(step.getName());
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so the caller's later edits show up after
     * the next redraw.
     */
    protected StepGridAdapter(Context context, List<String> names, StepSelectListener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    public void setDialog(AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cell layout's root must be a TextView, because both recycled and fresh views are
        // cast to one.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_grid_name, parent, false));
        view.setText(names.get(position));
        view.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (listener != null) {
                listener.onStepSelected(position);
            }
        });
        return view;
    }
}
