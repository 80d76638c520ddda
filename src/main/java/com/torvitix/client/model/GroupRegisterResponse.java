/*
 * Reply of GroupController.addGroup: the new group's name and its groupNodeId, which comes from
 * the DataStore counter shared with users and posts, so group ids need not be consecutive among
 * themselves.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupRegisterResponse implements Serializable {

	private Long groupNodeId;
	private String groupName;

	public Long getGroupNodeId() {
		return groupNodeId;
	}
	public void setGroupNodeId(Long groupNodeId) {
		this.groupNodeId = groupNodeId;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
