/*
 * Pairs a userId with a list of RequestResponse entries, read from or written as JSON.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetAllRequestsResponse implements Serializable {

	private String userId;
	private List<RequestResponse> requests;

	/**
	 * Starting empty lets code append through getRequests() and makes a reply with no requests
	 * carry an empty list.
	 */
	public GetAllRequestsResponse(){
		this.requests = new ArrayList<RequestResponse>();
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public List<RequestResponse> getRequests() {
		return requests;
	}
	public void setRequests(List<RequestResponse> requests) {
		this.requests = requests;
	}
}
