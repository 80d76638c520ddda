/*
 * Reply of GroupController.getGroup: groupSet echoes the requested page number as text, and groups
 * holds that page's group copies, each with member count and the caller's position.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetGroupsResponse implements Serializable {

	private String groupSet;
	private List<GroupResponse> groups;

	/**
	 * Starts empty, so a page past the last group comes back as an empty list.
	 */
	public GetGroupsResponse(){
		this.groups = new ArrayList<GroupResponse>();
	}

	public String getGroupSet() {
		return groupSet;
	}
	public void setGroupSet(String groupSet) {
		this.groupSet = groupSet;
	}
	public List<GroupResponse> getGroups() {
		return groups;
	}
	public void setGroups(List<GroupResponse> groups) {
		this.groups = groups;
	}
}
