/*
 * Pairs a userId with a count map of the same shape as each DataStore.meters entry and as the map
 * in UpdateFriendshipMeterResponse.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.HashMap;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateFriendShipMeterWrapper implements Serializable {

	private String userId;
	/**
	 * A contact's userId mapped to a number, as text.
	 */
	private HashMap<String, String> count;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Returns the map itself, not a copy; changes through it change this object.
	 */
	public HashMap<String, String> getCount() {
		return count;
	}
	public void setCount(HashMap<String, String> count) {
		this.count = count;
	}
}
