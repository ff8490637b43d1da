package com.alipay.mobile.tianyanadapter.logging.strategy;

/**
 * Number conversions for the boot upload sampling.
 */
public class IntUtil {

    /** Digits of the base-64 notation, lowest first. */
    private static final String DIGITS_64 =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz+/";

    /**
     * Reads a base-64 number (digits 0-9, A-Z, a-z, '+', '/'). Two digits give 0..4095, e.g.
     * "10" is 64 and "//" is 4095.
     *
     * @throws NumberFormatException for a character outside those digits
     */
    public static long c64to10(String value) {
        long result = 0;
        for (int i = 0; i < value.length(); i++) {
            int digit = DIGITS_64.indexOf(value.charAt(i));
            if (digit < 0) {
                throw new NumberFormatException("not a base-64 digit: " + value.charAt(i) + " in " + value);
            }
            result = result * 64 + digit;
        }
        return result;
    }
}
