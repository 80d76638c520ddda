/*
 * Pairs a userId with a list of CurrentResponse posts, in whatever order the list was filled.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetAllPostsResponse implements Serializable {

	private String userId;
	private List<CurrentResponse> currents;

	/**
	 * The list starts empty, so a reply with no posts carries an empty array rather than null.
	 */
	public GetAllPostsResponse(){
		this.currents = new ArrayList<CurrentResponse>();
	}

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public List<CurrentResponse> getCurrents() {
		return currents;
	}
	public void setCurrents(List<CurrentResponse> currents) {
		this.currents = currents;
	}
}
