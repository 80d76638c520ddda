/*
 * Returns a userId and, under the JSON key isNewUser taken from its getter, a flag for whether the
 * user is new.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRegisterResponse implements Serializable {

	private String userId;
	private boolean isNewUser;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public boolean getIsNewUser() {
		return isNewUser;
	}
	public void setIsNewUser(boolean isNewUser) {
		this.isNewUser = isNewUser;
	}
}
