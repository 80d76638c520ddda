/*
 * Tests the user routes: registration, profile updates, contacts, name suggestions, the friendship
 * meter, paths through the contact graph, location and requests. Every user is registered fresh
 * with a unique mobile number. The mobile and contactIds helpers read stored state back through
 * the client. The connect helper chains contacts, so the path tests can build small graphs.
 */
package com.torvitix.client.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvitix.client.model.AddContactResponse;
import com.torvitix.client.model.AutoCompleteResponse;
import com.torvitix.client.model.GetAllRequestsResponse;
import com.torvitix.client.model.IntroductionPathsResponse;
import com.torvitix.client.model.ShortestPathResponse;
import com.torvitix.client.model.UpdateUserProfileWrapper;
import com.torvitix.client.model.UserRegisterResponse;
import com.torvitix.client.model.UserResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.web.client.HttpClientErrorException;

class UserRoutesTest extends RoutesTest {

	private String mobile(String userId) {
		return client.getUserDetails(userId).getMobileNumber();
	}

	private List<String> contactIds(String userId) {
		return client.getContacts(userId).getContacts().stream().map(UserResponse::getUserId).toList();
	}

	/**
	 * connect(a, b, c, d) links a-b, b-c and c-d. Contact links are mutual, as the contact
	 * ordering test expects, so the chain can be walked either way.
	 */
	private void connect(String... ids) {
		for (int i = 1; i < ids.length; i++) {
			client.addContact(ids[i - 1], ids[i]);
		}
	}

	@Test
	void registersAndReadsBackAUserAndKeepsTheIdOfANumberRegisteredAgain() {
		UserResponse user = new UserResponse();
		user.setFirstName("Ada");
		user.setLastName("King");
		// Registering the same number again returns isNewUser false and the first id. The stored
		// first name stays "Ada" rather than taking the new one.
		user.setMobileNumber(unique("777"));
		UserRegisterResponse first = client.registerUser(user);
		assertTrue(first.getIsNewUser());
		UserResponse stored = client.getUserDetails(first.getUserId());
		assertEquals("Ada", stored.getFirstName());
		assertEquals(user.getMobileNumber(), stored.getMobileNumber());

		user.setFirstName("Other");
		UserRegisterResponse again = client.registerUser(user);
		assertFalse(again.getIsNewUser());
		assertEquals(first.getUserId(), again.getUserId());
		assertEquals("Ada", client.getUserDetails(first.getUserId()).getFirstName());
	}

	@Test
	void refusesAnEmptyMobileNumberAndUnknownUsers() {
		UserResponse user = new UserResponse();
		user.setMobileNumber("");
		// An empty mobile number gives 400. An unknown id gives 404 both when read and when added
		// as a contact.
		assertThrows(HttpClientErrorException.BadRequest.class, () -> client.registerUser(user));
		assertThrows(HttpClientErrorException.NotFound.class, () -> client.getUserDetails("no-such-user"));
		assertThrows(HttpClientErrorException.NotFound.class, () -> client.addContact(register("A", "B"), "no-such-user"));
	}

	@Test
	void updatesTheProfileAndKeepsTheMobileNumber() {
		String id = register("Old", "Name");
		String mobile = mobile(id);
		// Only some fields are set. The mobile number is left out of the wrapper, yet it must
		// survive the update.
		UpdateUserProfileWrapper profile = new UpdateUserProfileWrapper();
		profile.setUserId(id);
		profile.setFirstName("New");
		profile.setProfession("Pilot");
		profile.setPhoneNoPermission(true);
		assertEquals(id, client.updateUserProfile(profile).getUserId());
		UserResponse stored = client.getUserDetails(id);
		assertEquals("New", stored.getFirstName());
		assertEquals("Pilot", stored.getProfession());
		assertTrue(stored.isPhoneNoPermission());
		assertEquals(mobile, stored.getMobileNumber());
	}

