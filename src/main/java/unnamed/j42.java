package unnamed;

/**
 * Like a consumer, except that accept may throw any Throwable.
 */
@FunctionalInterface
public interface j42<T> {
    void accept(T t) throws Throwable;
}
