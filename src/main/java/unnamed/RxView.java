package unnamed;

import android.view.View;

import io.reactivex.Observable;

/** RxBinding's RxView.clicks, emitting a ClickEvent per click. */
public final class RxView {
    private RxView() {
    }

    public static Observable<ClickEvent> clicks(View view) {
        return com.jakewharton.rxbinding2.view.RxView.clicks(view).map(o -> new ClickEvent());
    }
}
