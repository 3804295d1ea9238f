package unnamed;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Stand-in for jzxiang TimePickerDialog's OnDateSetListener (obfuscated as ij0): told the chosen
 * time in milliseconds.
 */
public interface ij0 {
    void a(TimePickerDialog timePickerView, long millseconds);
}
