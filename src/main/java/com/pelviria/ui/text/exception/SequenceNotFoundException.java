package com.pelviria.ui.text.exception;

/**
 * Thrown when the text to style does not occur in the text being built.
 */
public class SequenceNotFoundException extends Exception {

    public SequenceNotFoundException(String sequence) {
        super("Sequence not found in text: " + sequence);
    }
}
