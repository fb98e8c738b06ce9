/*
 * Declares no members, so it carries neither state nor behavior.
 */
package com.pelviria.domain.utils;

public class StringCrop {
}
