/*
 * Holds a receiverId, a message and whether it was sent; IntroductionRequestResponse reuses these
 * fields unchanged.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntroNotifyResponse implements Serializable {

	private String receiverId;
	private String message;
	private boolean isSent;

	public String getReceiverId() {
		return receiverId;
	}
	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	/**
	 * Jackson takes the JSON key isSent from this getIsSent getter.
	 */
	public boolean getIsSent() {
		return isSent;
	}
	public void setIsSent(boolean isSent) {
		this.isSent = isSent;
	}
}
