/*
 * Holds a lookup table that turns State values into small case numbers for a switch.
 */
package unnamed;

import kotlin.Metadata;

@Metadata(k = 3, mv = {1, 5, 1})
public final class AbstractIterator$WhenMappings {
    // Maps State ordinals to switch case numbers: Done is 1, Ready is 2, and any other value stays
    // 0.
    public static final int[] $SwitchMap$unnamed$State = new int[State.values().length];

    static {
        // Filled once when the class loads; sizing the array by State.values() gives each constant
        // a slot.
        $SwitchMap$unnamed$State[State.Done.ordinal()] = 1;
        $SwitchMap$unnamed$State[State.Ready.ordinal()] = 2;
    }
}
