package unnamed;

/**
 * Stand-in for jzxiang TimePickerDialog's PickerConfig (obfuscated as dj0): the look of a picker
 * (b = bar colour, g = wheel text colour, h = chosen/title text colour, i = text size in sp) and,
 * for the time picker, what its builder set.
 */
public class dj0 {
    public int b = 0xFFE6E6E6;
    public int g = 0xFF999999;
    public int h = 0xFF333333;
    public int i = 15;

    public ij0 callback;
    public String cancel = "Cancel";
    public String sure = "OK";
    public String title = "";
    /** Unit labels after the year, month, day, hour and minute wheels. */
    public String[] units = {"", "", "", "", ""};
    public boolean cyclic;
    public long min;
    public long max = Long.MAX_VALUE;
    public long current = System.currentTimeMillis();
}
