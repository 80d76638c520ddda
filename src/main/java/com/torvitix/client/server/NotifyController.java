package com.torvitix.client.server;

import com.torvitix.client.constants.GroupConstants;
import com.torvitix.client.constants.ServerEndpoints;
import com.torvitix.client.constants.UserConstants;
import com.torvitix.client.model.AddGroupResponse;
import com.torvitix.client.model.GroupResponse;
import com.torvitix.client.model.IntroNotifyResponse;
import com.torvitix.client.model.IntroductionRequestResponse;
import com.torvitix.client.model.UserResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The /notify routes. Each composes a message from the users' first names and pushes it to each
 * receiver's device token. No push service is named in the code: a push is written to the log as
 * "push to <token>: <message>".
 */
@RestController
public class NotifyController {

	private static final Logger LOG = LoggerFactory.getLogger(NotifyController.class);

	private final DataStore store;

	public NotifyController(DataStore store) {
		this.store = store;
	}

	/**
	 * The sender asks the receiver to introduce them to the target.
	 */
	@PostMapping(ServerEndpoints.SEND_INTRODUCTION)
	public IntroductionRequestResponse introduce(@RequestParam(UserConstants.SENDER_ID) String senderId,
			@RequestParam(UserConstants.RECEIVER_ID) String receiverId,
			@RequestParam(UserConstants.TARGET_ID) String targetId) {
		synchronized (store) {
			return notify(new IntroductionRequestResponse(), store.user(receiverId),
					name(senderId) + " asks you to introduce them to " + name(targetId));
		}
	}

	/**
	 * The sender introduces the subject to the receiver.
	 */
	@PostMapping(ServerEndpoints.SEND_FORWARD_NOTIFICATION)
	public IntroNotifyResponse forward(@RequestParam(UserConstants.SENDER_ID) String senderId,
			@RequestParam(UserConstants.SUBJECT_ID) String subjectId,
			@RequestParam(UserConstants.RECEIVER_ID) String receiverId) {
		synchronized (store) {
			return notify(new IntroNotifyResponse(), store.user(receiverId),
					name(senderId) + " introduces you to " + name(subjectId));
		}
	}

	/**
	 * Tells the subject that the target accepted the intermediate's introduction.
	 */
	@PostMapping(ServerEndpoints.NOTIFY_ACCEPTED_FORWARD_NOTIFICATION)
	public IntroNotifyResponse notifyAcceptedForward(@RequestParam(UserConstants.SUBJECT_ID) String subjectId,
			@RequestParam(UserConstants.INTERMEDIATE_ID) String intermediateId,
			@RequestParam(UserConstants.TARGET_ID) String targetId) {
		synchronized (store) {
			return notify(new IntroNotifyResponse(), store.user(subjectId),
					name(targetId) + " accepted " + name(intermediateId) + "'s introduction");
		}
	}

	/**
	 * Tells the intermediate that the subject and the target are now connected.
	 */
	@PostMapping(ServerEndpoints.INTRODUCTION_FR_ACCEPTED_NOTIFICATION)
	public IntroNotifyResponse introductionAccepted(@RequestParam(UserConstants.SUBJECT_ID) String subjectId,
			@RequestParam(UserConstants.INTERMEDIATE_ID) String intermediateId,
			@RequestParam(UserConstants.TARGET_ID) String targetId) {
		synchronized (store) {
			return notify(new IntroNotifyResponse(), store.user(intermediateId),
					name(subjectId) + " and " + name(targetId) + " are now connected");
		}
	}

	/**
	 * Tells the receiver that the sender connected them with the subject.
	 */
	@PostMapping(ServerEndpoints.SEND_SUCCESSFULLY_CONNECTED_NOTIFICATION)
	public IntroNotifyResponse successfullyConnected(@RequestParam(UserConstants.SENDER_ID) String senderId,
			@RequestParam(UserConstants.RECEIVER_ID) String receiverId,
			@RequestParam(UserConstants.SUBJECT_ID) String subjectId) {
		synchronized (store) {
			return notify(new IntroNotifyResponse(), store.user(receiverId),
					name(senderId) + " connected you with " + name(subjectId));
		}
	}

	/**
	 * A friend request to the user who holds the number; with no such user nothing is sent.
	 */
	@PostMapping(ServerEndpoints.SEND_DIRECT_FRIEND_REQUEST_BY_NUMBER_NOTIFICATION)
	public IntroNotifyResponse directFriendRequestByNumber(@RequestParam(UserConstants.SENDER_ID) String senderId,
			@RequestParam(UserConstants.TARGET_MOBILE_NUMBER) String targetMobileNumber) {
		synchronized (store) {
			return notify(new IntroNotifyResponse(), store.userByMobile(targetMobileNumber),
					name(senderId) + " sent you a friend request");
		}
	}

	@PostMapping(ServerEndpoints.SEND_DIRECT_FRIEND_REQUEST_NOTIFICATION)
	public IntroNotifyResponse directFriendRequest(@RequestParam(UserConstants.SENDER_ID) String senderId,
			@RequestParam(UserConstants.TARGET_ID) String targetId) {
		synchronized (store) {
			return notify(new IntroNotifyResponse(), store.user(targetId),
					name(senderId) + " sent you a friend request");
		}
	}

	@PostMapping(ServerEndpoints.DIRECT_FRIEND_REQUEST_ACCEPTED_NOTIFICATION)
	public IntroNotifyResponse directFriendRequestAccepted(@RequestParam(UserConstants.SENDER_ID) String senderId,
			@RequestParam(UserConstants.RECEIVER_ID) String receiverId) {
		synchronized (store) {
			return notify(new IntroNotifyResponse(), store.user(receiverId),
					name(senderId) + " accepted your friend request");
		}
	}

	/**
	 * Tells every member of the group but the sender; notifiedUserIds are those with a token.
	 */
	@PostMapping(ServerEndpoints.SEND_ADD_GROUP_NOTIFICATION)
	public AddGroupResponse addGroupNotification(@RequestParam(UserConstants.SENDER_ID) String senderId,
			@RequestParam(GroupConstants.GROUP_NAME) String groupName) {
		synchronized (store) {
			GroupResponse group = store.group(groupName);
			AddGroupResponse response = new AddGroupResponse();
			response.setGroupName(groupName);
			response.setMessage(name(senderId) + " added you to the group " + groupName);
			for (String memberId : store.members.get(group.getGroupNodeId())) {
				if (!memberId.equals(senderId) && push(memberId, response.getMessage())) {
					response.getNotifiedUserIds().add(memberId);
				}
			}
			return response;
		}
	}

	private String name(String userId) {
		return store.user(userId).getFirstName();
	}

	/**
	 * Fills the reply for the receiver (none: nothing is sent) and pushes the message to it.
	 */
	private <T extends IntroNotifyResponse> T notify(T response, UserResponse receiver, String message) {
		response.setMessage(message);
		if (receiver != null) {
			response.setReceiverId(receiver.getUserId());
			response.setIsSent(push(receiver.getUserId(), message));
		}
		return response;
	}

	/**
	 * Pushes the message to the user's device token; false when the user has none.
	 */
	private boolean push(String userId, String message) {
		String token = store.tokens.get(userId);
		if (token != null) {
			LOG.info("push to {}: {}", token, message);
		}
		return token != null;
	}
}
