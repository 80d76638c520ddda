/*
 * Names a user by id, first and last name and picture URL, the same four fields that
 * GroupMemberResponse takes from a UserResponse; GetLikedByUsersResponse lists these for a post.
 * Unknown JSON fields are skipped on reading.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReactedUserResponse implements Serializable {

	private String userId;
	private String firstName;
	private String lastName;
	private String profPicUrl;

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
}
