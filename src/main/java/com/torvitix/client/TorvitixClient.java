/*
 * Wraps a remote HTTP API for users, groups, posts, notifications and requests, with one method
 * per endpoint. Each method builds its URL from a base address read from application.properties in
 * the constructor and sends the request through one shared RestTemplate. Most write calls post a
 * LinkedMultiValueMap as a form body, and two post a model object instead. Reads issue GET
 * requests with the arguments in the query string and an Accept header asking for JSON. Every
 * method returns only the deserialized response body, which is null when the server sends none;
 * error statuses surface as exceptions from RestTemplate's default error handler instead.
 */
package com.torvitix.client;

import com.torvitix.client.model.AddAdminResponse;
import com.torvitix.client.model.AddContactResponse;
import com.torvitix.client.model.AddGroupResponse;
import com.torvitix.client.model.AutoCompleteResponse;
import com.torvitix.client.model.CheckRelationshipResponse;
import com.torvitix.client.model.CreatePostResponse;
import com.torvitix.client.model.DeleteRequestResponse;
import com.torvitix.client.model.GetAllPostsResponse;
import com.torvitix.client.model.GetAllRequestsResponse;
import com.torvitix.client.model.GetContactsResponse;
import com.torvitix.client.model.GetCurrentFeedsResponse;
import com.torvitix.client.model.GetGroupInfoResponse;
import com.torvitix.client.model.GetGroupMemberInfoResponse;
import com.torvitix.client.model.GetGroupsResponse;
import com.torvitix.client.model.GetLikedByUsersResponse;
import com.torvitix.client.model.GetPassedByUsersResponse;
import com.torvitix.client.model.GetUserGroupsResponse;
import com.torvitix.client.model.GroupRegisterResponse;
import com.torvitix.client.model.GroupResponse;
import com.torvitix.client.model.IntroNotifyResponse;
import com.torvitix.client.model.IntroductionPathsResponse;
import com.torvitix.client.model.IntroductionRequestResponse;
import com.torvitix.client.model.LikePostResponse;
import com.torvitix.client.model.SendRequestResponse;
import com.torvitix.client.model.SharePostResponse;
import com.torvitix.client.model.ShortestPathResponse;
import com.torvitix.client.model.SubscribeResponse;
import com.torvitix.client.model.UpdateFriendShipMeterWrapper;
import com.torvitix.client.model.UpdateFriendshipMeterResponse;
import com.torvitix.client.model.UpdateGroupInfoResponse;
import com.torvitix.client.model.UpdateLocationResponse;
import com.torvitix.client.model.UpdateMobileResponse;
import com.torvitix.client.model.UpdateUserProfileWrapper;
import com.torvitix.client.model.UserRegisterResponse;
import com.torvitix.client.model.UserResponse;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

public class TorvitixClient {

	/**
	 * Base address that every method hands to UriComponentsBuilder.fromHttpUrl before appending
	 * its own path. fromHttpUrl rejects a null or non-HTTP string with an
	 * IllegalArgumentException, so a bad value fails at each request rather than at construction.
	 */
	private String serverUrl;
	/**
	 * Built once with default settings and shared by all methods. RestTemplate keeps no
	 * per-request state after configuration, so one client can serve concurrent calls.
	 */
	private RestTemplate restTemplate;

