/*
 * Reply of GroupController.updateGroupInfo, filled from the group after the update, so every field
 * shows the stored value whether or not the request changed it.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateGroupInfoResponse implements Serializable {

	private String groupName;
	private String description;
	/**
	 * Holds the group's websiteUrl, and groupPhotoUrl below holds its groupPhotoUri; the names
	 * differ from those in GroupResponse.
	 */
	private String externalUrl;
	private String groupPhotoUrl;

	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getExternalUrl() {
		return externalUrl;
	}
	public void setExternalUrl(String externalUrl) {
		this.externalUrl = externalUrl;
	}
	public String getGroupPhotoUrl() {
		return groupPhotoUrl;
	}
	public void setGroupPhotoUrl(String groupPhotoUrl) {
		this.groupPhotoUrl = groupPhotoUrl;
	}
}
