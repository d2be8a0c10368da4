package com.talberel.lib_base.utlis;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Drops every part of the typed or pasted text that matches the pattern, e.g. "[^\\S]" drops
 * white space.
 */
public class WordInputFilter implements InputFilter {

    private final Pattern pattern;

    public WordInputFilter(String regex) {
        pattern = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String kept = pattern.matcher(input).replaceAll("");
        return kept.equals(input) ? null : kept;
    }
}
