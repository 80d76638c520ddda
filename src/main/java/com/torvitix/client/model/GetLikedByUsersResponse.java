/*
 * Pairs a postId with a list of ReactedUserResponse entries, each giving a user's id, names and
 * picture.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetLikedByUsersResponse implements Serializable {

	private String postId;
	private List<ReactedUserResponse> likedByUsers;

	/**
	 * The list starts empty, so a post with no entries replies with an empty list rather than
	 * null.
	 */
	public GetLikedByUsersResponse(){
		this.likedByUsers = new ArrayList<ReactedUserResponse>();
	}

	public String getPostId() {
		return postId;
	}
	public void setPostId(String postId) {
		this.postId = postId;
	}
	public List<ReactedUserResponse> getLikedByUsers() {
		return likedByUsers;
	}
	public void setLikedByUsers(List<ReactedUserResponse> likedByUsers) {
		this.likedByUsers = likedByUsers;
	}
}