	@Test
	void addContactsSplitsRegisteredFromUnknownNumbers() {
		String me = register("Me", "X");
		String a = register("A", "X");
		String b = register("B", "X");
		// Registered numbers are added in input order. An unknown number and the caller's own
		// number are returned as failed, also in input order, and only a and b become contacts.
		AddContactResponse response = client.addContacts(me, List.of(mobile(a), "000-unknown", mobile(b), mobile(me)));
		assertEquals(List.of(mobile(a), mobile(b)), response.getAddedContacts());
		assertEquals(List.of("000-unknown", mobile(me)), response.getFailedContacts());
		assertEquals(List.of(a, b), contactIds(me));
	}

	@Test
	void addContactIsMutualAndContactsKeepTheOrderAdded() {
		String me = register("Me", "Y");
		String a = register("A", "Y");
		String b = register("B", "Y");
		// addContact reports the added user's mobile, and adding oneself fails with one's own
		// number. Contacts keep the order added, b before a, and a lists me, which shows the link
		// is mutual.
		assertEquals(List.of(mobile(b)), client.addContact(me, b).getAddedContacts());
		client.addContact(me, a);
		assertEquals(List.of(mobile(me)), client.addContact(me, me).getFailedContacts());
		assertEquals(List.of(b, a), contactIds(me));
		assertEquals(List.of(me), contactIds(a));
	}

	@Test
	void suggestsOtherUsersByNameContactsFirst() {
		// The term, e.g. "Zed12", matches the caller too, but the caller is never suggested. The
		// contact, matched by last name, comes before the stranger, matched by first name. The
		// lowercase query shows matching ignores case, and the limit of 1 cuts a two-word query to
		// one result.
		String term = unique("Zed");
		String me = register(term, "Self");
		String stranger = register(term + "a", "One");
		String contact = register("Bob", term + "b");
		register("Carl", "Nomatch");
		client.addContact(me, contact);
		AutoCompleteResponse response = client.getSuggestions(me, term.toLowerCase(), 5);
		assertEquals(List.of(contact, stranger), response.getUsers().stream().map(UserResponse::getUserId).toList());
		assertEquals(1, client.getSuggestions(me, "bob " + term, 1).getUsers().size());
	}

	@Test
	void checksWhetherAUserIsAContact() {
		String me = register("Me", "Z");
		String a = register("A", "Z");
		String b = register("B", "Z");
		client.addContact(me, a);
		assertTrue(client.checkFriendOfRelationship(me, a).isRelationship());
		assertFalse(client.checkFriendOfRelationship(me, b).isRelationship());
	}

	@Test
	void updatesTheDeviceToken() {
		String me = register("Me", "T");
		// The first update returns a success flag and the second returns the user's mobile number.
		assertTrue(client.updateDeviceToken(me, "token-1").getIsTokenUpdated());
		assertEquals(mobile(me), client.updateDeviceToken(me, "token-2").getMobileNumber());
	}

	@Test
	void storesTheMeterOfContactsOnlyAndRefusesAValueThatIsNoNumber() {
		String me = register("Me", "M");
		String a = register("A", "M");
		String stranger = register("S", "M");
		client.addContact(me, a);
		// Only values for contacts are stored, so {a: 4, stranger: 9} comes back as {a: 4}. A
		// value that is not numeric gives 400.
		HashMap<String, String> count = new HashMap<String, String>(Map.of(a, "4", stranger, "9"));
		assertEquals(Map.of(a, "4"), client.updateFriendshipMeter(me, count).getCount());
		HashMap<String, String> bad = new HashMap<String, String>(Map.of(a, "many"));
		assertThrows(HttpClientErrorException.BadRequest.class, () -> client.updateFriendshipMeter(me, bad));
	}

