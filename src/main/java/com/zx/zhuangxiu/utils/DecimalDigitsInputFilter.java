/*
 * Refuses an edit when the text it would produce has more digits after the first dot than the
 * limit given to the constructor.
 */
package com.zx.zhuangxiu.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    private final int decimalDigits;

    public DecimalDigitsInputFilter(int digits) {
        this.decimalDigits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        // With a limit of 2, typing 5 after 3.14 builds 3.145, which has 3 digits after the dot;
        // returning the replaced span of dest keeps the old text, while null accepts the edit.
        if (dot >= 0 && result.length() - dot - 1 > decimalDigits) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
