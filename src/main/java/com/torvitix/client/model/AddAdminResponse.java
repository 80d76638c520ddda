/*
 * Reply that GroupController.adminReply builds for the add-admin and remove-admin routes, echoing
 * the group name and user id and saying whether the user is now an admin.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddAdminResponse implements Serializable {

	private String groupName;
	private String userId;
	private boolean isAdmin;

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
	 * Jackson names this property isAdmin from the getIsAdmin getter, so that is the JSON key.
	 */
	public boolean getIsAdmin() {
		return isAdmin;
	}
	public void setIsAdmin(boolean isAdmin) {
		this.isAdmin = isAdmin;
	}
}
