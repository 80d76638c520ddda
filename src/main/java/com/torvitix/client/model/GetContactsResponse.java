/*
 * Pairs a userId with a list of UserResponse records under the name contacts.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetContactsResponse implements Serializable {

	private String userId;
	private List<UserResponse> contacts;

	/**
	 * Starting empty lets code append through getContacts() and makes a reply with no contacts
	 * carry an empty list.
	 */
	public GetContactsResponse(){
		this.contacts = new ArrayList<UserResponse>();
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public List<UserResponse> getContacts() {
		return contacts;
	}
	public void setContacts(List<UserResponse> contacts) {
		this.contacts = contacts;
	}
}
