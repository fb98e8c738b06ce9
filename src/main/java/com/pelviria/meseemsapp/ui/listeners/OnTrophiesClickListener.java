/*
 * Callback for a trophies click; implementers must match the method name's upper-case first
 * letter.
 */
package com.pelviria.meseemsapp.ui.listeners;

public interface OnTrophiesClickListener {

    void OnTrophiesClick();

}
