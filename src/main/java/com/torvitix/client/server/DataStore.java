package com.torvitix.client.server;

import com.torvitix.client.model.CurrentResponse;
import com.torvitix.client.model.GroupResponse;
import com.torvitix.client.model.SharePostResponse;
import com.torvitix.client.model.UserResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ResponseStatusException;

/**
 * Holds all of the back end's data in memory; nothing survives a restart. The controllers read
 * and change it only while they hold its monitor (synchronized on this store), so concurrent calls
 * see it whole.
 */
@Component
public class DataStore {

	/**
	 * A pending request, as sendRequest stored it.
	 */
	record Request(String type, String senderId, String receiver, String targetId) {
	}

	/**
	 * Users, groups and posts all take their ids from this one counter.
	 */
	private long lastId;

	final Map<String, UserResponse> users = new LinkedHashMap<String, UserResponse>();
	final Map<String, String> tokens = new HashMap<String, String>();
	/**
	 * Each user's contacts in the order added. Contacts are mutual.
	 */
	final Map<String, List<String>> contacts = new HashMap<String, List<String>>();
	/**
	 * Each user's friendship meter: a contact's userId mapped to a number, as text.
	 */
	final Map<String, HashMap<String, String>> meters = new HashMap<String, HashMap<String, String>>();
	final List<Request> requests = new ArrayList<Request>();

	/**
	 * Groups in order of creation.
	 */
	final List<GroupResponse> groups = new ArrayList<GroupResponse>();
	/**
	 * By groupNodeId, the member ids in order of joining, and the admin ids.
	 */
	final Map<Long, List<String>> members = new HashMap<Long, List<String>>();
	final Map<Long, List<String>> admins = new HashMap<Long, List<String>>();

	final Map<String, CurrentResponse> posts = new LinkedHashMap<String, CurrentResponse>();
	final Map<String, List<String>> likes = new HashMap<String, List<String>>();
	final Map<String, List<String>> passes = new HashMap<String, List<String>>();
	/**
	 * Every post and share in the order received. sharedUserId is null on a new post.
	 */
	final List<SharePostResponse> entries = new ArrayList<SharePostResponse>();

	private final ObjectMapper mapper;

	public DataStore(ObjectMapper mapper) {
		this.mapper = mapper;
	}

	/**
	 * A copy of value as type, field by field, for a reply that must not share the stored object.
	 */
	<T> T copy(Object value, Class<T> type) {
		return mapper.convertValue(value, type);
	}

	String nextId() {
		return String.valueOf(++lastId);
	}

	UserResponse user(String userId) {
		return found(users.get(userId));
	}

	UserResponse userByMobile(String mobileNumber) {
		for (UserResponse user : users.values()) {
			if (user.getMobileNumber().equals(mobileNumber)) {
				return user;
			}
		}
		return null;
	}

	List<String> contactsOf(String userId) {
		user(userId);
		return contacts.computeIfAbsent(userId, id -> new ArrayList<String>());
	}

	/**
	 * Makes the two users each other's contact, once.
	 */
	void connect(String userId, String contactId) {
		if (!contactsOf(userId).contains(contactId)) {
			contactsOf(userId).add(contactId);
			contactsOf(contactId).add(userId);
		}
	}

	GroupResponse group(String groupName) {
		return found(groupOrNull(groupName));
	}

	GroupResponse groupOrNull(String groupName) {
		for (GroupResponse group : groups) {
			if (group.getGroupName().equals(groupName)) {
				return group;
			}
		}
		return null;
	}

	CurrentResponse post(String postId) {
		return found(posts.get(postId));
	}

	static <T> T found(T value) {
		if (value == null) {
			throw new ResponseStatusException(HttpStatus.NOT_FOUND);
		}
		return value;
	}

	/**
	 * Parses text that must be a number; anything else is bad input.
	 */
	static double number(String text) {
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException | NullPointerException e) {
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "not a number: " + text);
		}
	}

	static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/**
	 * Whether text starts with term, in any case.
	 */
	static boolean startsWith(String text, String term) {
		return text != null && text.toLowerCase().startsWith(term.toLowerCase());
	}

	/**
	 * The page (from 1) of ten items that pageNumber names; past the end, an empty list.
	 */
	static <T> List<T> page(List<T> items, String pageNumber) {
		int from = ((int) number(pageNumber) - 1) * 10;
		if (from < 0 || from >= items.size()) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(items.subList(from, Math.min(from + 10, items.size())));
	}
}
