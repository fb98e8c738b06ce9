/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.pelviria.meseemsapp.ui;

public class SuccessDialogFragment {
}
