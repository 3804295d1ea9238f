package unnamed;

import kotlin.ExperimentalUnsignedTypes;
import kotlin.Metadata;
import kotlin.SinceKotlin;
import kotlin.UnsignedKt;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;

@Metadata(
        d1 = {"\0,\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0005\n\0\n\u0002\u0010\u0006\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\n\n\u0002\b\u0002\u001a\u0015\u0010\0\u001a\u00020\u0001*\u00020\u0002H\u0087\b\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0003\u001a\u0015\u0010\0\u001a\u00020\u0001*\u00020\u0004H\u0087\b\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0005\u001a\u0015\u0010\0\u001a\u00020\u0001*\u00020\u0006H\u0087\b\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0007\u001a\u0015\u0010\0\u001a\u00020\u0001*\u00020\bH\u0087\b\u00f8\u0001\0\u00a2\u0006\u0002\u0010\t\u001a\u0015\u0010\0\u001a\u00020\u0001*\u00020\nH\u0087\b\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u000b\u001a\u0015\u0010\0\u001a\u00020\u0001*\u00020\fH\u0087\b\u00f8\u0001\0\u00a2\u0006\u0002\u0010\r\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u000e"},
        d2 = {"toUInt", "Lkotlin/UInt;", "", "(B)I", "", "(D)I", "", "(F)I", "", "(I)I", "", "(J)I", "", "(S)I", "kotlin-stdlib"},
        k = 2,
        mv = {1, 5, 1}
)
public final class UIntKt {
    @WasExperimental(
            markerClass = {ExperimentalUnsignedTypes.class}
    )
    @InlineOnly
    @SinceKotlin(
            version = "1.5"
    )
    private static final int toUInt(byte $this$toUInt) {
        return UInt.constructorImpl($this$toUInt);
    }

    @WasExperimental(
            markerClass = {ExperimentalUnsignedTypes.class}
    )
    @InlineOnly
    @SinceKotlin(
            version = "1.5"
    )
    private static final int toUInt(short $this$toUInt) {
        return UInt.constructorImpl($this$toUInt);
    }

    @WasExperimental(
            markerClass = {ExperimentalUnsignedTypes.class}
    )
    @InlineOnly
    @SinceKotlin(
            version = "1.5"
    )
    private static final int toUInt(int $this$toUInt) {
        return UInt.constructorImpl($this$toUInt);
    }

    @WasExperimental(
            markerClass = {ExperimentalUnsignedTypes.class}
    )
    @InlineOnly
    @SinceKotlin(
            version = "1.5"
    )
    private static final int toUInt(long $this$toUInt) {
        return UInt.constructorImpl((int)$this$toUInt);
    }

    @WasExperimental(
            markerClass = {ExperimentalUnsignedTypes.class}
    )
    @InlineOnly
    @SinceKotlin(
            version = "1.5"
    )
    private static final int toUInt(float $this$toUInt) {
        return UnsignedKt.doubleToUInt($this$toUInt);
    }

    @WasExperimental(
            markerClass = {ExperimentalUnsignedTypes.class}
    )
    @InlineOnly
    @SinceKotlin(
            version = "1.5"
    )
    private static final int toUInt(double $this$toUInt) {
        return UnsignedKt.doubleToUInt($this$toUInt);
    }
}
