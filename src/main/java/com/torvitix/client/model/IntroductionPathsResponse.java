/*
 * Wraps a list of ShortestPathResponse entries as the single JSON field introductionPaths.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IntroductionPathsResponse implements Serializable {

	private List<ShortestPathResponse> introductionPaths;

	/**
	 * Starts empty, so when no path is added the reply carries an empty list rather than null.
	 */
	public IntroductionPathsResponse(){
		this.introductionPaths = new ArrayList<ShortestPathResponse>();
	}

	public List<ShortestPathResponse> getIntroductionPaths() {
		return introductionPaths;
	}
	public void setIntroductionPaths(List<ShortestPathResponse> introductionPaths) {
		this.introductionPaths = introductionPaths;
	}
}
