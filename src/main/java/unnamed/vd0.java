package unnamed;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/** A view's click stream under its obfuscated names: c = RxView.clicks, r6 = throttleFirst, E5 = subscribe. */
public final class vd0 {
    private final Observable<ClickEvent> clicks;

    private vd0(Observable<ClickEvent> clicks) {
        this.clicks = clicks;
    }

    public static vd0 c(View view) {
        return new vd0(RxView.clicks(view));
    }

    public vd0 r6(long windowDuration, TimeUnit unit) {
        return new vd0(clicks.throttleFirst(windowDuration, unit));
    }

    public Disposable E5(Consumer<? super ClickEvent> onNext) {
        return clicks.subscribe(onNext);
    }
}
