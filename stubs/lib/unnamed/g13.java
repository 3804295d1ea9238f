/*
 * Stand-in for kotlin.UInt's constructor-impl (kotlin-stdlib is served, but that method's name is
 * not a Java name): a UInt is carried as its int bits.
 */
package unnamed;

public final class g13 {
    public static int h(int data) {
        return data;
    }
}
