package com.telmevik.ebeauty.util;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Checks of form fields. Each check reads the trimmed text; with required false an empty field
 * passes.
 */
public final class ValidationUtil {

    private ValidationUtil() {
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    /**
     * A mobile number: 11 digits starting with 1.
     */
    public static boolean checkPhone(EditText field, boolean required) {
        String value = text(field);
        if (value.isEmpty()) {
            return !required;
        }
        return value.matches("1\\d{10}");
    }

    public static boolean checkNotEmpty(EditText field, boolean required) {
        return !required || !TextUtils.isEmpty(text(field));
    }

    /**
     * A verification code: exactly six digits.
     */
    public static boolean isCodeValid(EditText field, boolean required) {
        String value = text(field);
        if (value.isEmpty()) {
            return !required;
        }
        return value.matches("\\d{6}");
    }

    /**
     * Both fields hold the same trimmed text, e.g. a password and its confirmation.
     */
    public static boolean isSame(EditText field, EditText other) {
        return text(field).equals(text(other));
    }
}
