/*
 * Public class with no fields, methods or constructors of its own.
 */
package com.pelviria;

public class DataBindingTriggerClass {
}
