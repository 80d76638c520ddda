/*
 * Exercises the group routes of the running back end through the shared client. Each test
 * registers fresh users and adds groups under counter-based names, so tests that share one back
 * end do not collide. The addGroup helper makes the given user admin, adds any extra admins, and
 * fills fixed photo, description and external URL values. Tests then check member counts,
 * subscription positions, leaving, admin handover, paging, member listings, suggestions and
 * updates through the response models. Positions are 1-based: the creating admin is at 1 and each
 * later subscriber follows those already present.
 */
package com.torvitix.client.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvitix.client.model.GetGroupInfoResponse;
import com.torvitix.client.model.GetGroupMemberInfoResponse;
import com.torvitix.client.model.GroupMemberResponse;
import com.torvitix.client.model.GroupResponse;
import com.torvitix.client.model.SubscribeResponse;
import com.torvitix.client.model.UpdateGroupInfoResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.web.client.HttpClientErrorException;

class GroupRoutesTest extends RoutesTest {

	/**
	 * Builds the searchable name by replacing "Group" with "Club", so "Group 7" becomes "Club 7",
	 * and returns the display name. Most tests pass an empty maxMembers where no cap is checked;
	 * the subscription test passes "2" to reach one.
	 */
	private String addGroup(String maxMembers, String adminId, String... otherAdmins) {
		String name = unique("Group ");
		client.addGroup(name, adminId, "photo", "about", "site", null, null, null, List.of(otherAdmins),
				List.of(name.replace("Group", "Club")), maxMembers);
		return name;
	}

	/**
	 * Reduces members to their user ids in response order, so whole lists can be compared with
	 * assertEquals.
	 */
	private List<String> ids(List<GroupMemberResponse> members) {
		return members.stream().map(GroupMemberResponse::getUserId).toList();
	}

	@Test
	void addsAGroupWithItsAdminsAsFirstMembersAndRefusesATakenOrEmptyName() {
		String admin = register("Ann", "G");
		String other = register("Oli", "G");
		// The second admin counts as a member, so the group reports 2 subscribed members.
		// getOtherAdmins lists only that second admin and not the creator.
		String name = addGroup("", admin, other);
		GroupResponse group = client.getGroupDetails(name);
		assertEquals(2, group.getSubscribedMembers());
		assertEquals("about", group.getDescription());
		assertEquals(List.of(other), group.getOtherAdmins());
		// Reusing a name gives 409 Conflict even though every optional field is null, and an empty
		// name gives 400 Bad Request.
		assertThrows(HttpClientErrorException.Conflict.class,
				() -> client.addGroup(name, admin, null, null, null, null, null, null, List.of(), List.of(), ""));
		assertThrows(HttpClientErrorException.BadRequest.class,
				() -> client.addGroup("", admin, null, null, null, null, null, null, List.of(), List.of(), ""));
	}

	@Test
	void subscribesAtTheEndOnceAndRefusesWhenFull() {
		String admin = register("Ann", "S");
		String joiner = register("Joe", "S");
		String late = register("Lee", "S");
		// With a cap of "2" the admin takes index 1 and the joiner index 2. Subscribing the joiner
		// again returns the same index 2 rather than adding a third entry. The full group refuses
		// the late user in the response body, with isSubscribed false and index 0, and no HTTP
		// error is thrown.
		String name = addGroup("2", admin);
		SubscribeResponse joined = client.subscribedToGroup(name, joiner);
		assertTrue(joined.getIsSubscribed());
		assertEquals(2, joined.getUserIndex());
		assertEquals(2, client.subscribedToGroup(name, joiner).getUserIndex());
		SubscribeResponse refused = client.subscribedToGroup(name, late);
		assertFalse(refused.getIsSubscribed());
		assertEquals(0, refused.getUserIndex());
	}

