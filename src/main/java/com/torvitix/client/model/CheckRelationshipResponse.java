/*
 * Carries a user id together with a true or false relationship flag.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckRelationshipResponse implements Serializable{

	private String userId;
	private boolean relationship;
	
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Follows the boolean is-getter convention, so Jackson maps it to the JSON property
	 * relationship. The flag reads false until it is set.
	 */
	public boolean isRelationship() {
		return relationship;
	}
	public void setRelationship(boolean relationship) {
		this.relationship = relationship;
	}
}
