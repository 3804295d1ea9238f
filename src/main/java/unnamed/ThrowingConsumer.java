/*
 * A single-method interface that takes one value and may throw anything.
 */
package unnamed;

/**
 * Like a consumer, except that accept may throw any Throwable.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {
    void accept(T t) throws Throwable;
}
