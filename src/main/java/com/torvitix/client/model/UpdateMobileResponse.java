/*
 * Reports a mobile number and whether its token was updated.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateMobileResponse implements Serializable{

	private String mobileNumber;
	private boolean isTokenUpdated;
	/**
	 * An explicit no-argument constructor that sets nothing, so the flag starts false and the
	 * number starts null.
	 */
	public UpdateMobileResponse(){
		
	}
	
	public String getMobileNumber() {
		return mobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	/**
	 * A get prefix on a boolean still maps to the property isTokenUpdated, which matches the
	 * setter.
	 */
	public boolean getIsTokenUpdated() {
		return isTokenUpdated;
	}
	public void setIsTokenUpdated(boolean isTokenUpdated) {
		this.isTokenUpdated = isTokenUpdated;
	}
}
