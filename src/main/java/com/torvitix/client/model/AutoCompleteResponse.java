/*
 * Reply of GroupController.suggest: the search term echoed back plus the matching groups; that
 * route fills only groups, so users stays empty there.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AutoCompleteResponse implements Serializable {

	private String term;
	private List<UserResponse> users;
	private List<GroupResponse> groups;

	/**
	 * Both lists start empty, so suggest can append to getGroups() directly and a reply with no
	 * match still carries empty lists rather than null.
	 */
	public AutoCompleteResponse(){
		this.users = new ArrayList<UserResponse>();
		this.groups = new ArrayList<GroupResponse>();
	}

	public String getTerm() {
		return term;
	}
	public void setTerm(String term) {
		this.term = term;
	}
	public List<UserResponse> getUsers() {
		return users;
	}
	public void setUsers(List<UserResponse> users) {
		this.users = users;
	}
	public List<GroupResponse> getGroups() {
		return groups;
	}
	public void setGroups(List<GroupResponse> groups) {
		this.groups = groups;
	}
}
