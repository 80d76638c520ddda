/*
 * Tells, for a userId, whether the request succeeded.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SendRequestResponse implements Serializable {

	private String userId;
	private boolean isSuccessfull;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Jackson takes the JSON key isSuccessfull, spelled as here, from this getter, so renaming it
	 * changes the wire format.
	 */
	public boolean getIsSuccessfull() {
		return isSuccessfull;
	}
	public void setIsSuccessfull(boolean isSuccessfull) {
		this.isSuccessfull = isSuccessfull;
	}
}
