/*
 * Collects the outcome of adding contacts as two lists of mobile numbers: the numbers that were
 * added and the numbers that failed.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddContactResponse implements Serializable {

	private List<String> addedContacts;
	private List<String> failedContacts;
	
	/**
	 * Both lists start empty and non-null, so callers can append to them or iterate over them
	 * without a null check.
	 */
	public AddContactResponse(){
		addedContacts = new ArrayList<String>();
		failedContacts = new ArrayList<String>();
	};
	
	public List<String> getAddedContacts() {
		return addedContacts;
	}

	public List<String> getFailedContacts() {
		return failedContacts;
	}

	public void addToAddedContacts(String mobileNumber){
		addedContacts.add(mobileNumber);
	}
	
	public void addToFailedContacts(String mobileNumber){
		failedContacts.add(mobileNumber);
	}
}
