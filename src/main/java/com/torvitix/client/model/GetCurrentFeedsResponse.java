/*
 * Pairs a user id with a list of CurrentResponse items.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCurrentFeedsResponse implements Serializable{

	private List<CurrentResponse> currentResponses;
	private String userId;
	
	/**
	 * Starts the list empty, so a new response has a usable list. setCurrentResponses replaces the
	 * whole list and can put null back.
	 */
	public GetCurrentFeedsResponse(){
		this.currentResponses = new ArrayList<>();
	}

	public List<CurrentResponse> getCurrentResponses() {
		return currentResponses;
	}

	public void setCurrentResponses(List<CurrentResponse> currentResponses) {
		this.currentResponses = currentResponses;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
    
}
