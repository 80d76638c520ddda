/*
 * Pairs a post id with the list of ReactedUserResponse entries for it.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unlike most models here, this class does not implement Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPassedByUsersResponse {

	private String postId ;
	/**
	 * This list is null until setPassedByUsers runs, because no constructor creates it.
	 */
	private List<ReactedUserResponse> passedByUsers;
	
	
	public String getPostId() {
		return postId;
	}
	public void setPostId(String postId) {
		this.postId = postId;
	}
	public List<ReactedUserResponse> getPassedByUsers() {
		return passedByUsers;
	}
	public void setPassedByUsers(List<ReactedUserResponse> passedByUsers) {
		this.passedByUsers = passedByUsers;
	}
}
