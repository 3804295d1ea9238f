package unnamed;

/**
 * Stand-in for jzxiang TimePickerDialog's Type (obfuscated as ej0): which wheels show. The app
 * asks only for ALL (year, month, day, hour, minute).
 */
public enum ej0 {
    ALL
}
