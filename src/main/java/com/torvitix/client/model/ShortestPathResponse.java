/*
 * Describes a path between two users: a list of ShortestPathNodeResponse nodes, a total friendship
 * score, the start and end user ids, and a flag for repeated nodes.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShortestPathResponse implements Serializable {
	
	/**
	 * This list is null until setShortestPathNodes runs, because no constructor creates it.
	 */
	private List<ShortestPathNodeResponse> shortestPathNodes;
	/**
	 * A primitive double, so it reads 0.0 rather than null when it is never set.
	 */
	private double totalFriendShip;
	private String startUserId;
	private String endUserId;
	private boolean repeatedNodes;
	
	public List<ShortestPathNodeResponse> getShortestPathNodes() {
		return shortestPathNodes;
	}
	public void setShortestPathNodes(List<ShortestPathNodeResponse> shortestPathNodes) {
		this.shortestPathNodes = shortestPathNodes;
	}
	public double getTotalFriendShip() {
		return totalFriendShip;
	}
	public void setTotalFriendShip(double totalFriendShip) {
		this.totalFriendShip = totalFriendShip;
	}
	public String getStartUserId() {
		return startUserId;
	}
	public void setStartUserId(String startUserId) {
		this.startUserId = startUserId;
	}
	public String getEndUserId() {
		return endUserId;
	}
	public void setEndUserId(String endUserId) {
		this.endUserId = endUserId;
	}
	/**
	 * Jackson maps this is-getter to the JSON property repeatedNodes.
	 */
	public boolean isRepeatedNodes() {
		return repeatedNodes;
	}
	public void setRepeatedNodes(boolean repeatedNodes) {
		this.repeatedNodes = repeatedNodes;
	}
}
