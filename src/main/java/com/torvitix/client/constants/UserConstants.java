/*
 * Holds the string keys for user, contact, path, location and post values, one constant per key.
 * Some constant names differ from their values, so code that reads a key has to match the value
 * shown here, not the name.
 */
package com.torvitix.client.constants;

public class UserConstants {

	public static final String NAME = "name";
	/**
	 * MOBILE_NUMBER, MOBILE_NUMBERS, NUMBERS and NUMBER are four separate keys, and the singular
	 * and plural forms are not interchangeable.
	 */
	public static final String MOBILE_NUMBER = "mobileNumber";
	public static final String MOBILE_NUMBERS = "mobileNumbers";
	/**
	 * Has the same value as GroupConstants.USER_ID, so either constant yields the identical key.
	 */
	public static final String USER_ID = "userId";
	public static final String CONTACT_ID = "contactId";

	public static final String NUMBERS = "numbers";
	
	public static final String NUMBER = "number";
	
	public static final String FIRST_NAME = "firstName";
	public static final String LAST_NAME = "lastName";
	public static final String ABOUT_ME = "aboutMe";
	/**
	 * The value is all lowercase, fblink, whereas GroupConstants.FB_LINK is fbLink, so the two are
	 * different keys.
	 */
	public static final String FB_LINK = "fblink";
	public static final String LINKEDIN_LINK = "linkedInLink";
	public static final String TWITTER_LINK = "twitterLink";
	public static final String INSTAGRAM_LINK = "instagramLink";
	public static final String GOOGLE_PLUS_LINK = "googlePlusLink";
	public static final String EMAIL_ADDRESS = "emailAddress";
	public static final String PROF_PIC_URL = "profPicUrl";
	public static final String PROFESSION = "profession";
	public static final String TERM = "term";
	public static final String NUM_OF_SUGGESTIONS = "numOfSuggestions";
	public static final String PHONE_NO_PERMISSION = "phoneNoPermission";
	public static final String FRIENDSHIP_METER_PERMISSION = "friendshipMeterPermission";
	/**
	 * The key is token, not deviceToken.
	 */
	public static final String DEVICE_TOKEN = "token";
	
	public static final String START_ID = "startId";
	public static final String END_ID = "endId";
	public static final String SENDER_ID = "senderId";
	public static final String RECEIVER_ID = "receiverId";
	public static final String RECEIVER = "receiver";
	
	public static final String TARGET_MOBILE_NUMBER = "targetMobileNumber";
	public static final String TARGET_ID = "targetId";
	public static final String SUBJECT_ID = "subjectId";
	public static final String INTERMEDIATE_ID = "intermediateId";
	public static final String SOURCE_ID = "sourceId";
	public static final String COUNT = "count";
	public static final String LATITUDE = "latitude";
	public static final String LONGITUDE = "longitude";
	/**
	 * The key is expectedPaths, which is shorter than the constant name.
	 */
	public static final String EXPECTED_NUMBER_OF_PATHS = "expectedPaths";
	/**
	 * The key is caption, with no post prefix.
	 */
	public static final String POST_CAPTION = "caption";
	public static final String IMAGE_URI = "imageUri";
	public static final String TEXT_BACKGROUND_COLOR = "textBackgroundColor";
	public static final String POST_ID = "postId";
	public static final String TIME = "time";
	public static final String DATE = "date";
	public static final String TIME_STAMP = "timeStamp";
	public static final String PAGE_NUMBER = "pageNumber";
	/**
	 * Has the same value as GroupConstants.TYPE.
	 */
	public static final String TYPE = "type";
}
