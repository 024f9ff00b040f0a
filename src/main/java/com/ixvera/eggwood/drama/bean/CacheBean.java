/*
 * Declares no fields or methods, so instances carry only their type.
 */
package com.ixvera.eggwood.drama.bean;

public class CacheBean {
}
