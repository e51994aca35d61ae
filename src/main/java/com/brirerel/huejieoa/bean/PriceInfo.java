/*
 * Four public strings: OSP name, price, telephone and style.
 */
package com.brirerel.huejieoa.bean;

public class PriceInfo {

	public String OSP_Name;
	public String OSP_Price;
	public String OSP_Tel;
	public String OSP_Style;
}
