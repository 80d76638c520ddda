/*
 * Holds the string keys for group fields such as name, admins, photo and social links, so callers
 * share one spelling of each key. Several values match the field names of GroupResponse, for
 * example groupName, groupPhotoUri, otherAdmins and maxMembers.
 */
package com.torvitix.client.constants;

public class GroupConstants {
	
	public static final String GROUP_NAME = "groupName";
	public static final String NEW_GROUP_NAME = "newgroupName";
	public static final String ADMIN_ID = "adminId";
	public static final String USER_ID = "userId";
	public static final String GROUP_SET = "groupSet";
	public static final String GROUP_PHOTO_URI = "groupPhotoUri";
	public static final String DESCRIPTION = "description";
	public static final String WEBSITE_URL = "websiteUrl";
	public static final String FB_LINK = "fbLink";
	public static final String TWITTER_LINK = "twitterLink";
	/**
	 * The value starts with an uppercase L, unlike the lowercase-first keys around it.
	 */
	public static final String LINKED_IN_LINK = "LinkedInLink";
	public static final String OTHER_ADMINS = "otherAdmins";
	public static final String SEARCHABLE_NAMES = "searchableNames";
	public static final String MAX_MEMBERS = "maxMembers";
	public static final String TYPE = "type";
	public static final String EXTERNAL_URL = "externalUrl";
	public static final String GROUP_PHOTO_URL = "groupPhotoUrl";
	
}
