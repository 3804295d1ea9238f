package unnamed;

import kotlin.Metadata;

@Metadata(k = 3, mv = {1, 5, 1})
public final class j23 {
    // Maps x43 ordinals to switch case numbers: Done is 1, Ready is 2, and any other value stays
    // 0.
    public static final int[] $SwitchMap$unnamed$x43 = new int[x43.values().length];

    static {
        $SwitchMap$unnamed$x43[x43.Done.ordinal()] = 1;
        $SwitchMap$unnamed$x43[x43.Ready.ordinal()] = 2;
    }
}
