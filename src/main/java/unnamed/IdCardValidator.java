/*
 * Checks an ID number in three stages and stops at the first failure: its shape (17 digits, then a
 * digit or an uppercase X), a real calendar date in characters 6 to 13, and then the check digit.
 * On success it returns the input itself, not a message.
 */
package unnamed;

/** Checks an 18-digit ID card number (date of birth and check digit). Returns the number itself when valid, else the reason. */
public class IdCardValidator {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static String validate(String idNo) {
        if (idNo == null || !idNo.matches("\\d{17}[\\dX]")) {
            return "身份证号码长度应该为18位，前17位为数字";
        }
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
            // Non-lenient, so a 30th of February fails instead of rolling over into March.
            format.setLenient(false);
            format.parse(idNo.substring(6, 14));
        } catch (java.text.ParseException e) {
            return "身份证生日无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        // The index is the weighted sum mod 11; for example, a sum of 2 requires a final X.
        if (CHECK[sum % 11] != idNo.charAt(17)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return idNo;
    }
}
