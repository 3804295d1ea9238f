/*
 * Adapts a list of task categories to the step grid: their names go into the grid in list order,
 * and a tap passes its position on to CategorySelectListener.
 */
package unnamed;

import android.content.Context;

import com.synonex.andriod.bean.InitBean;

import java.util.ArrayList;

/** The home category picker's grid: the categories' names; a tap reports the position. */
public class CategoryGridAdapter extends StepGridAdapter {

    public interface CategorySelectListener {
        void onSelect(int position);
    }

    public CategoryGridAdapter(Context context, ArrayList<InitBean.TaskCate> list, CategorySelectListener listener) {
        super(context, new ArrayList<String>(), position -> listener.onSelect(position));
        for (InitBean.TaskCate cate : list) {
            // Names are added after super(), in list order, so grid position i is list element i.
            names.add(cate.getSub_name());
        }
    }
}
