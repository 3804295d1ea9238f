package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the WeBank face SDK's base page fragment (not served): the page sets its layout in
 * setFragmentView(), looks views up with findView() and gets clicks of registered views in onClick().
 */
public abstract class BaseVerifyFragment extends Fragment implements View.OnClickListener {
    private FrameLayout root;

    public abstract void setFragmentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        setFragmentView();
        return root;
    }

    protected void setContentLayout(int layoutId) {
        LayoutInflater.from(root.getContext()).inflate(layoutId, root, true);
    }

    protected void initBaseViews() {
        root.setBackgroundColor(0xFF000000);
    }

    protected void registerClick(int id) {
        findView(id).setOnClickListener(this);
    }

    protected View findView(int id) {
        return root.findViewById(id);
    }
}
