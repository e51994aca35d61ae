/*
 * Adds its own id and apply date to the RSealApply fields.
 */
package com.brirerel.huejieoa.bean;

public class RPublicSealApply extends RSealApply {
	private String OSA_ID;
	private String OSA_ApplyDate;
	
	public String getId() {
		return OSA_ID;
	}
	
}
