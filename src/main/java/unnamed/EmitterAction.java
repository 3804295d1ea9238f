package unnamed;

@FunctionalInterface
public interface EmitterAction<T> {
    void accept(@NonNull2 Emitter<T> emitter) throws Throwable;
}
