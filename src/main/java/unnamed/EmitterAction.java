/*
 * Callback that pushes values into an RxJava Emitter and may throw any Throwable.
 */
package unnamed;

import io.reactivex.Emitter;
import io.reactivex.annotations.NonNull;

@FunctionalInterface
public interface EmitterAction<T> {
    void accept(@NonNull Emitter<T> emitter) throws Throwable;
}
