/* Stand-in for kotlin.collections.State (AbstractIterator's state; not public in kotlin-stdlib). */
package unnamed;

public enum State {
    /**
     * Kotlin's own State also has NotReady and Failed; only these two exist in this stub.
     */
    Ready, Done
}
