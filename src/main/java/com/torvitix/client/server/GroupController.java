/*
 * Serves the group routes over the shared DataStore. Every handler does all its work inside
 * synchronized (store), so a check and the change that follows it, such as a name lookup then an
 * insert, cannot interleave with another request. Group fields live in GroupResponse objects in
 * store.groups, while member and admin id lists live in store.members and store.admins keyed by
 * groupNodeId; the private helpers members, admins and position read those lists, and reply and
 * member build converted objects for the answers. Unknown users or groups answer 404 through
 * store.user and store.group.
 */
package com.torvitix.client.server;

import com.torvitix.client.constants.GroupConstants;
import com.torvitix.client.constants.ServerEndpoints;
import com.torvitix.client.constants.UserConstants;
import com.torvitix.client.model.AddAdminResponse;
import com.torvitix.client.model.AutoCompleteResponse;
import com.torvitix.client.model.GetGroupInfoResponse;
import com.torvitix.client.model.GetGroupMemberInfoResponse;
import com.torvitix.client.model.GetGroupsResponse;
import com.torvitix.client.model.GetUserGroupsResponse;
import com.torvitix.client.model.GroupInfoResponse;
import com.torvitix.client.model.GroupMemberResponse;
import com.torvitix.client.model.GroupRegisterResponse;
import com.torvitix.client.model.GroupResponse;
import com.torvitix.client.model.SubscribeResponse;
import com.torvitix.client.model.UpdateGroupInfoResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * The /group routes. A group is named by groupName; a member's position is 1 + its index in the
 * group's members in order of joining, and 0 for a user who is not a member.
 */
@RestController
public class GroupController {

	/**
	 * The single state for all routes; its monitor is what each handler synchronizes on.
	 */
	private final DataStore store;

	public GroupController(DataStore store) {
		this.store = store;
	}

