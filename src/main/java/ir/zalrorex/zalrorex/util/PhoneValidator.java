/*
 * Accepts a mobile number only when it is a 0 followed by exactly ten digits.
 */
package ir.zalrorex.zalrorex.util;

public class PhoneValidator {

    public static boolean isValidMobile(String mobile) {

        // A bare ten-digit number is rejected here before its digits are checked. The empty check
        // keeps substring from failing, while a null input throws.
        if (mobile.length() == 10 || mobile.isEmpty()) {
            return false;
        } else {
            String firstChar = mobile.substring(0, 1);
            if (firstChar.equals("0")) {
                mobile = mobile.substring(1);
            }

            // matches requires the whole string to fit, so after the leading 0 is removed exactly
            // ten digits must remain. An eleven-character input passes only if it starts with 0,
            // and twelve characters never pass.
            String PATTERN = "[0-9]{10}$";
            return mobile.matches(PATTERN);
        }

    }
}
