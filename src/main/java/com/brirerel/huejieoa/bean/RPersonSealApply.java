/*
 * Adds its own id and apply date to the RSealApply fields.
 */
package com.brirerel.huejieoa.bean;

public class RPersonSealApply extends RSealApply{

	private String CSA_ApplyDate;
	private String CSA_ID;
	
	public String getId() {
		return CSA_ID;
	}
}
