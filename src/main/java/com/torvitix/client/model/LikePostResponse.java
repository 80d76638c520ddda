/*
 * Reports a post id with its like count and like status.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LikePostResponse implements Serializable{

	private String postId;
	/**
	 * The count and the status are both Strings, so numeric or boolean checks need parsing, and
	 * this class does not limit which status values appear.
	 */
	private String noOfLikes;
	private String likeStatus;
	
	public String getPostId() {
		return postId;
	}
	public void setPostId(String postId) {
		this.postId = postId;
	}
	public String getNoOfLikes() {
		return noOfLikes;
	}
	public void setNoOfLikes(String noOfLikes) {
		this.noOfLikes = noOfLikes;
	}
	public String getLikeStatus() {
		return likeStatus;
	}
	public void setLikeStatus(String likeStatus) {
		this.likeStatus = likeStatus;
	}
}
