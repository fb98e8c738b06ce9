package com.pelviria.ui.text;

import android.text.SpannableString;
import android.text.Spanned;

import com.pelviria.ui.text.exception.SequenceNotFoundException;

/**
 * Builds a SpannableString from a text by attaching spans to the parts of it given by their
 * content, e.g. {@code newBuilder(text).setSpan("bold part", span).build()}.
 */
public class SpannableStringBuilder {

    private final String text;
    private final SpannableString spannable;

    private SpannableStringBuilder(String text) {
        this.text = text;
        this.spannable = new SpannableString(text);
    }

    public static SpannableStringBuilder newBuilder(String text) {
        return new SpannableStringBuilder(text);
    }

    /**
     * Attaches the span to the first occurrence of sequence in the text.
     *
     * @throws SequenceNotFoundException when the text does not contain sequence
     */
    public SpannableStringBuilder setSpan(String sequence, Object span) throws SequenceNotFoundException {
        final int start = text.indexOf(sequence);
        if (start < 0) {
            throw new SequenceNotFoundException(sequence);
        }
        spannable.setSpan(span, start, start + sequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableString build() {
        return spannable;
    }
}
