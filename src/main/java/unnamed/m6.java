package unnamed;

import android.view.View;

/** ButterKnife's DebouncingOnClickListener under its obfuscated name (doClick = a). */
public abstract class m6 extends DebouncedClickListener {
    @Override
    public void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
