/*
 * Declares an empty class with no fields or methods.
 */
package com.dorlalio.kfpt.tools;

public class TextView_Html_Util {
}
