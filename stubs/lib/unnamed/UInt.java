/*
 * Stand-in for kotlin.UInt's constructor-impl (kotlin-stdlib is served, but that method's name is
 * not a Java name, so it is written constructorImpl): a UInt is carried as its int bits.
 */
package unnamed;

public final class UInt {
    public static int constructorImpl(int data) {
        return data;
    }
}
