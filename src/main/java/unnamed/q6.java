package unnamed;

import android.view.View;

/** ButterKnife's internal.Utils under its obfuscated name: f, e, c as the bindings call them. */
public final class q6 {
    private q6() {
    }

    public static <T> T f(View source, int id, String who, Class<T> cls) {
        return ViewFinder.findRequiredViewAsType(source, id, who, cls);
    }

    public static View e(View source, int id, String who) {
        return ViewFinder.findRequiredView(source, id, who);
    }

    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return ViewFinder.castView(view, id, who, cls);
    }
}
