/*
 * Describes a group in full: node id, name, photo address, description, website and social links,
 * other admins, searchable names, a member limit, the subscribed-member count and a user index.
 * Most field names match keys in GroupConstants, for instance groupName, groupPhotoUri,
 * otherAdmins and maxMembers.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupResponse implements Serializable {

	/**
	 * A boxed Long, so it can be null when no id is set. subscribedMembers and userIndex are
	 * primitives and default to 0.
	 */
	private Long groupNodeId;
	private String groupName;
	private String groupPhotoUri;
	private String description;
	private String websiteUrl;
	private String fbLink;
	private String twitterLink;
	/**
	 * The field name begins with a capital L, matching the value of GroupConstants.LINKED_IN_LINK.
	 * The getter and setter still use the standard getLinkedInLink naming.
	 */
	private String LinkedInLink;
	/**
	 * Both lists are null until their setters run, because no constructor creates them.
	 */
	private List<String> otherAdmins;
	private List<String> searchableNames;
	/**
	 * A String, not a number, so a limit such as "50" has to be parsed before any comparison.
	 */
	private String maxMembers;
	private long subscribedMembers;
	private long userIndex;
	
	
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




	public long getSubscribedMembers() {
		return subscribedMembers;
	}




	public void setSubscribedMembers(long subscribedMembers) {
		this.subscribedMembers = subscribedMembers;
	}




	public long getUserIndex() {
		return userIndex;
	}




	public void setUserIndex(long userIndex) {
		this.userIndex = userIndex;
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

	public String getWebsiteUrl() {
		return websiteUrl;
	}

	public void setWebsiteUrl(String websiteUrl) {
		this.websiteUrl = websiteUrl;
	}

	public String getFbLink() {
		return fbLink;
	}

	public void setFbLink(String fbLink) {
		this.fbLink = fbLink;
	}

	public String getTwitterLink() {
		return twitterLink;
	}

	public void setTwitterLink(String twitterLink) {
		this.twitterLink = twitterLink;
	}

	public String getLinkedInLink() {
		return LinkedInLink;
	}

	/**
	 * Assigns without this, because the parameter's lowercase l already makes its name differ from
	 * the field's uppercase L.
	 */
	public void setLinkedInLink(String linkedInLink) {
		LinkedInLink = linkedInLink;
	}

	public List<String> getOtherAdmins() {
		return otherAdmins;
	}

	public void setOtherAdmins(List<String> otherAdmins) {
		this.otherAdmins = otherAdmins;
	}

	public List<String> getSearchableNames() {
		return searchableNames;
	}

	public void setSearchableNames(List<String> searchableNames) {
		this.searchableNames = searchableNames;
	}

	public String getMaxMembers() {
		return maxMembers;
	}

	public void setMaxMembers(String maxMembers) {
		this.maxMembers = maxMembers;
	}
}
