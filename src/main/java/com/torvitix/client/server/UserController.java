/*
 * Serves users, contacts, friendship meters, paths between users, locations and requests, all kept
 * in the shared DataStore and read and written under its monitor. Contacts are written by
 * store.connect and read by store.contactsOf, and the graph they form is searched breadth-first by
 * shortest. paths repeats that search from each user of a path already found to collect further
 * alternatives, and path turns a list of ids into nodes weighted by the stored meters. Meters are
 * per-user maps from a contact id to a count string; updateFriendshipMeter writes them and path
 * reads them. Requests are DataStore.Request values in store.requests, added and removed whole by
 * equality.
 */
package com.torvitix.client.server;

import com.torvitix.client.constants.ServerEndpoints;
import com.torvitix.client.constants.UserConstants;
import com.torvitix.client.model.AddContactResponse;
import com.torvitix.client.model.AutoCompleteResponse;
import com.torvitix.client.model.CheckRelationshipResponse;
import com.torvitix.client.model.DeleteRequestResponse;
import com.torvitix.client.model.GetAllRequestsResponse;
import com.torvitix.client.model.GetContactsResponse;
import com.torvitix.client.model.IntroductionPathsResponse;
import com.torvitix.client.model.RequestResponse;
import com.torvitix.client.model.SendRequestResponse;
import com.torvitix.client.model.ShortestPathNodeResponse;
import com.torvitix.client.model.ShortestPathResponse;
import com.torvitix.client.model.UpdateFriendShipMeterWrapper;
import com.torvitix.client.model.UpdateFriendshipMeterResponse;
import com.torvitix.client.model.UpdateLocationResponse;
import com.torvitix.client.model.UpdateMobileResponse;
import com.torvitix.client.model.UpdateUserProfileWrapper;
import com.torvitix.client.model.UserRegisterResponse;
import com.torvitix.client.model.UserResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * The /user routes: users, contacts, paths between users, location and requests.
 */
@RestController
public class UserController {

	/**
	 * Every route synchronizes on this object, so the private helpers they call run under that
	 * lock and take none of their own.
	 */
	private final DataStore store;

	public UserController(DataStore store) {
		this.store = store;
	}

