/*
 * Tests the whole string against Android's Patterns.EMAIL_ADDRESS.
 */
package ir.zalrorex.zalrorex.util;

import android.util.Patterns;

public class EmailValidator {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
