/*
 * Marker interface with no members; implementers gain only the shared type.
 */
package com.pelviria.meseemsapp;

public interface BaseView {
}
