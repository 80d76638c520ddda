/*
 * Splits a group's members into one userInfo entry and a list of the other members.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetGroupMemberInfoResponse implements Serializable{

	private GroupMemberResponse userInfo;
	private List<GroupMemberResponse> otherMembers;
	
	public GetGroupMemberInfoResponse(){
		// Unlike similar group models, the single entry is built here, so getUserInfo returns a
		// non-null object even before any setter runs.
		this.userInfo = new GroupMemberResponse();
		this.otherMembers = new ArrayList<GroupMemberResponse>();
	}
	
	public GroupMemberResponse getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(GroupMemberResponse userInfo) {
		this.userInfo = userInfo;
	}
	public List<GroupMemberResponse> getOtherMembers() {
		return otherMembers;
	}
	public void setOtherMembers(List<GroupMemberResponse> otherMembers) {
		this.otherMembers = otherMembers;
	}
}