	@Test
	void aMemberLeavesAndLaterPositionsMoveUpButAnAdminIsRefused() {
		String admin = register("Ann", "L");
		String first = register("Fay", "L");
		String second = register("Sid", "L");
		String name = addGroup("", admin);
		client.subscribedToGroup(name, first);
		client.subscribedToGroup(name, second);
		// leaveGroup returns the leaver's remaining groups, which is empty here. The second
		// subscriber moves up from position 3 to 2. An admin calling the plain leave route gets
		// 409, which leaves the admin route in the next test as the way out.
		assertTrue(client.leaveGroup(name, first).getGroups().isEmpty());
		assertEquals("2", client.getUserPositionInGroup(second, name).getUserPosition());
		assertThrows(HttpClientErrorException.Conflict.class, () -> client.leaveGroup(name, admin));
	}

	@Test
	void theLastAdminLeavingHandsAdminToTheEarliestMemberAndAnEmptyGroupIsDeleted() {
		String admin = register("Ann", "A");
		String member = register("Max", "A");
		String name = addGroup("", admin);
		client.subscribedToGroup(name, member);
		// When the only admin leaves, the member who joined first becomes admin. When that member,
		// now the last admin and last member, leaves too, the group is deleted and its details
		// give 404.
		assertTrue(client.adminLeaveGroup(admin, name).getGroups().isEmpty());
		assertTrue(client.getGroupMembersInfo(member, name).getUserInfo().getIsAdmin());
		client.adminLeaveGroup(member, name);
		assertThrows(HttpClientErrorException.NotFound.class, () -> client.getGroupDetails(name));
	}

	@Test
	void pagesGroupsTenToASetInOrderOfCreation() {
		String admin = register("Ann", "P");
		List<String> created = new ArrayList<String>();
		// Other tests may already have added groups, so the loop reads every set until an empty
		// one and compares only the final 11 names against creation order.
		for (int i = 0; i < 11; i++) {
			created.add(addGroup("", admin));
		}
		List<GroupResponse> all = new ArrayList<GroupResponse>();
		List<GroupResponse> page = client.getGroups("1", admin).getGroups();
		for (int set = 2; !page.isEmpty(); set++) {
			// Every non-empty page must hold 10 groups, unless it is the last one, which the check
			// confirms by requesting the next set and getting an empty list.
			assertTrue(page.size() == 10 || client.getGroups(String.valueOf(set), admin).getGroups().isEmpty());
			all.addAll(page);
			page = client.getGroups(String.valueOf(set), admin).getGroups();
		}
		List<GroupResponse> last = all.subList(all.size() - 11, all.size());
		assertEquals(created, last.stream().map(GroupResponse::getGroupName).toList());
		// The last of the 11 groups reports the admin's index as 1.
		assertEquals(1, last.get(10).getUserIndex());
		// A set number that is not numeric gives 400.
		assertThrows(HttpClientErrorException.BadRequest.class, () -> client.getGroups("first", admin));
	}

	@Test
	void listsTheCallerApartFromTheOtherMembers() {
		String admin = register("Ann", "M");
		String member = register("Max", "M");
		String outsider = register("Out", "M");
		String name = addGroup("", admin);
		client.subscribedToGroup(name, member);
		// The caller's own entry is kept apart with position "2", and otherMembers holds only the
		// admin. An outsider still gets a response, with a null user id instead of an error.
		GetGroupMemberInfoResponse info = client.getGroupMembersInfo(member, name);
		assertEquals("2", info.getUserInfo().getPosition());
		assertEquals(List.of(admin), ids(info.getOtherMembers()));
		assertNull(client.getGroupMembersInfo(outsider, name).getUserInfo().getUserId());
	}

	@Test
	void listsTheUsersGroupsWithPositions() {
		String admin = register("Ann", "U");
		String member = register("Max", "U");
		String first = addGroup("", admin);
		String second = addGroup("", member);
		client.subscribedToGroup(first, member);
		// Each entry is rendered as "name:position". The member sits at 2 in the group it joined
		// and at 1 in the group it created.
		assertEquals(List.of(first + ":2", second + ":1"), client.getUserGroups(member).getGroups().stream()
				.map(group -> group.getGroupName() + ":" + group.getUserPosition()).toList());
	}

