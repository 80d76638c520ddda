/*
 * Holds a short group summary as strings: name, photo address, description, member count and user
 * position.
 */
package com.torvitix.client.model;

import java.io.Serializable;

/**
 * The class has no ignore-unknown annotation, so whether extra JSON properties are tolerated when
 * reading it depends on the mapper's settings.
 */
public class GroupInfoResponse implements Serializable {

	private String groupName;
	private String groupPhotoUri;
	private String description;
	/**
	 * The count is stored as text, like noOfMembers in GetGroupInfoResponse.
	 */
	private String noOfMembers;
	private String userPosition;
	
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getGroupPhotoUri() {
		return groupPhotoUri;
	}
	public void setGroupPhotoUri(String groupPhotoUri) {
		this.groupPhotoUri = groupPhotoUri;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getNoOfMembers() {
		return noOfMembers;
	}
	public void setNoOfMembers(String noOfMembers) {
		this.noOfMembers = noOfMembers;
	}
	public String getUserPosition() {
		return userPosition;
	}
	public void setUserPosition(String userPosition) {
		this.userPosition = userPosition;
	}
	
}
