/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.wj.ps.asqlite;

public class UserDateBean {
}
