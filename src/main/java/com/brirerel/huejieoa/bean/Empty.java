/*
 * Type with no members.
 */
package com.brirerel.huejieoa.bean;

public class Empty {
}
