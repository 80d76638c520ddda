/*
 * Reply of GroupController.subscribe. userIndex is read after any join and isSubscribed is simply
 * userIndex > 0: a third member gets 3 and true, while a user refused by a full group gets 0 and
 * false.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubscribeResponse implements Serializable {

	private String groupName;
	private String userId;
	private boolean isSubscribed;
	/**
	 * The member's position, 1 + its index in order of joining; 0 when not subscribed.
	 */
	private long userIndex;

	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Jackson takes the JSON key isSubscribed from this getter.
	 */
	public boolean getIsSubscribed() {
		return isSubscribed;
	}
	public void setIsSubscribed(boolean isSubscribed) {
		this.isSubscribed = isSubscribed;
	}
	public long getUserIndex() {
		return userIndex;
	}
	public void setUserIndex(long userIndex) {
		this.userIndex = userIndex;
	}
}
