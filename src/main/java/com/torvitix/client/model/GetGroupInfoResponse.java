/*
 * Gathers one group's display data: name, description, picture and external addresses, a member
 * count, a single user entry with a position string, and separate member and admin lists. All
 * fields are plain getters and setters, and only the two lists get starting values.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetGroupInfoResponse implements Serializable {
	
	private String name;
	private String description;
	private String profURL;
	private String externalURL;
	/**
	 * The count is held as a String, so any arithmetic on it needs parsing first.
	 */
	private String noOfMembers;
	/**
	 * The constructor does not set this field, so it stays null until setUser is called.
	 */
	private GroupMemberResponse user;
	private List<GroupMemberResponse> members;
	private List<GroupMemberResponse> admins;
	private String userPosition;
	
	/**
	 * Members and admins start as empty lists. The setters replace the list object and can set it
	 * to null.
	 */
	public GetGroupInfoResponse(){
		this.members = new ArrayList<GroupMemberResponse>();
		this.admins = new ArrayList<GroupMemberResponse>();
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getProfURL() {
		return profURL;
	}
	public void setProfURL(String profURL) {
		this.profURL = profURL;
	}

	public String getExternalURL() {
		return externalURL;
	}

	public void setExternalURL(String externalURL) {
		this.externalURL = externalURL;
	}

	public String getNoOfMembers() {
		return noOfMembers;
	}

	public void setNoOfMembers(String noOfMembers) {
		this.noOfMembers = noOfMembers;
	}

	public GroupMemberResponse getUser() {
		return user;
	}

	public void setUser(GroupMemberResponse user) {
		this.user = user;
	}

	public List<GroupMemberResponse> getMembers() {
		return members;
	}

	public void setMembers(List<GroupMemberResponse> members) {
		this.members = members;
	}

	public List<GroupMemberResponse> getAdmins() {
		return admins;
	}

	public void setAdmins(List<GroupMemberResponse> admins) {
		this.admins = admins;
	}

	public String getUserPosition() {
		return userPosition;
	}

	public void setUserPosition(String userPosition) {
		this.userPosition = userPosition;
	}
	
}
