/*
 * Declares an empty generic class with one type parameter and no members.
 */
package com.wj.ps.utils.dialog;

public class DataInterface<T> {

}