	@Test
	void findsTheShortestPathWithItsFriendshipOrNone() {
		String a = register("A", "P");
		String b = register("B", "P");
		String c = register("C", "P");
		String d = register("D", "P");
		String alone = register("Alone", "P");
		// Edges are a-b, b-c, c-d and a-d, so a-b-c and a-d-c both take two hops. The meter gives
		// a to b 2 and b to c 3.5. The expected path is a, b, c, with friendship 0.0 at the start,
		// then 2.0 and 3.5, for a total of 5.5. An unreachable user yields no nodes and a total of
		// 0.0.
		connect(a, b, c, d);
		client.addContact(a, d);
		client.updateFriendshipMeter(a, new HashMap<String, String>(Map.of(b, "2")));
		client.updateFriendshipMeter(b, new HashMap<String, String>(Map.of(c, "3.5")));
		ShortestPathResponse path = client.getShortestPath(a, c);
		assertEquals(List.of(a, b, c), path.getShortestPathNodes().stream().map(n -> n.getUserId()).toList());
		assertEquals(List.of(0.0, 2.0, 3.5), path.getShortestPathNodes().stream().map(n -> n.getFriendShip()).toList());
		assertEquals(5.5, path.getTotalFriendShip());
		ShortestPathResponse none = client.getShortestPath(a, alone);
		assertTrue(none.getShortestPathNodes().isEmpty());
		assertEquals(0.0, none.getTotalFriendShip());
	}

	@Test
	void listsIntroductionPathsFewestHopsFirstAndMarksASharedMiddleUser() {
		String s = register("S", "I");
		String m = register("M", "I");
		String n = register("N", "I");
		String o = register("O", "I");
		String t = register("T", "I");
		// Edges are s-m, m-t, s-n, n-m, s-o and o-n. With a limit of 3, the paths to t come back
		// by hop count: s,m,t then s,n,m,t then s,o,n,m,t. The second and third reuse middle users
		// already on an earlier path, hence flags false, true, true. A null limit returns one
		// path.
		connect(s, m, t);
		connect(s, n, m);
		connect(s, o, n);
		IntroductionPathsResponse response = client.getIntroductionPaths(s, t, 3);
		List<List<String>> paths = response.getIntroductionPaths().stream()
				.map(p -> p.getShortestPathNodes().stream().map(node -> node.getUserId()).toList()).toList();
		assertEquals(List.of(List.of(s, m, t), List.of(s, n, m, t), List.of(s, o, n, m, t)), paths);
		assertEquals(List.of(false, true, true), response.getIntroductionPaths().stream().map(p -> p.isRepeatedNodes()).toList());
		assertEquals(1, client.getIntroductionPaths(s, t, null).getIntroductionPaths().size());
	}

	@Test
	void storesAndHidesTheLocation() {
		String me = register("Me", "L");
		// Coordinates are stored and returned as strings. Hiding the location clears the latitude
		// to null.
		assertEquals("1.5", client.updateLocation(me, "1.5", "2.5").getLatitude());
		assertEquals("2.5", client.getUserDetails(me).getLongitude());
		client.hideLocation(me);
		assertNull(client.getUserDetails(me).getLatitude());
	}

	@Test
	void sendsARequestOnceAndListsItForTheReceiver() {
		String sender = register("Sam", "R");
		String receiver = register("Rae", "R");
		String target = register("Tom", "R");
		// Sending the same request twice fails the second time. Requests are listed for the
		// receiver in the order sent, Sam then Tom, and the first one carries Tom as target.
		assertTrue(client.sendRequest("intro", sender, receiver, target).getIsSuccessfull());
		assertFalse(client.sendRequest("intro", sender, receiver, target).getIsSuccessfull());
		client.sendRequest("direct", target, receiver, target);
		GetAllRequestsResponse requests = client.getAllRequests(receiver);
		assertEquals(List.of("Sam", "Tom"), requests.getRequests().stream().map(r -> r.getSenderfirstName()).toList());
		assertEquals("Tom", requests.getRequests().get(0).getTargetfirstName());
	}

	@Test
	void deletesOnlyARequestThatIsPending() {
		String sender = register("Sam", "D");
		String receiver = register("Rae", "D");
		client.sendRequest("direct", sender, receiver, receiver);
		// Deleting with the wrong type "intro" fails and leaves the request in place. The matching
		// "direct" type removes it, leaving the receiver with none.
		assertFalse(client.deleteRequest("intro", sender, receiver, receiver).isIsSuccessfull());
		assertTrue(client.deleteRequest("direct", sender, receiver, receiver).isIsSuccessfull());
		assertTrue(client.getAllRequests(receiver).getRequests().isEmpty());
	}
}