	@Test
	void groupInfoFillsAdminsMembersOrBothByType() {
		String admin = register("Ann", "I");
		String other = register("Oli", "I");
		String member = register("Max", "I");
		String caller = register("Cal", "I");
		String name = addGroup("", admin, other);
		client.subscribedToGroup(name, member);
		client.subscribedToGroup(name, caller);
		// Type "all" fills admins in the order given, creator first, and fills members with the
		// one other non-admin, without the caller. The caller is fourth, after two admins and one
		// member.
		GetGroupInfoResponse both = client.getGroupInfo(caller, name, "all");
		assertEquals(List.of(admin, other), ids(both.getAdmins()));
		assertEquals(List.of(member), ids(both.getMembers()));
		assertEquals("4", both.getUserPosition());
		assertEquals("site", both.getExternalURL());
		// Type "admins" leaves members empty, and type "members" leaves admins empty while listing
		// both non-admins in joining order.
		assertTrue(client.getGroupInfo(caller, name, "admins").getMembers().isEmpty());
		GetGroupInfoResponse members = client.getGroupInfo(admin, name, "members");
		assertTrue(members.getAdmins().isEmpty());
		assertEquals(List.of(member, caller), ids(members.getMembers()));
	}

	@Test
	void givesTheUserPositionOrNoneForANonMember() {
		String admin = register("Ann", "Q");
		String outsider = register("Out", "Q");
		String name = addGroup("", admin);
		// A member gets its position; an outsider gets "0" and a null user.
		assertEquals("1", client.getUserPositionInGroup(admin, name).getUserPosition());
		GetGroupInfoResponse none = client.getUserPositionInGroup(outsider, name);
		assertEquals("0", none.getUserPosition());
		assertNull(none.getUser());
	}

	@Test
	void makesAMemberAdminAndRemovesItAgainButNoOutsider() {
		String admin = register("Ann", "D");
		String member = register("Max", "D");
		String outsider = register("Out", "D");
		String name = addGroup("", admin);
		client.subscribedToGroup(name, member);
		// The steps must stay in this order. While promoted, the member cannot leave (409). After
		// removeAdmin reports isAdmin false, leaving works. A user who is not in the group cannot
		// be made admin (409).
		assertTrue(client.addAdmin(member, name).getIsAdmin());
		assertThrows(HttpClientErrorException.Conflict.class, () -> client.leaveGroup(name, member));
		assertFalse(client.removeAdmin(member, name).getIsAdmin());
		client.leaveGroup(name, member);
		assertThrows(HttpClientErrorException.Conflict.class, () -> client.addAdmin(outsider, name));
	}

	@Test
	void suggestsGroupsByNameOrSearchableName() {
		String admin = register("Ann", "T");
		String name = addGroup("", admin);
		// The lowercase "club" form matches the stored "Club" searchable name, so matching is
		// case-insensitive, and it finds exactly this group. Searching by the lowercased display
		// name also returns one group.
		String searchable = name.replace("Group", "club");
		assertEquals(List.of(name), client.getGroupSuggestions(searchable, 5).getGroups().stream()
				.map(GroupResponse::getGroupName).toList());
		assertEquals(1, client.getGroupSuggestions(name.toLowerCase(), 5).getGroups().size());
	}

	@Test
	void anAdminUpdatesTheGroupButNotToATakenName() {
		String admin = register("Ann", "V");
		String member = register("Max", "V");
		String name = addGroup("", admin);
		String taken = addGroup("", member);
		client.subscribedToGroup(name, member);
		// A non-admin gets 403, and renaming to another group's name gets 409.
		assertThrows(HttpClientErrorException.Forbidden.class,
				() -> client.updateGroupInfo(member, name, "", "x", "", ""));
		assertThrows(HttpClientErrorException.Conflict.class,
				() -> client.updateGroupInfo(admin, name, taken, "", "", ""));
		String renamed = name + " new";
		// The empty argument does not clear the external URL, which stays "site". The rename takes
		// effect: details and info are read under the new name.
		UpdateGroupInfoResponse updated = client.updateGroupInfo(admin, name, renamed, "new about", "", "pic");
		assertEquals("site", updated.getExternalUrl());
		assertEquals("pic", client.getGroupDetails(renamed).getGroupPhotoUri());
		assertEquals("new about", client.getGroupInfo(admin, renamed, "").getDescription());
	}
}