	/**
	 * Creates the RestTemplate before touching the properties file, so the field is set even when
	 * loading fails and only serverUrl can be left unusable.
	 */
	public TorvitixClient() {
		restTemplate=new RestTemplate();
		Properties props = new Properties();
		// The file is looked up at the root of the classpath. A missing file or a read failure is
		// only printed and the constructor still returns. serverUrl then holds whatever the
		// Properties object contains, which may be null.
		try (InputStream in = getClass().getResourceAsStream("/application.properties")) {
			if (in == null) {
				throw new FileNotFoundException("/application.properties");
			}
			props.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// getProperty returns null when the key is absent, which includes the case where loading
		// failed above. Nothing checks the value here, so a missing setting shows up only at the
		// first request.
		serverUrl = props.getProperty("API.SERVER_URL");


	}

	/**
	 * The map holds only String values, so RestTemplate's form converter writes it as
	 * application/x-www-form-urlencoded. LinkedMultiValueMap keeps the fields in the order they
	 * were added.
	 */
	public UserRegisterResponse registerUser(UserResponse userResponse) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("firstName", userResponse.getFirstName());
		map.add("lastName", userResponse.getLastName());
		map.add("mobileNumber", userResponse.getMobileNumber());
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/register");
		ResponseEntity<UserRegisterResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,UserRegisterResponse.class);
		return response.getBody();
	}

	/**
	 * Posts the wrapper object itself rather than a form map, so the body is written by whichever
	 * registered converter accepts that type. The reply is read into the same response type that
	 * registerUser uses.
	 */
	public UserRegisterResponse updateUserProfile(UpdateUserProfileWrapper userProfileWrapper) {
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/updateUserProfile");
		ResponseEntity<UserRegisterResponse> response = restTemplate.postForEntity(builder.toUriString(),
				userProfileWrapper,UserRegisterResponse.class);
		return response.getBody();
	}

	/**
	 * The map is typed to Object so that the whole list can be added as one value. Spring's form
	 * converter switches to multipart/form-data when any value is not a String, so this call is
	 * sent as multipart, while addContact below is URL-encoded.
	 */
	public AddContactResponse addContacts(String userId, List<String> phoneBookNumbers) {
		MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
		map.add("userId", userId);
		map.add("mobileNumbers", phoneBookNumbers);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/addContacts");
		ResponseEntity<AddContactResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,AddContactResponse.class);
		return response.getBody();
	}

	/**
	 * Sends a single target id as a URL-encoded form, with userId first and then targetId, and
	 * reads the reply into the same type as addContacts.
	 */
	public AddContactResponse addContact(String userId, String targetId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId", userId);
		map.add("targetId", targetId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/addContact");
		ResponseEntity<AddContactResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,AddContactResponse.class);
		return response.getBody();
	}

	/**
	 * GET pattern shared by the read methods. build() assembles the raw values and encode() then
	 * escapes only the characters illegal in each component; for example, a userId of "a b" goes
	 * out as userId=a%20b.
	 */
	public GetContactsResponse getContacts(String userId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/getContacts").queryParam("userId",userId);
		// The entity carries only the Accept header. A GET has no body, so no content type is set.
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		// Passing a java.net.URI makes RestTemplate use the address as it is, with no second
		// template expansion or encoding of the already escaped query.
		HttpEntity<GetContactsResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetContactsResponse.class);
		return response.getBody();
	}

	/**
	 * Sent as a POST, but every argument, including the two lists and maxMembers as text, goes
	 * into the query string. The request body is empty apart from the Accept header.
	 */
	public GroupRegisterResponse addGroup(String groupName, String adminId,
			String groupPhotoUri, String description, String websiteUrl,
			String fbLink, String twitterLink, String LinkedInLink,
			List<String> otherAdmins,List<String> searchableNames,String maxMembers) {
		
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/addGroup").queryParam("groupName",groupName)
				.queryParam("adminId", adminId).queryParam("groupPhotoUri", groupPhotoUri)
				.queryParam("description", description).queryParam("websiteUrl", websiteUrl)
				.queryParam("fbLink", fbLink).queryParam("twitterLink", twitterLink)
				.queryParam("LinkedInLink", LinkedInLink).queryParam("otherAdmins", otherAdmins)
				.queryParam("searchableNames", searchableNames)
				.queryParam("maxMembers", maxMembers);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		// Because encoding runs after build(), '&' and '=' inside a value are escaped: a
		// description of "a&b=c" arrives as one value, a%26b%3Dc. A '+' is legal in a query and is
		// left as it is.
		HttpEntity<GroupRegisterResponse> response = restTemplate.exchange(builder.build().encode().toUri(), HttpMethod.POST,entity, GroupRegisterResponse.class);
		return response.getBody();
	}

	/**
	 * Form fields groupName and userId are posted to /group/subscribe, and the reply is read as a
	 * SubscribeResponse.
	 */
	public SubscribeResponse subscribedToGroup(String groupName, String userId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("groupName", groupName);
		map.add("userId",userId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/subscribe");
		ResponseEntity<SubscribeResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,SubscribeResponse.class);
		return response.getBody();
	}

	/**
	 * Sends groupName before userId, the reverse of adminLeaveGroup. The reply is read into
	 * GetUserGroupsResponse, the same type that getUserGroups returns.
	 */
	public GetUserGroupsResponse leaveGroup(String groupName, String userId){
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("groupName", groupName);
		map.add("userId",userId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/leaveGroup");
		ResponseEntity<GetUserGroupsResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,GetUserGroupsResponse.class);
		return response.getBody();
	}
	
	/**
	 * The map is used for the query string, not as a body. queryParams adds each entry, so the URL
	 * matches two separate queryParam calls: groupSet first, then userId.
	 */
	public GetGroupsResponse getGroups(String groupSet, String userId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("groupSet",groupSet);
		map.add("userId",userId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/getGroup").queryParams(map);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetGroupsResponse> response = restTemplate.exchange(builder.build().encode().toUri(), HttpMethod.GET,
				entity, GetGroupsResponse.class);
		return response.getBody();
	}

	/**
	 * A GET with a single userId parameter. The result uses UserResponse, the type that
	 * registerUser takes as its input.
	 */
	public UserResponse getUserDetails(String userId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/getUserDetails").queryParam("userId", userId);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<UserResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				UserResponse.class);
		return response.getBody();
	}

	public AutoCompleteResponse getSuggestions(String userId, String term,
			int numOfSuggestions) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		// The term is expanded as a URI variable, so it is encoded strictly: a '+' goes out as
		// %2B and a term such as "c++" arrives unaltered. The int count is written as plain
		// decimal, for example "numOfSuggestions=5".
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/suggest").queryParam("userId",userId).queryParam("term", "{term}")
				.queryParam("numOfSuggestions", numOfSuggestions);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		// encode() has to be called on the builder before buildAndExpand so that the expanded term
		// is encoded strictly. userId sits in the literal template, so only its illegal characters
		// are escaped and a '+' in it stays raw, unlike a '+' in term.
		HttpEntity<AutoCompleteResponse> response = restTemplate.exchange(
				builder.encode().buildAndExpand(term).toUri(), HttpMethod.GET, entity,
				AutoCompleteResponse.class);
		return response.getBody();
	}

	/**
	 * Looks a group up by name alone, passed as the single query parameter groupName.
	 */
	public GroupResponse getGroupDetails(String groupName) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/getGroupDetails").queryParam("groupName", groupName);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GroupResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GroupResponse.class);
		return response.getBody();
	}

	/**
	 * Builds the query from a map in the same way as getGroups, with userId and then contactId,
	 * both escaped after build().
	 */
	public CheckRelationshipResponse checkFriendOfRelationship(String userId,String contactId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		map.add("contactId", contactId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/checkFriendOfRelationship").queryParams(map);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<CheckRelationshipResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				CheckRelationshipResponse.class);
		return response.getBody();
	}

	/**
	 * postForEntity returns a ResponseEntity; holding it as its HttpEntity supertype is enough
	 * here because only the body is read.
	 */
	public UpdateMobileResponse updateDeviceToken(String userId, String token) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		map.add("token", token);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/updateToken");
		HttpEntity<UpdateMobileResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,UpdateMobileResponse.class);
		return response.getBody();
	}

	/**
	 * Posts three ids to /notify/introduce in the order senderId, receiverId, targetId.
	 */
	public IntroductionRequestResponse sendIntroductionRequest(String senderId,
			String receiverId, String targetId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("senderId",senderId);
		map.add("receiverId", receiverId);
		map.add("targetId",targetId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/notify/introduce");
		HttpEntity<IntroductionRequestResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,IntroductionRequestResponse.class);
		return response.getBody();
	}

	/**
	 * The parameter order is senderId, subjectId, receiverId. sendSuccesfullyConnectedNotification
	 * takes the same three names in a different order, so positional callers must match each
	 * signature.
	 */
	public IntroNotifyResponse sendForwardNotification(String senderId,
			String subjectId, String receiverId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("senderId",senderId);
		map.add("subjectId",subjectId);
		map.add("receiverId",receiverId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/notify/forward");
		HttpEntity<IntroNotifyResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,IntroNotifyResponse.class);
		return response.getBody();
	}

	/**
	 * Sends exactly the same three fields as sendIntroductionFriendRequestAcceptedNotification.
	 * Only the path (/notify/notifyAFN) decides which server action runs.
	 */
	public IntroNotifyResponse notifyAcceptedForwardNotification(
			String subjectId, String intermediateId, String targetId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("subjectId",subjectId);
		map.add("intermediateId",intermediateId);
		map.add("targetId",targetId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/notify/notifyAFN");
		HttpEntity<IntroNotifyResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,IntroNotifyResponse.class);
		return response.getBody();
	}

	/**
	 * Has the same body as notifyAcceptedForwardNotification; only the path /notify/notifyIntroFRA
	 * differs.
	 */
	public IntroNotifyResponse sendIntroductionFriendRequestAcceptedNotification(
			String subjectId, String intermediateId, String targetId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("subjectId",subjectId);
		map.add("intermediateId",intermediateId);
		map.add("targetId",targetId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/notify/notifyIntroFRA");
		HttpEntity<IntroNotifyResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,IntroNotifyResponse.class);
		return response.getBody();
	}

	/**
	 * The parameter order is senderId, receiverId, subjectId, and the fields go into the form in
	 * that same order.
	 */
	public IntroNotifyResponse sendSuccesfullyConnectedNotification(
			String senderId, String receiverId, String subjectId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("senderId",senderId);
		map.add("receiverId",receiverId);
		map.add("subjectId",subjectId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/notify/scNotification");
		HttpEntity<IntroNotifyResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,IntroNotifyResponse.class);
		return response.getBody();
	}

	/**
	 * Identifies the target by a mobile number, in the field targetMobileNumber, instead of by the
	 * id that sendDirectFriendRequestNotification uses.
	 */
	public IntroNotifyResponse sendDirectFriendRequestByNumberNotification(
			String senderId, String targetMobileNumber) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("senderId",senderId);
		map.add("targetMobileNumber",targetMobileNumber);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/notify/directFRNumber");
		HttpEntity<IntroNotifyResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,IntroNotifyResponse.class);
		return response.getBody();
	}

	/**
	 * Sends a two-field form, senderId and targetId, to /notify/directFR.
	 */
	public IntroNotifyResponse sendDirectFriendRequestNotification(
			String senderId, String targetId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("senderId",senderId);
		map.add("targetId",targetId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/notify/directFR");
		HttpEntity<IntroNotifyResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,IntroNotifyResponse.class);
		return response.getBody();
	}

	/**
	 * Sends senderId and receiverId to /notify/directFRA. The form has the same shape as the
	 * direct request call above but uses receiverId as the second field name.
	 */
	public IntroNotifyResponse sendDirectFriendRequestAcceptedNotification(
			String senderId, String receiverId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("senderId",senderId);
		map.add("receiverId",receiverId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/notify/directFRA");
		HttpEntity<IntroNotifyResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,IntroNotifyResponse.class);
		return response.getBody();
	}

	/**
	 * Sends both ids as query parameters, sourceId then targetId, to /user/getSP.
	 */
	public ShortestPathResponse getShortestPath(String sourceId, String targetId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/getSP").queryParam("sourceId", sourceId).queryParam("targetId", targetId);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<ShortestPathResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				ShortestPathResponse.class);
		return response.getBody();
	}

	/**
	 * expectedPaths is rendered through toString, so a value of 3 becomes expectedPaths=3 after
	 * sourceId and targetId.
	 */
	public IntroductionPathsResponse getIntroductionPaths(String sourceId,
			String targetId, Integer expectedPaths) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/getIntroPath").queryParam("sourceId", sourceId).queryParam("targetId", targetId)
				.queryParam("expectedPaths", expectedPaths);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<IntroductionPathsResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				IntroductionPathsResponse.class);
		return response.getBody();
	}

	/**
	 * All seven values, including time, date and timeStamp, are posted as the caller's strings.
	 * Nothing here formats or checks them.
	 */
	public CreatePostResponse createNewPost(String userId, String caption,
			String imageUri, String textBackgroundColor, String time,
			String date, String timeStamp) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		map.add("caption",caption);
		map.add("imageUri",imageUri);
		map.add("textBackgroundColor",textBackgroundColor);
		map.add("time",time);
		map.add("date",date);
		map.add("timeStamp",timeStamp);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/post/createNewPost");
		ResponseEntity<CreatePostResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,CreatePostResponse.class);
		return response.getBody();
	}

	/**
	 * Posts a wrapper object rather than a form, because the per-contact counts are a map. The
	 * converter that accepts the wrapper writes the body.
	 */
	public UpdateFriendshipMeterResponse updateFriendshipMeter(String userId, HashMap<String, String> count) {
		UpdateFriendShipMeterWrapper wrapper = new UpdateFriendShipMeterWrapper();
		wrapper.setUserId(userId);
		wrapper.setCount(count);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/updateFriendshipMeter");
		ResponseEntity<UpdateFriendshipMeterResponse> response = restTemplate.postForEntity(builder.toUriString(),
				wrapper,UpdateFriendshipMeterResponse.class);
		return response.getBody();
	}

	/**
	 * Latitude and longitude travel as strings exactly as given, with no parsing or range check on
	 * this side.
	 */
	public UpdateLocationResponse updateLocation(String userId, String latitude,
			String longitude) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		map.add("latitude",latitude);
		map.add("longitude",longitude);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/updateLocation");
		ResponseEntity<UpdateLocationResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,UpdateLocationResponse.class);
		return response.getBody();
	}

	/**
	 * postId is added before userId, and LinkedMultiValueMap keeps that order in the encoded body,
	 * followed by timeStamp.
	 */
	public SharePostResponse sharePost(String userId, String postId, String timeStamp) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		
		map.add("postId",postId);
		map.add("userId",userId);
		map.add("timeStamp", timeStamp);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/post/sharePost");
		ResponseEntity<SharePostResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,SharePostResponse.class);
		return response.getBody();
	}

	/**
	 * A GET with userId and groupName as query parameters, both escaped after build().
	 */
	public GetGroupMemberInfoResponse getGroupMembersInfo(String userId,
			String groupName) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/getGroupMembersInfo").queryParam("userId", userId)
				.queryParam("groupName", groupName);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetGroupMemberInfoResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetGroupMemberInfoResponse.class);
		return response.getBody();
		
	}

	/**
	 * Returns the same response type that leaveGroup and adminLeaveGroup use for their replies.
	 */
	public GetUserGroupsResponse getUserGroups(String userId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/getUserGroups").queryParam("userId",userId);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetUserGroupsResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetUserGroupsResponse.class);
		return response.getBody();
	}

	/**
	 * The third query parameter, type, is sent as given. getUserPositionInGroup reads its reply
	 * into the same GetGroupInfoResponse type.
	 */
	public GetGroupInfoResponse getGroupInfo(String userId, String groupName, String type) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		map.add("groupName",groupName);
		map.add("type",type);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/getGroupInfo").queryParams(map);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetGroupInfoResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetGroupInfoResponse.class);
		return response.getBody();
	}

	/**
	 * Has the same two-field body as removeAdmin and adminLeaveGroup; only the path selects the
	 * action.
	 */
	public AddAdminResponse addAdmin(String userId, String groupName) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		map.add("groupName",groupName);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/addAdmin");
		ResponseEntity<AddAdminResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,AddAdminResponse.class);
		return response.getBody();
	}

	/**
	 * Identical to addAdmin except for the path /group/removeAdmin, and it also reads an
	 * AddAdminResponse.
	 */
	public AddAdminResponse removeAdmin(String userId, String groupName) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		map.add("groupName",groupName);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/removeAdmin");
		ResponseEntity<AddAdminResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,AddAdminResponse.class);
		return response.getBody();
	}

	/**
	 * Unlike getSuggestions, the term is put straight into queryParam and escaped after build(). A
	 * term such as "c++" therefore keeps its '+' characters, which a server that form-decodes the
	 * query reads as spaces.
	 */
	public AutoCompleteResponse getGroupSuggestions(String term,	int numOfSuggestions) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/suggest").queryParam("term", term)
				.queryParam("numOfSuggestions", numOfSuggestions);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<AutoCompleteResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				AutoCompleteResponse.class);
		return response.getBody();
	}

	/**
	 * Sends userId and groupName to /group/getUserPositionInGroup and reads the reply as a
	 * GetGroupInfoResponse.
	 */
	public GetGroupInfoResponse getUserPositionInGroup(String userId, String groupName) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/getUserPositionInGroup").queryParam("userId", userId)
				.queryParam("groupName", groupName);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetGroupInfoResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetGroupInfoResponse.class);
		return response.getBody();
	}

	/**
	 * groupName and newgroupName are sent as two separate fields, alongside description,
	 * externalUrl and groupPhotoUrl. All six are posted as a URL-encoded form.
	 */
	public UpdateGroupInfoResponse updateGroupInfo(String userId,
			String groupName, String newgroupName, String description,
			String externalUrl, String groupPhotoUrl) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		map.add("groupName",groupName);
		map.add("newgroupName",newgroupName);
		map.add("description",description);
		map.add("externalUrl",externalUrl);
		map.add("groupPhotoUrl",groupPhotoUrl);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/updateGroupInfo");
		ResponseEntity<UpdateGroupInfoResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,UpdateGroupInfoResponse.class);
		return response.getBody();
	}

	/**
	 * The body is the same as addAdmin's (userId, then groupName), but the reply is read as
	 * GetUserGroupsResponse, like leaveGroup.
	 */
	public GetUserGroupsResponse adminLeaveGroup(String userId, String groupName) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		map.add("groupName",groupName);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/group/adminLeaveGroup");
		ResponseEntity<GetUserGroupsResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,GetUserGroupsResponse.class);
		return response.getBody();
	}

	/**
	 * Posts senderId and groupName to /notify/addGroupNotification and reads an AddGroupResponse.
	 */
	public AddGroupResponse sendAddGroupNotification(String senderId, String groupName) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("senderId",senderId);
		map.add("groupName",groupName);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/notify/addGroupNotification");
		HttpEntity<AddGroupResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,AddGroupResponse.class);
		return response.getBody();
	}

	/**
	 * A GET keyed only by userId; the reply is read as a GetAllPostsResponse.
	 */
	public GetAllPostsResponse getAllCurrents(String userId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/post/getAllCurrents").queryParam("userId", userId);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetAllPostsResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetAllPostsResponse.class);
		return response.getBody();
	}

	/**
	 * Adds postId before userId, in the same order as sharePost.
	 */
	public LikePostResponse likePost(String userId, String postId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("postId",postId);
		map.add("userId",userId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/post/likePost");
		ResponseEntity<LikePostResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,LikePostResponse.class);
		return response.getBody();
	}

	/**
	 * Takes only a post id and reads a GetLikedByUsersResponse from /post/getLikedByUsers.
	 */
	public GetLikedByUsersResponse getLikedByUsers(String postId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/post/getLikedByUsers").queryParam("postId", postId);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetLikedByUsersResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetLikedByUsersResponse.class);
		return response.getBody();
	}

	/**
	 * Has the same shape as getLikedByUsers; only the path and the response type differ.
	 */
	public GetPassedByUsersResponse getPassedByUsers(String postId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/post/getPassedByUsers").queryParam("postId", postId);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetPassedByUsersResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetPassedByUsersResponse.class);
		return response.getBody();
	}

	/**
	 * Sends userId as its only field. The reply uses the same UpdateLocationResponse type as
	 * updateLocation.
	 */
	public UpdateLocationResponse hideLocation(String userId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("userId",userId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/hideLocation");
		ResponseEntity<UpdateLocationResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,UpdateLocationResponse.class);
		return response.getBody();
	}

	/**
	 * pageNumber is a String and goes out as given, so "2" becomes pageNumber=2. There is no
	 * numeric check here.
	 */
	public GetCurrentFeedsResponse getCurrentFeeds(String userId, String pageNumber) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/post/getCurrentFeeds").queryParam("userId", userId).queryParam("pageNumber", pageNumber);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetCurrentFeedsResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetCurrentFeedsResponse.class);
		return response.getBody();
	}

	/**
	 * A GET with a single userId parameter to /user/getAllRequests.
	 */
	public GetAllRequestsResponse getAllRequests(String userId) {
		HttpHeaders headers = new HttpHeaders();
		headers.set("Accept", MediaType.APPLICATION_JSON_VALUE);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/getAllRequests").queryParam("userId",userId);
		HttpEntity<?> entity = new HttpEntity<Object>(headers);
		HttpEntity<GetAllRequestsResponse> response = restTemplate.exchange(
				builder.build().encode().toUri(), HttpMethod.GET, entity,
				GetAllRequestsResponse.class);
		return response.getBody();
	}

	/**
	 * The form fields are type, senderId, receiver and targetId. The third field is named
	 * receiver, not receiverId as in the notification calls.
	 */
	public SendRequestResponse sendRequest(String type, String senderId,String receiver, String targetId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("type",type);
		map.add("senderId",senderId);
		map.add("receiver",receiver);
		map.add("targetId",targetId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/sendRequest");
		ResponseEntity<SendRequestResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,SendRequestResponse.class);
		return response.getBody();
	}

	/**
	 * Mirrors sendRequest but names the two ends startId and endId. The type field goes first, as
	 * in sendRequest.
	 */
	public DeleteRequestResponse deleteRequest(String type, String startId,String endId, String targetId) {
		MultiValueMap<String, String> map = new LinkedMultiValueMap<String, String>();
		map.add("type",type);
		map.add("startId",startId);
		map.add("endId",endId);
		map.add("targetId",targetId);
		UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(
				serverUrl).path("/user/deleteRequest");
		ResponseEntity<DeleteRequestResponse> response = restTemplate.postForEntity(builder.toUriString(),
				map,DeleteRequestResponse.class);
		return response.getBody();
	}
}
