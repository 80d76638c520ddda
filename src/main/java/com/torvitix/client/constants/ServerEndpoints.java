/*
 * Collects the relative paths of the remote server's user, group, notification and post
 * operations, plus the property key for the server's base address. Each path begins with a slash
 * and carries no host, so a full request address needs a base placed in front of it.
 */
package com.torvitix.client.constants;

public class ServerEndpoints {

	/**
	 * This is a configuration key rather than a path, and it is the one constant here without a
	 * leading slash.
	 */
	public static final String SERVER_URL_KEY = "API.SERVER_URL";

	// User Related
	public static final String REGISTER_USER = "/user/register";
	public static final String ADD_CONTACT = "/user/addContact";
	public static final String ADD_CONTACT_BY_MOBILE = "/user/addContactByMobile";
	public static final String ADD_CONTACTS = "/user/addContacts";
	public static final String GET_CONTACTS = "/user/getContacts";
	public static final String GET_INTRODUCTION_PATH = "/user/getIntroPath";
	/**
	 * The path segment getSP is much shorter than the constant name, so trace uses by the constant
	 * rather than by the literal.
	 */
	public static final String GET_SHOTEST_PATH = "/user/getSP";
	/**
	 * Shares the last segment suggest with GET_GROUP_SUGGESTIONS; only the /user versus /group
	 * prefix tells the two apart.
	 */
	public static final String GET_SUGGESTIONS = "/user/suggest";
	public static final String UPDATE_USER_PROFILE = "/user/updateUserProfile";
	public static final String GET_USER_DETAILS = "/user/getUserDetails";
	public static final String CHECK_FRIEND_OF_RELATIONSHIP = "/user/checkFriendOfRelationship";
	public static final String UPDATE_DEVICE_TOKEN = "/user/updateToken";
	public static final String UPDATE_FRIENDSHIP_METER = "/user/updateFriendshipMeter";
	public static final String UPDATE_LOCATION = "/user/updateLocation";
	public static final String HIDE_LOCATION = "/user/hideLocation";
	public static final String GET_ALL_REQUESTS = "/user/getAllRequests";
	public static final String SEND_REQUEST = "/user/sendRequest";
	public static final String DELETE_REQUEST = "/user/deleteRequest";

	// Group Related
	public static final String ADD_GROUP = "/group/addGroup";
	public static final String SUBSCRIBED_TO_GROUP = "/group/subscribe";
	public static final String LEAVE_GROUP = "/group/leaveGroup";
	/**
	 * getGroup, getGroupDetails, getGroupInfo and getGroupMembersInfo are four distinct paths
	 * whose names differ only slightly, so check the path string when choosing one.
	 */
	public static final String GET_GROUP = "/group/getGroup";
	public static final String GET_GROUP_DETAILS = "/group/getGroupDetails";
	public static final String GET_GROUP_MEMBERS_INFO = "/group/getGroupMembersInfo";
	public static final String GET_USER_GROUPS = "/group/getUserGroups";
	public static final String GET_GROUP_INFO = "/group/getGroupInfo";
	public static final String ADD_ADMIN = "/group/addAdmin";
	public static final String REMOVE_ADMIN = "/group/removeAdmin";
	public static final String GET_GROUP_SUGGESTIONS = "/group/suggest";
	public static final String UPDATE_GROUP_INFO = "/group/updateGroupInfo";
	public static final String GET_USER_POSITION_IN_GROUP = "/group/getUserPositionInGroup";
	/**
	 * This path is distinct from LEAVE_GROUP's /group/leaveGroup.
	 */
	public static final String ADMIN_LEAVE_GROUP = "/group/adminLeaveGroup";

	// Notification Related
	public static final String SEND_INTRODUCTION = "/notify/introduce";
	public static final String SEND_FORWARD_NOTIFICATION = "/notify/forward";
	public static final String SEND_ADD_GROUP_NOTIFICATION = "/notify/addGroupNotification";
	/**
	 * Several notification paths use short segments such as notifyAFN, notifyIntroFRA,
	 * scNotification, directFR and directFRA, and the constant names are the readable handle for
	 * each.
	 */
	public static final String NOTIFY_ACCEPTED_FORWARD_NOTIFICATION = "/notify/notifyAFN";
	public static final String INTRODUCTION_FR_ACCEPTED_NOTIFICATION = "/notify/notifyIntroFRA";
	public static final String SEND_SUCCESSFULLY_CONNECTED_NOTIFICATION = "/notify/scNotification";
	public static final String SEND_DIRECT_FRIEND_REQUEST_NOTIFICATION = "/notify/directFR";
	/**
	 * Differs from SEND_DIRECT_FRIEND_REQUEST_NOTIFICATION only by the Number suffix, in both the
	 * constant name and the path segment.
	 */
	public static final String SEND_DIRECT_FRIEND_REQUEST_BY_NUMBER_NOTIFICATION = "/notify/directFRNumber";
	public static final String DIRECT_FRIEND_REQUEST_ACCEPTED_NOTIFICATION = "/notify/directFRA";

	// Post Related
	public static final String CREATE_NEW_POST = "/post/createNewPost";
	public static final String SHARE_POST = "/post/sharePost";
	/**
	 * getAllCurrents and getCurrentFeeds are separate paths under /post.
	 */
	public static final String GET_ALL_CURRENTS = "/post/getAllCurrents";
	public static final String LIKE_POST = "/post/likePost";
	public static final String GET_LIKED_BY_USERS = "/post/getLikedByUsers";
	public static final String GET_PASSED_BY_USERS = "/post/getPassedByUsers";
	public static final String GET_CURRENT_FEEDS = "/post/getCurrentFeeds";
}
