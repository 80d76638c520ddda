/*
 * Full profile of a user, the record DataStore keeps in its users map keyed by userId in insertion
 * order; UpdateUserProfileWrapper adds nothing to it. GroupController does not hand it out as is:
 * it converts it with store.copy into GroupMemberResponse, which keeps only userId, names and
 * profPicUrl.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserResponse implements Serializable {

	/**
	 * Key in DataStore.users; DataStore.user answers 404 for an id that is not there.
	 */
	private String userId;
	private String firstName;
	private String lastName;
	/**
	 * DataStore.userByMobile scans users in insertion order and returns the first whose number
	 * equals this text exactly, or null.
	 */
	private String mobileNumber;
	private String aboutMe;
	private String fblink;
	private String linkedInLink;
	private String twitterLink;
	private String instagramLink;
	private String googlePlusLink;
	private String emailAddress;
	/**
	 * One of the four fields carried into GroupMemberResponse by GroupController.member.
	 */
	private String profPicUrl;
	private String profession;
	/**
	 * The boolean getters here are named isX, so Jackson uses phoneNoPermission and
	 * friendshipMeterPermission as JSON keys, unlike the getIsX getters elsewhere in the model
	 * that keep the is prefix.
	 */
	private boolean phoneNoPermission;
	private boolean friendshipMeterPermission;
	/**
	 * Coordinates are kept as text, so a reader must parse them; nothing here checks their range.
	 */
	private String latitude;
	private String longitude;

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
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public String getAboutMe() {
		return aboutMe;
	}
	public void setAboutMe(String aboutMe) {
		this.aboutMe = aboutMe;
	}
	public String getFblink() {
		return fblink;
	}
	public void setFblink(String fblink) {
		this.fblink = fblink;
	}
	public String getLinkedInLink() {
		return linkedInLink;
	}
	public void setLinkedInLink(String linkedInLink) {
		this.linkedInLink = linkedInLink;
	}
	public String getTwitterLink() {
		return twitterLink;
	}
	public void setTwitterLink(String twitterLink) {
		this.twitterLink = twitterLink;
	}
	public String getInstagramLink() {
		return instagramLink;
	}
	public void setInstagramLink(String instagramLink) {
		this.instagramLink = instagramLink;
	}
	public String getGooglePlusLink() {
		return googlePlusLink;
	}
	public void setGooglePlusLink(String googlePlusLink) {
		this.googlePlusLink = googlePlusLink;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getProfPicUrl() {
		return profPicUrl;
	}
	public void setProfPicUrl(String profPicUrl) {
		this.profPicUrl = profPicUrl;
	}
	public String getProfession() {
		return profession;
	}
	public void setProfession(String profession) {
		this.profession = profession;
	}
	public boolean isPhoneNoPermission() {
		return phoneNoPermission;
	}
	public void setPhoneNoPermission(boolean phoneNoPermission) {
		this.phoneNoPermission = phoneNoPermission;
	}
	public boolean isFriendshipMeterPermission() {
		return friendshipMeterPermission;
	}
	public void setFriendshipMeterPermission(boolean friendshipMeterPermission) {
		this.friendshipMeterPermission = friendshipMeterPermission;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
