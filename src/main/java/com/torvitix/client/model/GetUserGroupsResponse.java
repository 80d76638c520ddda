/*
 * Reply that GroupController.userGroups builds for getUserGroups, leaveGroup and adminLeaveGroup:
 * the userId and one GroupInfoResponse per group the user belongs to, in order of group creation.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetUserGroupsResponse implements Serializable {

	private String userId;
	private List<GroupInfoResponse> groups;

	/**
	 * Starts empty so userGroups can append directly; a user in no group gets an empty list.
	 */
	public GetUserGroupsResponse(){
		this.groups = new ArrayList<GroupInfoResponse>();
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public List<GroupInfoResponse> getGroups() {
		return groups;
	}
	public void setGroups(List<GroupInfoResponse> groups) {
		this.groups = groups;
	}
}
