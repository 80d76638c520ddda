/*
 * One member as GroupController.member reports it: store.copy converts the member's UserResponse
 * into this type, which keeps userId, names and profPicUrl, and then position and isAdmin are
 * filled from the group's lists.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The ignoreUnknown setting lets that conversion drop UserResponse's other properties, such as
 * mobileNumber, instead of rejecting them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupMemberResponse implements Serializable {

	private String userId;
	private String firstName;
	private String lastName;
	private String profPicUrl;
	/**
	 * 1 + the member's index in order of joining, as text.
	 */
	private String position;
	/**
	 * True when the user id is in the group's list in DataStore.admins.
	 */
	private boolean isAdmin;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getProfPicUrl() {
		return profPicUrl;
	}
	public void setProfPicUrl(String profPicUrl) {
		this.profPicUrl = profPicUrl;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public boolean getIsAdmin() {
		return isAdmin;
	}
	public void setIsAdmin(boolean isAdmin) {
		this.isAdmin = isAdmin;
	}
}
