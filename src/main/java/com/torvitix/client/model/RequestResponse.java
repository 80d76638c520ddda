/*
 * Describes one request between two users: a type string plus the id, first name and profile
 * picture address of both the sender and the target.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestResponse implements Serializable{
	
	/**
	 * Held as a free-form String, so the class places no limit on which types appear.
	 */
	private String type;
	private String senderId;
	/**
	 * With default Jackson settings, property matching is case-sensitive, so the JSON names are
	 * senderfirstName and targetfirstName with a lowercase f.
	 */
	private String senderfirstName;
	private String senderProfilePicURL;
	private String targetId;
	private String targetfirstName;
	private String targetProfilePicURL;
	
	
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getSenderId() {
		return senderId;
	}
	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}
	public String getSenderfirstName() {
		return senderfirstName;
	}
	public void setSenderfirstName(String senderfirstName) {
		this.senderfirstName = senderfirstName;
	}
	public String getSenderProfilePicURL() {
		return senderProfilePicURL;
	}
	public void setSenderProfilePicURL(String senderProfilePicURL) {
		this.senderProfilePicURL = senderProfilePicURL;
	}
	public String getTargetId() {
		return targetId;
	}
	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}
	public String getTargetfirstName() {
		return targetfirstName;
	}
	public void setTargetfirstName(String targetfirstName) {
		this.targetfirstName = targetfirstName;
	}
	public String getTargetProfilePicURL() {
		return targetProfilePicURL;
	}
	public void setTargetProfilePicURL(String targetProfilePicURL) {
		this.targetProfilePicURL = targetProfilePicURL;
	}
}