	@PostMapping(ServerEndpoints.REGISTER_USER)
	public UserRegisterResponse register(@RequestParam(UserConstants.FIRST_NAME) String firstName,
			@RequestParam(UserConstants.LAST_NAME) String lastName,
			@RequestParam(UserConstants.MOBILE_NUMBER) String mobileNumber) {
		synchronized (store) {
			// This check runs before the lookup, so an empty number never matches a user or
			// creates one.
			if (DataStore.isEmpty(mobileNumber)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "empty mobileNumber");
			}
			UserRegisterResponse response = new UserRegisterResponse();
			UserResponse user = store.userByMobile(mobileNumber);
			// A number that is already registered returns the existing id with isNewUser left
			// unset, and the given names are ignored.
			if (user == null) {
				user = new UserResponse();
				user.setUserId(store.nextId());
				user.setFirstName(firstName);
				user.setLastName(lastName);
				user.setMobileNumber(mobileNumber);
				store.users.put(user.getUserId(), user);
				response.setIsNewUser(true);
			}
			response.setUserId(user.getUserId());
			return response;
		}
	}

	/**
	 * The body's profile replaces the stored one; the mobile number and location stay.
	 */
	@PostMapping(ServerEndpoints.UPDATE_USER_PROFILE)
	public UserRegisterResponse updateUserProfile(@RequestBody UpdateUserProfileWrapper profile) {
		synchronized (store) {
			// The stored user is fetched first so that its mobile number and location can be
			// carried over to the new object.
			UserResponse old = store.user(profile.getUserId());
			UserResponse user = store.copy(profile, UserResponse.class);
			user.setMobileNumber(old.getMobileNumber());
			user.setLatitude(old.getLatitude());
			user.setLongitude(old.getLongitude());
			// Stored under the id from the body's copy, this replaces the old object whole, so any
			// field the body leaves out is lost except the three carried over.
			store.users.put(user.getUserId(), user);
			UserRegisterResponse response = new UserRegisterResponse();
			response.setUserId(user.getUserId());
			return response;
		}
	}

	@PostMapping(ServerEndpoints.ADD_CONTACTS)
	public AddContactResponse addContacts(@RequestParam(UserConstants.USER_ID) String userId,
			@RequestPart(UserConstants.MOBILE_NUMBERS) List<String> mobileNumbers) {
		synchronized (store) {
			store.user(userId);
			AddContactResponse response = new AddContactResponse();
			// Each number is handled on its own: an unknown number lands in the failed contacts
			// and the rest still go through.
			for (String mobileNumber : mobileNumbers) {
				addContact(response, userId, store.userByMobile(mobileNumber), mobileNumber);
			}
			return response;
		}
	}

	@PostMapping(ServerEndpoints.ADD_CONTACT)
	public AddContactResponse addContact(@RequestParam(UserConstants.USER_ID) String userId,
			@RequestParam(UserConstants.TARGET_ID) String targetId) {
		synchronized (store) {
			store.user(userId);
			UserResponse target = store.user(targetId);
			AddContactResponse response = new AddContactResponse();
			// The reply lists the target's own mobile number, since this route is given an id
			// rather than a number.
			addContact(response, userId, target, target.getMobileNumber());
			return response;
		}
	}

	/**
	 * Makes target a contact of userId and reports mobileNumber as added; reports it as failed
	 * where there is no such user or it is the caller.
	 */
	private void addContact(AddContactResponse response, String userId, UserResponse target,
			String mobileNumber) {
		// Comparing ids keeps a user from becoming their own contact.
		if (target == null || target.getUserId().equals(userId)) {
			response.addToFailedContacts(mobileNumber);
		} else {
			store.connect(userId, target.getUserId());
			response.addToAddedContacts(mobileNumber);
		}
	}

	@GetMapping(ServerEndpoints.GET_CONTACTS)
	public GetContactsResponse getContacts(@RequestParam(UserConstants.USER_ID) String userId) {
		synchronized (store) {
			GetContactsResponse response = new GetContactsResponse();
			response.setUserId(userId);
			for (String contactId : store.contactsOf(userId)) {
				response.getContacts().add(store.user(contactId));
			}
			return response;
		}
	}

	@GetMapping(ServerEndpoints.GET_USER_DETAILS)
	public UserResponse getUserDetails(@RequestParam(UserConstants.USER_ID) String userId) {
		synchronized (store) {
			return store.user(userId);
		}
	}

	/**
	 * Other users whose first name, last name or both start with term, contacts first.
	 */
	@GetMapping(ServerEndpoints.GET_SUGGESTIONS)
	public AutoCompleteResponse suggest(@RequestParam(UserConstants.USER_ID) String userId,
			@RequestParam(UserConstants.TERM) String term,
			@RequestParam(UserConstants.NUM_OF_SUGGESTIONS) int numOfSuggestions) {
		synchronized (store) {
			// The LinkedHashSet puts contacts first and keeps them in those places when addAll
			// brings them in again with every user id; the caller is then removed.
			Set<String> ids = new LinkedHashSet<String>(store.contactsOf(userId));
			ids.addAll(store.users.keySet());
			ids.remove(userId);
			AutoCompleteResponse response = new AutoCompleteResponse();
			response.setTerm(term);
			for (String id : ids) {
				UserResponse user = store.user(id);
				// The size check stops additions once numOfSuggestions is reached, although the
				// loop still visits every id. The full-name test lets a term cross the space: term
				// "Ann L" matches first name "Ann" with last name "Lee".
				if (response.getUsers().size() < numOfSuggestions
						&& (DataStore.startsWith(user.getFirstName(), term)
								|| DataStore.startsWith(user.getLastName(), term)
								|| DataStore.startsWith(user.getFirstName() + " " + user.getLastName(), term))) {
					response.getUsers().add(user);
				}
			}
			return response;
		}
	}

	@GetMapping(ServerEndpoints.CHECK_FRIEND_OF_RELATIONSHIP)
	public CheckRelationshipResponse checkFriendOfRelationship(
			@RequestParam(UserConstants.USER_ID) String userId,
			@RequestParam(UserConstants.CONTACT_ID) String contactId) {
		synchronized (store) {
			// Only the contact is looked up; the relationship is whether contactId is in userId's
			// contact list, in that direction.
			store.user(contactId);
			CheckRelationshipResponse response = new CheckRelationshipResponse();
			response.setUserId(userId);
			response.setRelationship(store.contactsOf(userId).contains(contactId));
			return response;
		}
	}

	@PostMapping(ServerEndpoints.UPDATE_DEVICE_TOKEN)
	public UpdateMobileResponse updateToken(@RequestParam(UserConstants.USER_ID) String userId,
			@RequestParam(UserConstants.DEVICE_TOKEN) String token) {
		synchronized (store) {
			UpdateMobileResponse response = new UpdateMobileResponse();
			// The user is read before the put, so the token is written only after that read has
			// succeeded.
			response.setMobileNumber(store.user(userId).getMobileNumber());
			store.tokens.put(userId, token);
			response.setIsTokenUpdated(true);
			return response;
		}
	}

	/**
	 * Stores the counts of the user's contacts and leaves the others out. Every count must be a
	 * number, else nothing is stored.
	 */
	@PostMapping(ServerEndpoints.UPDATE_FRIENDSHIP_METER)
	public UpdateFriendshipMeterResponse updateFriendshipMeter(
			@RequestBody UpdateFriendShipMeterWrapper body) {
		synchronized (store) {
			List<String> contacts = store.contactsOf(body.getUserId());
			// Every value is checked before the meter map is created or touched, and that order is
			// what keeps all stored counts unchanged when one count is bad.
			for (String value : body.getCount().values()) {
				DataStore.number(value);
			}
			HashMap<String, String> meter = store.meters.computeIfAbsent(body.getUserId(),
					id -> new HashMap<String, String>());
			for (Map.Entry<String, String> count : body.getCount().entrySet()) {
				// Keys that are not among the user's contacts are dropped without any report.
				if (contacts.contains(count.getKey())) {
					meter.put(count.getKey(), count.getValue());
				}
			}
			UpdateFriendshipMeterResponse response = new UpdateFriendshipMeterResponse();
			response.setUserId(body.getUserId());
			// The reply holds the whole meter, including counts stored by earlier calls, in a new
			// map.
			response.setCount(new HashMap<String, String>(meter));
			return response;
		}
	}

	@GetMapping(ServerEndpoints.GET_SHOTEST_PATH)
	public ShortestPathResponse getShortestPath(@RequestParam(UserConstants.SOURCE_ID) String sourceId,
			@RequestParam(UserConstants.TARGET_ID) String targetId) {
		synchronized (store) {
			List<List<String>> paths = paths(sourceId, targetId, 1);
			// With no path the reply still carries the start and end ids, with no nodes and a
			// total of 0.
			return path(sourceId, targetId, paths.isEmpty() ? new ArrayList<String>() : paths.get(0));
		}
	}

	/**
	 * Up to expectedPaths paths, fewest hops first. A path that shares a middle user with a path
	 * listed before it is marked repeatedNodes.
	 */
	@GetMapping(ServerEndpoints.GET_INTRODUCTION_PATH)
	public IntroductionPathsResponse getIntroductionPaths(
			@RequestParam(UserConstants.SOURCE_ID) String sourceId,
			@RequestParam(UserConstants.TARGET_ID) String targetId,
			@RequestParam(value = UserConstants.EXPECTED_NUMBER_OF_PATHS, required = false) Integer expectedPaths) {
		synchronized (store) {
			IntroductionPathsResponse response = new IntroductionPathsResponse();
			Set<String> listed = new HashSet<String>();
			// An absent count asks for one path.
			for (List<String> ids : paths(sourceId, targetId, expectedPaths == null ? 1 : expectedPaths)) {
				ShortestPathResponse path = path(sourceId, targetId, ids);
				List<String> middle = new ArrayList<String>(ids);
				// remove(Object) drops only the first match; paths have no repeated users, so this
				// leaves just the users between the two ends.
				middle.remove(sourceId);
				middle.remove(targetId);
				// Example: [S, A, T] then [S, A, B, T]: the second shares A and is marked; a
				// third, [S, C, T], is not.
				path.setRepeatedNodes(!Collections.disjoint(listed, middle));
				listed.addAll(middle);
				response.getIntroductionPaths().add(path);
			}
			return response;
		}
	}

	/**
	 * Up to expected paths over contacts without repeated users, fewest hops first. Each path
	 * after the first leaves a path found before at one of its users (the spur) and goes on from
	 * there by the fewest hops, neither back through the users before the spur nor by a step that
	 * a path found before took from the same start.
	 */
	private List<List<String>> paths(String sourceId, String targetId, int expected) {
		store.user(sourceId);
		store.user(targetId);
		List<List<String>> paths = new ArrayList<List<String>>();
		List<List<String>> candidates = new ArrayList<List<String>>();
		List<String> path = shortest(sourceId, targetId, new HashSet<String>(), new HashSet<List<String>>());
		// The loop stops when expected paths are found or no candidate is left, and an expected
		// count of 0 or less returns an empty list. When source and target are the same user, the
		// one-node path is the only result.
		while (path != null && paths.size() < expected) {
			paths.add(path);
			// spur runs over every user of the path except the last; root is the part of the path
			// before the spur user, and rest may not revisit those users.
			for (int spur = 0; spur < path.size() - 1; spur++) {
				List<String> root = path.subList(0, spur);
				Set<List<String>> steps = new HashSet<List<String>>();
				for (List<String> found : paths) {
					// Only paths that reach the spur user through the same prefix block their next
					// step, so the new candidate leaves each of them there.
					if (found.size() > spur + 1 && found.subList(0, spur + 1).equals(path.subList(0, spur + 1))) {
						steps.add(List.of(found.get(spur), found.get(spur + 1)));
					}
				}
				// Example: contacts S–A, S–B, A–T and B–T, with first path [S, A, T]. Spur 0
				// blocks the step [S, A] and finds [S, B, T]. Spur 1 avoids S and blocks [A, T],
				// which leaves no way on from A.
				List<String> rest = shortest(path.get(spur), targetId, new HashSet<String>(root), steps);
				if (rest != null) {
					List<String> candidate = new ArrayList<String>(root);
					candidate.addAll(rest);
					// The same candidate can come from different spurs or rounds; it is kept once,
					// and not at all if it is already a path.
					if (!candidates.contains(candidate) && !paths.contains(candidate)) {
						candidates.add(candidate);
					}
				}
			}
			// The shortest candidate becomes the next path, and on a tie min keeps the earliest
			// added. Candidates carry over between rounds, so a longer one from an earlier round
			// can still be chosen later.
			path = candidates.stream().min(Comparator.comparingInt(List::size)).orElse(null);
			candidates.remove(path);
		}
		return paths;
	}

	/**
	 * The fewest hops over contacts from sourceId to targetId that pass none of the avoided users
	 * and take none of the avoided steps (a user and the next); null when there is none.
	 */
	private List<String> shortest(String sourceId, String targetId, Set<String> avoided,
			Set<List<String>> steps) {
		// previous records each user's predecessor and also marks that user as seen, so each user
		// enters the queue at most once; the source maps to null, which ends the walk back.
		Map<String, String> previous = new HashMap<String, String>();
		previous.put(sourceId, null);
		Deque<String> queue = new ArrayDeque<String>(List.of(sourceId));
		while (!queue.isEmpty()) {
			String id = queue.poll();
			// The target is tested when it is dequeued, and breadth-first order means it is first
			// dequeued by fewest hops; among equal lengths the result depends on contactsOf order.
			if (id.equals(targetId)) {
				LinkedList<String> path = new LinkedList<String>();
				for (String at = id; at != null; at = previous.get(at)) {
					path.addFirst(at);
				}
				return path;
			}
			for (String next : store.contactsOf(id)) {
				// The source itself is never tested against avoided, which lets the spur user,
				// absent from root, start the search.
				if (!previous.containsKey(next) && !avoided.contains(next) && !steps.contains(List.of(id, next))) {
					previous.put(next, id);
					queue.add(next);
				}
			}
		}
		return null;
	}

	/**
	 * The path through the users ids, each node with the meter of the node before it toward it.
	 */
	private ShortestPathResponse path(String sourceId, String targetId, List<String> ids) {
		ShortestPathResponse response = new ShortestPathResponse();
		response.setStartUserId(sourceId);
		response.setEndUserId(targetId);
		List<ShortestPathNodeResponse> nodes = new ArrayList<ShortestPathNodeResponse>();
		double total = 0;
		String previous = null;
		for (String id : ids) {
			ShortestPathNodeResponse node = store.copy(store.user(id), ShortestPathNodeResponse.class);
			// The first user gets no meter; each later user gets the previous user's count for it,
			// or 0 when none is stored. Example: meter A→B "3" and nothing for B→C: path [A, B, C]
			// gives 0, 3, 0, total 3.
			String meter = previous == null ? null : store.meters.getOrDefault(previous, new HashMap<String, String>()).get(id);
			node.setFriendShip(meter == null ? 0 : Double.parseDouble(meter));
			total += node.getFriendShip();
			nodes.add(node);
			previous = id;
		}
		response.setShortestPathNodes(nodes);
		response.setTotalFriendShip(total);
		return response;
	}

	@PostMapping(ServerEndpoints.UPDATE_LOCATION)
	public UpdateLocationResponse updateLocation(@RequestParam(UserConstants.USER_ID) String userId,
			@RequestParam(UserConstants.LATITUDE) String latitude,
			@RequestParam(UserConstants.LONGITUDE) String longitude) {
		synchronized (store) {
			return locate(userId, latitude, longitude);
		}
	}

	@PostMapping(ServerEndpoints.HIDE_LOCATION)
	public UpdateLocationResponse hideLocation(@RequestParam(UserConstants.USER_ID) String userId) {
		synchronized (store) {
			// Null coordinates hide the location: they are stored and returned as null.
			return locate(userId, null, null);
		}
	}

	private UpdateLocationResponse locate(String userId, String latitude, String longitude) {
		// The object returned by store.copy is edited and put back under userId in place of the
		// stored one.
		UserResponse user = store.copy(store.user(userId), UserResponse.class);
		user.setLatitude(latitude);
		user.setLongitude(longitude);
		store.users.put(userId, user);
		UpdateLocationResponse response = new UpdateLocationResponse();
		response.setUserId(userId);
		response.setLatitude(latitude);
		response.setLongitude(longitude);
		return response;
	}

	@PostMapping(ServerEndpoints.SEND_REQUEST)
	public SendRequestResponse sendRequest(@RequestParam(UserConstants.TYPE) String type,
			@RequestParam(UserConstants.SENDER_ID) String senderId,
			@RequestParam(UserConstants.RECEIVER) String receiver,
			@RequestParam(UserConstants.TARGET_ID) String targetId) {
		synchronized (store) {
			DataStore.Request request = request(type, senderId, receiver, targetId);
			SendRequestResponse response = new SendRequestResponse();
			response.setUserId(senderId);
			// contains relies on Request's equals, so the same type, sender, receiver and target
			// sent twice reports failure and is stored once.
			response.setIsSuccessfull(!store.requests.contains(request));
			if (response.getIsSuccessfull()) {
				store.requests.add(request);
			}
			return response;
		}
	}

	@PostMapping(ServerEndpoints.DELETE_REQUEST)
	public DeleteRequestResponse deleteRequest(@RequestParam(UserConstants.TYPE) String type,
			@RequestParam(UserConstants.START_ID) String startId,
			@RequestParam(UserConstants.END_ID) String endId,
			@RequestParam(UserConstants.TARGET_ID) String targetId) {
		synchronized (store) {
			DeleteRequestResponse response = new DeleteRequestResponse();
			response.setUserId(startId);
			// The reply is true only when an equal request was present and removed.
			response.setIsSuccessfull(store.requests.remove(request(type, startId, endId, targetId)));
			return response;
		}
	}

	private DataStore.Request request(String type, String senderId, String receiver, String targetId) {
		// All three ids are looked up before the request is built, for sending and deleting alike;
		// the returned users are not used.
		store.user(senderId);
		store.user(receiver);
		store.user(targetId);
		return new DataStore.Request(type, senderId, receiver, targetId);
	}

	@GetMapping(ServerEndpoints.GET_ALL_REQUESTS)
	public GetAllRequestsResponse getAllRequests(@RequestParam(UserConstants.USER_ID) String userId) {
		synchronized (store) {
			store.user(userId);
			GetAllRequestsResponse response = new GetAllRequestsResponse();
			response.setUserId(userId);
			for (DataStore.Request request : store.requests) {
				// Only requests addressed to the user are listed, in the order of store.requests,
				// each with the sender's and target's current name and picture.
				if (request.receiver().equals(userId)) {
					UserResponse sender = store.user(request.senderId());
					UserResponse target = store.user(request.targetId());
					RequestResponse entry = new RequestResponse();
					entry.setType(request.type());
					entry.setSenderId(sender.getUserId());
					entry.setSenderfirstName(sender.getFirstName());
					entry.setSenderProfilePicURL(sender.getProfPicUrl());
					entry.setTargetId(target.getUserId());
					entry.setTargetfirstName(target.getFirstName());
					entry.setTargetProfilePicURL(target.getProfPicUrl());
					response.getRequests().add(entry);
				}
			}
			return response;
		}
	}
}
