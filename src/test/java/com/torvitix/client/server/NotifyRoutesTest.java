/*
 * Checks the push notification routes by giving users device tokens of the form "token-" plus
 * their id. Standard output is captured by Spring Boot's OutputCaptureExtension, where each push
 * is expected as a line "push to token-<id>: <message>". One test covers the introduction chain,
 * one covers direct friend requests and their failure cases, and one covers the group
 * notification. Each check compares the receiver, message text and sent flag in the response with
 * what reached the output.
 */
package com.torvitix.client.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvitix.client.model.AddGroupResponse;
import com.torvitix.client.model.IntroNotifyResponse;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class NotifyRoutesTest extends RoutesTest {

	/**
	 * Users made only with register have no token and serve as the cases where nothing can be
	 * sent.
	 */
	private String withToken(String firstName) {
		String id = register(firstName, "N");
		client.updateDeviceToken(id, "token-" + id);
		return id;
	}

	/**
	 * The output check uses contains over everything captured. It stays specific because user ids
	 * are unique, so the token and message pair cannot come from another test.
	 */
	private void assertPushed(IntroNotifyResponse response, String receiverId, String message, CapturedOutput output) {
		assertEquals(receiverId, response.getReceiverId());
		assertEquals(message, response.getMessage());
		assertTrue(response.getIsSent());
		assertTrue(output.getOut().contains("push to token-" + receiverId + ": " + message));
	}

	@Test
	void pushesEachIntroductionMessageToItsReceiver(CapturedOutput output) {
		String sam = withToken("Sam");
		String ivy = withToken("Ivy");
		String tia = withToken("Tia");
		// Each route takes its users in a different order, and the receiver is a different
		// argument each time. For example, sendIntroductionRequest(sam, ivy, tia) goes to Ivy and
		// names Sam as asker and Tia as target, while sendForwardNotification(ivy, sam, tia) goes
		// to Tia.
		assertPushed(client.sendIntroductionRequest(sam, ivy, tia), ivy, "Sam asks you to introduce them to Tia", output);
		assertPushed(client.sendForwardNotification(ivy, sam, tia), tia, "Ivy introduces you to Sam", output);
		assertPushed(client.notifyAcceptedForwardNotification(sam, ivy, tia), sam, "Tia accepted Ivy's introduction", output);
		assertPushed(client.sendIntroductionFriendRequestAcceptedNotification(sam, ivy, tia), ivy,
				"Sam and Tia are now connected", output);
		assertPushed(client.sendSuccesfullyConnectedNotification(ivy, tia, sam), tia, "Ivy connected you with Sam", output);
	}

	@Test
	void pushesDirectFriendRequestsButNotToAnUnknownNumberOrAUserWithoutToken(CapturedOutput output) {
		String sam = withToken("Sam");
		String rae = withToken("Rae");
		String noToken = register("Nat", "N");
		String raeMobile = client.getUserDetails(rae).getMobileNumber();
		assertPushed(client.sendDirectFriendRequestByNumberNotification(sam, raeMobile), rae, "Sam sent you a friend request", output);
		assertPushed(client.sendDirectFriendRequestNotification(rae, sam), sam, "Rae sent you a friend request", output);
		assertPushed(client.sendDirectFriendRequestAcceptedNotification(sam, rae), rae, "Sam accepted your friend request", output);
		// An unregistered number yields isSent false and a null receiver. A registered user
		// without a token yields the receiver's id but isSent false.
		IntroNotifyResponse unknown = client.sendDirectFriendRequestByNumberNotification(sam, "000-unknown");
		assertFalse(unknown.getIsSent());
		assertNull(unknown.getReceiverId());
		IntroNotifyResponse tokenless = client.sendDirectFriendRequestNotification(sam, noToken);
		assertEquals(noToken, tokenless.getReceiverId());
		assertFalse(tokenless.getIsSent());
	}

	@Test
	void theAddGroupNotificationReachesTheOtherMembersWithTokens(CapturedOutput output) {
		String sender = withToken("Sam");
		String member = withToken("Max");
		String noToken = register("Nat", "N");
		String name = unique("Notified ");
		// The member is added as a second admin and the tokenless user subscribes. The
		// notification lists only the member, leaving out both the sender and the member without a
		// token.
		client.addGroup(name, sender, null, null, null, null, null, null, List.of(member), List.of(), "");
		client.subscribedToGroup(name, noToken);
		AddGroupResponse response = client.sendAddGroupNotification(sender, name);
		assertEquals(List.of(member), response.getNotifiedUserIds());
		assertTrue(output.getOut().contains("push to token-" + member + ": " + response.getMessage()));
		assertFalse(output.getOut().contains("push to token-" + sender + ": " + response.getMessage()));
	}
}
