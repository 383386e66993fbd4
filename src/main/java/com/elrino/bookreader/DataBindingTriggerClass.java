/*
 * Declares an empty public class with no fields or methods beyond the default constructor.
 */
package com.elrino.bookreader;

public class DataBindingTriggerClass {
}
