/*
 * Declares an empty class with no fields or methods.
 */
package com.wj.ps.receipt;

public class receipt {
}
