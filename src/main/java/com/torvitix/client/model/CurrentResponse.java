/*
 * Flat record of a post as DataStore keeps it in its posts map, keyed by postId, and as
 * GetAllPostsResponse lists it; DataStore.post answers 404 when the id is absent.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One post in a list. sharedUserId is set only where the entry shows a share of the post.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CurrentResponse implements Serializable {

	/**
	 * Key of this entry in DataStore.posts; a lookup by any other id fails with 404.
	 */
	private String postId;
	private String userId;
	private String firstName;
	/**
	 * firstName and profPicUrl are stored on the post itself, as separate strings from the
	 * UserResponse fields of the same names.
	 */
	private String profPicUrl;
	private String caption;
	private String imageUri;
	private String textBackgroundColor;
	/**
	 * time, date and timeStamp are three separate strings; no format is fixed or checked in this
	 * class.
	 */
	private String time;
	private String date;
	private String timeStamp;
	/**
	 * Counts travel as text, so a reader must parse noOfLikes and noOfPasses before doing
	 * arithmetic on them.
	 */
	private String noOfLikes;
	private String noOfPasses;
	private String sharedUserId;

	public String getPostId() {
		return postId;
	}
	public void setPostId(String postId) {
		this.postId = postId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getProfPicUrl() {
		return profPicUrl;
	}
	public void setProfPicUrl(String profPicUrl) {
		this.profPicUrl = profPicUrl;
	}
	public String getCaption() {
		return caption;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public String getImageUri() {
		return imageUri;
	}
	public void setImageUri(String imageUri) {
		this.imageUri = imageUri;
	}
	public String getTextBackgroundColor() {
		return textBackgroundColor;
	}
	public void setTextBackgroundColor(String textBackgroundColor) {
		this.textBackgroundColor = textBackgroundColor;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getNoOfLikes() {
		return noOfLikes;
	}
	public void setNoOfLikes(String noOfLikes) {
		this.noOfLikes = noOfLikes;
	}
	public String getNoOfPasses() {
		return noOfPasses;
	}
	public void setNoOfPasses(String noOfPasses) {
		this.noOfPasses = noOfPasses;
	}
	public String getSharedUserId() {
		return sharedUserId;
	}
	public void setSharedUserId(String sharedUserId) {
		this.sharedUserId = sharedUserId;
	}
}
