/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorlalio.kfpt;

public class DataBindingInfo {
}
