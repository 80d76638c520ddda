/*
 * Carries a group name, a message and the ids of the users notified, read from or written as JSON;
 * unknown JSON fields are skipped when reading.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddGroupResponse implements Serializable {

	private String groupName;
	private String message;
	private List<String> notifiedUserIds;

	/**
	 * Starting with an empty list lets a caller add ids through getNotifiedUserIds without a null
	 * check, until setNotifiedUserIds replaces the list.
	 */
	public AddGroupResponse(){
		this.notifiedUserIds = new ArrayList<String>();
	}

	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public List<String> getNotifiedUserIds() {
		return notifiedUserIds;
	}
	public void setNotifiedUserIds(List<String> notifiedUserIds) {
		this.notifiedUserIds = notifiedUserIds;
	}
}
