package com.example.kwonhyungsub.password;

import android.text.Spannable;
import android.text.style.UnderlineSpan;

/**
 * Text helpers for the list rows.
 */
public class StringUtil {

    /**
     * Takes every underline span off the text, in place.
     */
    public static void removeUnderlines(Spannable text) {
        // The spans are gathered into one array first, so removing them inside the loop skips
        // none.
        for (UnderlineSpan span : text.getSpans(0, text.length(), UnderlineSpan.class)) {
            text.removeSpan(span);
        }
    }
}