	/**
	 * Every field arrives as a query parameter. The admins, adminId then otherAdmins, are the
	 * first members in that order. An empty maxMembers sets no limit.
	 */
	@PostMapping(ServerEndpoints.ADD_GROUP)
	public GroupRegisterResponse addGroup(@RequestParam(GroupConstants.GROUP_NAME) String groupName,
			@RequestParam(GroupConstants.ADMIN_ID) String adminId,
			@RequestParam(GroupConstants.GROUP_PHOTO_URI) String groupPhotoUri,
			@RequestParam(GroupConstants.DESCRIPTION) String description,
			@RequestParam(GroupConstants.WEBSITE_URL) String websiteUrl,
			@RequestParam(GroupConstants.FB_LINK) String fbLink,
			@RequestParam(GroupConstants.TWITTER_LINK) String twitterLink,
			@RequestParam(GroupConstants.LINKED_IN_LINK) String LinkedInLink,
			@RequestParam(GroupConstants.OTHER_ADMINS) List<String> otherAdmins,
			@RequestParam(GroupConstants.SEARCHABLE_NAMES) List<String> searchableNames,
			@RequestParam(GroupConstants.MAX_MEMBERS) String maxMembers) {
		synchronized (store) {
			// An empty name is refused with 400 before any state changes.
			if (DataStore.isEmpty(groupName)) {
				throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "empty groupName");
			}
			// Names are compared exactly, case included, so "Chess" and "chess" can both exist.
			if (store.groupOrNull(groupName) != null) {
				throw new ResponseStatusException(HttpStatus.CONFLICT, "groupName taken: " + groupName);
			}
			// maxMembers is parsed here only to reject non-numbers with 400; it is stored as the
			// original text and parsed again on each subscribe.
			if (!DataStore.isEmpty(maxMembers)) {
				DataStore.number(maxMembers);
			}
			// These are the request-bound lists, filtered in place; dropping empty entries keeps
			// them from being looked up as user ids below and from being stored on the group.
			otherAdmins.removeIf(DataStore::isEmpty);
			searchableNames.removeIf(DataStore::isEmpty);
			// adminId goes first and duplicates collapse: adminId "7" with otherAdmins ["9", "7"]
			// gives admins 7 then 9.
			Set<String> admins = new LinkedHashSet<String>(List.of(adminId));
			admins.addAll(otherAdmins);
			// Each admin must exist; an unknown one answers 404 before nextId is consumed or
			// anything is stored.
			for (String admin : admins) {
				store.user(admin);
			}
			GroupResponse group = new GroupResponse();
			// The id comes from the counter shared with users and posts.
			group.setGroupNodeId(Long.valueOf(store.nextId()));
			group.setGroupName(groupName);
			group.setGroupPhotoUri(groupPhotoUri);
			group.setDescription(description);
			group.setWebsiteUrl(websiteUrl);
			group.setFbLink(fbLink);
			group.setTwitterLink(twitterLink);
			group.setLinkedInLink(LinkedInLink);
			// Stored as filtered, so it may still repeat adminId; in this controller store.admins,
			// not this field, decides who is admin.
			group.setOtherAdmins(otherAdmins);
			group.setSearchableNames(searchableNames);
			group.setMaxMembers(maxMembers);
			// Appending keeps creation order, which getGroup pages through and suggest scans in.
			store.groups.add(group);
			// Two separate lists, so a member leaving or an admin being added changes only the
			// list meant.
			store.members.put(group.getGroupNodeId(), new ArrayList<String>(admins));
			store.admins.put(group.getGroupNodeId(), new ArrayList<String>(admins));
			// The reply is a new object, not the stored group.
			GroupRegisterResponse response = new GroupRegisterResponse();
			response.setGroupNodeId(group.getGroupNodeId());
			response.setGroupName(groupName);
			return response;
		}
	}

	/**
	 * A member already keeps its place; a full group refuses; anyone else joins at the end.
	 */
	@PostMapping(ServerEndpoints.SUBSCRIBED_TO_GROUP)
	public SubscribeResponse subscribe(@RequestParam(GroupConstants.GROUP_NAME) String groupName,
			@RequestParam(GroupConstants.USER_ID) String userId) {
		synchronized (store) {
			// Both lookups answer 404 before anything changes.
			store.user(userId);
			GroupResponse group = store.group(groupName);
			List<String> members = members(group);
			// With maxMembers "3" and three members, 3 < 3 fails and the user is refused; an empty
			// maxMembers always admits. A fractional limit such as "2.5" admits a third member,
			// since 2 < 2.5.
			if (!members.contains(userId) && (DataStore.isEmpty(group.getMaxMembers())
					|| members.size() < DataStore.number(group.getMaxMembers()))) {
				members.add(userId);
			}
			SubscribeResponse response = new SubscribeResponse();
			response.setGroupName(groupName);
			response.setUserId(userId);
			// Read after the possible add, so a new member gets the list size as its position and
			// a refused user gets 0.
			response.setUserIndex(position(group, userId));
			response.setIsSubscribed(response.getUserIndex() > 0);
			return response;
		}
	}

	/**
	 * Admins are refused: they leave through adminLeaveGroup.
	 */
	@PostMapping(ServerEndpoints.LEAVE_GROUP)
	public GetUserGroupsResponse leaveGroup(@RequestParam(GroupConstants.GROUP_NAME) String groupName,
			@RequestParam(GroupConstants.USER_ID) String userId) {
		synchronized (store) {
			store.user(userId);
			GroupResponse group = store.group(groupName);
			// Checked before removal, so this route cannot leave a user listed as admin but no
			// longer a member.
			if (admins(group).contains(userId)) {
				throw new ResponseStatusException(HttpStatus.CONFLICT, "an admin leaves by adminLeaveGroup");
			}
			// A user who is not a member passes through unchanged and still gets its group list.
			members(group).remove(userId);
			// Built after the removal, so the group just left is no longer listed.
			return userGroups(userId);
		}
	}

	/**
	 * The user leaves and stops being admin. With no admin left, the earliest member becomes
	 * admin; with no member left, the group is deleted.
	 */
	@PostMapping(ServerEndpoints.ADMIN_LEAVE_GROUP)
	public GetUserGroupsResponse adminLeaveGroup(@RequestParam(GroupConstants.USER_ID) String userId,
			@RequestParam(GroupConstants.GROUP_NAME) String groupName) {
		synchronized (store) {
			store.user(userId);
			GroupResponse group = store.group(groupName);
			List<String> members = members(group);
			// Any member may use this route, admin or not; each remove does nothing when the id is
			// absent.
			members.remove(userId);
			admins(group).remove(userId);
			// With members [A, B] and admins [A], A leaving yields members [B] with B as admin;
			// with members [A] only, the group goes from all three store structures.
			if (members.isEmpty()) {
				// All three go together, since members and admins are looked up by groupNodeId and
				// must match store.groups.
				store.groups.remove(group);
				store.members.remove(group.getGroupNodeId());
				store.admins.remove(group.getGroupNodeId());
			} else if (admins(group).isEmpty()) {
				// Index 0 is the earliest remaining joiner, because members is kept in joining
				// order.
				admins(group).add(members.get(0));
			}
			return userGroups(userId);
		}
	}

	/**
	 * groupSet is a page number from 1, ten groups a page in order of creation.
	 */
	@GetMapping(ServerEndpoints.GET_GROUP)
	public GetGroupsResponse getGroup(@RequestParam(GroupConstants.GROUP_SET) String groupSet,
			@RequestParam(GroupConstants.USER_ID) String userId) {
		synchronized (store) {
			store.user(userId);
			GetGroupsResponse response = new GetGroupsResponse();
			response.setGroupSet(groupSet);
			// A groupSet that is not a number answers 400; "0" or a page past the end gives no
			// groups. With 25 groups, "3" gives groups 21 to 25.
			for (GroupResponse group : DataStore.page(store.groups, groupSet)) {
				// Each entry carries the member count and this user's position.
				response.getGroups().add(reply(group, userId));
			}
			return response;
		}
	}

	@GetMapping(ServerEndpoints.GET_GROUP_DETAILS)
	public GroupResponse getGroupDetails(@RequestParam(GroupConstants.GROUP_NAME) String groupName) {
		synchronized (store) {
			// With a null userId, indexOf finds nothing, so userIndex is 0 in this reply.
			return reply(store.group(groupName), null);
		}
	}

	@GetMapping(ServerEndpoints.GET_GROUP_MEMBERS_INFO)
	public GetGroupMemberInfoResponse getGroupMembersInfo(@RequestParam(GroupConstants.USER_ID) String userId,
			@RequestParam(GroupConstants.GROUP_NAME) String groupName) {
		synchronized (store) {
			store.user(userId);
			GroupResponse group = store.group(groupName);
			GetGroupMemberInfoResponse response = new GetGroupMemberInfoResponse();
			// Walking members in joining order keeps otherMembers sorted by position; userInfo
			// stays unset when the caller is not a member.
			for (String id : members(group)) {
				if (id.equals(userId)) {
					response.setUserInfo(member(group, id));
				} else {
					response.getOtherMembers().add(member(group, id));
				}
			}
			return response;
		}
	}

	@GetMapping(ServerEndpoints.GET_USER_GROUPS)
	public GetUserGroupsResponse getUserGroups(@RequestParam(GroupConstants.USER_ID) String userId) {
		synchronized (store) {
			store.user(userId);
			return userGroups(userId);
		}
	}

	/**
	 * admins and members leave out the caller; type "admins" fills only admins, "members" only
	 * members, any other value both.
	 */
	@GetMapping(ServerEndpoints.GET_GROUP_INFO)
	public GetGroupInfoResponse getGroupInfo(@RequestParam(GroupConstants.USER_ID) String userId,
			@RequestParam(GroupConstants.GROUP_NAME) String groupName,
			@RequestParam(GroupConstants.TYPE) String type) {
		synchronized (store) {
			// The group lookup comes first; positionInfo then checks the user.
			GroupResponse group = store.group(groupName);
			GetGroupInfoResponse response = positionInfo(group, userId);
			response.setDescription(group.getDescription());
			// The group's groupPhotoUri and websiteUrl are reported under the names profURL and
			// externalURL.
			response.setProfURL(group.getGroupPhotoUri());
			response.setExternalURL(group.getWebsiteUrl());
			for (String id : members(group)) {
				// The admin flag sends each other member to exactly one list, admins or members,
				// unless type shuts that list.
				boolean admin = admins(group).contains(id);
				if (!id.equals(userId) && admin && !"members".equals(type)) {
					response.getAdmins().add(member(group, id));
				}
				if (!id.equals(userId) && !admin && !"admins".equals(type)) {
					response.getMembers().add(member(group, id));
				}
			}
			return response;
		}
	}

	@GetMapping(ServerEndpoints.GET_USER_POSITION_IN_GROUP)
	public GetGroupInfoResponse getUserPositionInGroup(@RequestParam(GroupConstants.USER_ID) String userId,
			@RequestParam(GroupConstants.GROUP_NAME) String groupName) {
		synchronized (store) {
			// Unlike getGroupInfo, description, photo and URL stay unset, and no admin or member
			// lists are filled.
			return positionInfo(store.group(groupName), userId);
		}
	}

	/**
	 * The group's name and size, with the caller's entry (null when not a member) and position.
	 */
	private GetGroupInfoResponse positionInfo(GroupResponse group, String userId) {
		// Checks the user exists even for a non-member. With five members and the caller second,
		// noOfMembers is "5" and userPosition "2"; a non-member gets "0" and no user entry.
		store.user(userId);
		GetGroupInfoResponse response = new GetGroupInfoResponse();
		response.setName(group.getGroupName());
		response.setNoOfMembers(String.valueOf(members(group).size()));
		if (members(group).contains(userId)) {
			response.setUser(member(group, userId));
		}
		response.setUserPosition(String.valueOf(position(group, userId)));
		return response;
	}

	@PostMapping(ServerEndpoints.ADD_ADMIN)
	public AddAdminResponse addAdmin(@RequestParam(GroupConstants.USER_ID) String userId,
			@RequestParam(GroupConstants.GROUP_NAME) String groupName) {
		synchronized (store) {
			store.user(userId);
			GroupResponse group = store.group(groupName);
			// Only a member can become admin; anyone else gets 409.
			if (!members(group).contains(userId)) {
				throw new ResponseStatusException(HttpStatus.CONFLICT, "not a member: " + userId);
			}
			// The check keeps an id from appearing twice in the admin list.
			if (!admins(group).contains(userId)) {
				admins(group).add(userId);
			}
			// The reply says true whether the user was just added or already admin.
			return adminReply(groupName, userId, true);
		}
	}

	@PostMapping(ServerEndpoints.REMOVE_ADMIN)
	public AddAdminResponse removeAdmin(@RequestParam(GroupConstants.USER_ID) String userId,
			@RequestParam(GroupConstants.GROUP_NAME) String groupName) {
		synchronized (store) {
			store.user(userId);
			// The group must exist, but the user need not be admin or member; the user stays a
			// member and no one else is promoted here, so afterwards the group can have no admin,
			// and only adminLeaveGroup refills an empty admin list.
			admins(store.group(groupName)).remove(userId);
			// The reply always says false.
			return adminReply(groupName, userId, false);
		}
	}

	/**
	 * New reply echoing the request values with the given admin flag.
	 */
	private AddAdminResponse adminReply(String groupName, String userId, boolean isAdmin) {
		AddAdminResponse response = new AddAdminResponse();
		response.setGroupName(groupName);
		response.setUserId(userId);
		response.setIsAdmin(isAdmin);
		return response;
	}

	/**
	 * Groups whose name or a searchable name starts with term, in order of creation.
	 */
	@GetMapping(ServerEndpoints.GET_GROUP_SUGGESTIONS)
	public AutoCompleteResponse suggest(@RequestParam(UserConstants.TERM) String term,
			@RequestParam(UserConstants.NUM_OF_SUGGESTIONS) int numOfSuggestions) {
		synchronized (store) {
			AutoCompleteResponse response = new AutoCompleteResponse();
			response.setTerm(term);
			for (GroupResponse group : store.groups) {
				// Matching is a case-insensitive prefix test: term "ru" matches a group named
				// "Runners" or one with searchable name "rugby". An empty term matches every
				// group, a numOfSuggestions of 0 or less yields none, and once the limit is
				// reached the loop still runs but adds nothing.
				if (response.getGroups().size() < numOfSuggestions && (DataStore.startsWith(group.getGroupName(), term)
						|| group.getSearchableNames().stream().anyMatch(name -> DataStore.startsWith(name, term)))) {
					// Suggestions carry no caller, so userIndex is 0.
					response.getGroups().add(reply(group, null));
				}
			}
			return response;
		}
	}

	/**
	 * Only an admin may change the group. Each value that is not empty replaces the old one; a
	 * new name must not be taken by another group.
	 */
	@PostMapping(ServerEndpoints.UPDATE_GROUP_INFO)
	public UpdateGroupInfoResponse updateGroupInfo(@RequestParam(GroupConstants.USER_ID) String userId,
			@RequestParam(GroupConstants.GROUP_NAME) String groupName,
			@RequestParam(GroupConstants.NEW_GROUP_NAME) String newgroupName,
			@RequestParam(GroupConstants.DESCRIPTION) String description,
			@RequestParam(GroupConstants.EXTERNAL_URL) String externalUrl,
			@RequestParam(GroupConstants.GROUP_PHOTO_URL) String groupPhotoUrl) {
		synchronized (store) {
			store.user(userId);
			GroupResponse group = store.group(groupName);
			// Only an admin passes; anyone else gets 403 before anything changes.
			if (!admins(group).contains(userId)) {
				throw new ResponseStatusException(HttpStatus.FORBIDDEN, "not an admin: " + userId);
			}
			// Looked up before any change; keeping the group's own name is allowed because named
			// is then this group. An empty newgroupName finds no group, since addGroup refuses
			// empty names and this method skips them.
			GroupResponse named = store.groupOrNull(newgroupName);
			if (named != null && named != group) {
				throw new ResponseStatusException(HttpStatus.CONFLICT, "groupName taken: " + newgroupName);
			}
			if (!DataStore.isEmpty(newgroupName)) {
				// Members and admins are keyed by groupNodeId, so they survive a rename; later
				// calls must use the new name.
				group.setGroupName(newgroupName);
			}
			if (!DataStore.isEmpty(description)) {
				group.setDescription(description);
			}
			if (!DataStore.isEmpty(externalUrl)) {
				group.setWebsiteUrl(externalUrl);
			}
			if (!DataStore.isEmpty(groupPhotoUrl)) {
				group.setGroupPhotoUri(groupPhotoUrl);
			}
			// Read back from the group, so unchanged fields show their stored values.
			UpdateGroupInfoResponse response = new UpdateGroupInfoResponse();
			response.setGroupName(group.getGroupName());
			response.setDescription(group.getDescription());
			response.setExternalUrl(group.getWebsiteUrl());
			response.setGroupPhotoUrl(group.getGroupPhotoUri());
			return response;
		}
	}

	/**
	 * Returns the store's live list, so callers edit membership directly; for a group no longer in
	 * the store, HashMap.get gives null.
	 */
	private List<String> members(GroupResponse group) {
		return store.members.get(group.getGroupNodeId());
	}

	/**
	 * Same as members, for the admin ids.
	 */
	private List<String> admins(GroupResponse group) {
		return store.admins.get(group.getGroupNodeId());
	}

	/**
	 * indexOf gives -1 for an absent id, so a non-member is 0 and the first joiner 1.
	 */
	private long position(GroupResponse group, String userId) {
		return members(group).indexOf(userId) + 1;
	}

	/**
	 * A copy of the group with its member count and the user's position in it.
	 */
	private GroupResponse reply(GroupResponse group, String userId) {
		// subscribedMembers and userIndex are computed from the lists on each call: four members
		// and a caller in second place give 4 and 2.
		GroupResponse response = store.copy(group, GroupResponse.class);
		response.setSubscribedMembers(members(group).size());
		response.setUserIndex(position(group, userId));
		return response;
	}

	/**
	 * Converts the user's profile, of which userId, names and profPicUrl carry over, then sets
	 * position and admin flag from this group's lists.
	 */
	private GroupMemberResponse member(GroupResponse group, String userId) {
		GroupMemberResponse member = store.copy(store.user(userId), GroupMemberResponse.class);
		member.setPosition(String.valueOf(position(group, userId)));
		member.setIsAdmin(admins(group).contains(userId));
		return member;
	}

	/**
	 * Scans groups in creation order and reports count and position as text, such as "12" members
	 * and position "3".
	 */
	private GetUserGroupsResponse userGroups(String userId) {
		GetUserGroupsResponse response = new GetUserGroupsResponse();
		response.setUserId(userId);
		for (GroupResponse group : store.groups) {
			if (members(group).contains(userId)) {
				GroupInfoResponse info = new GroupInfoResponse();
				info.setGroupName(group.getGroupName());
				info.setGroupPhotoUri(group.getGroupPhotoUri());
				info.setDescription(group.getDescription());
				info.setNoOfMembers(String.valueOf(members(group).size()));
				info.setUserPosition(String.valueOf(position(group, userId)));
				response.getGroups().add(info);
			}
		}
		return response;
	}
}
