/*
 * Plain mutable holder with no checks: any object and any int flags are accepted, and both fields
 * can change at any time through their setters.
 */
package com.obratia.verdict.extensions;

import android.text.Spanned;

/**
 * What spanWith attaches to the matched text: the span object and its Spanned flags. The flags
 * default to SPAN_EXCLUSIVE_EXCLUSIVE; what must be set before the span is applied.
 */
public class SpannableBuilder {
    private Object what;
    /**
     * Exclusive-exclusive means text inserted at either edge of the range does not take the span.
     */
    private int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Object getWhat() {
        return what;
    }

    public void setWhat(Object what) {
        this.what = what;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
