/*
 * Tests the post routes: creating, listing own posts, sharing, liking and the paged feed. The post
 * helper fills fixed image, colour and schedule values and sets the timestamp to "t-" plus the
 * caption, so each post can be traced. The feed helper renders each feed entry as its caption
 * plus, for a shared post, "<" and the sharer's id, so a test can tell a share from a post in one
 * string list.
 */
package com.torvitix.client.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvitix.client.model.CurrentResponse;
import com.torvitix.client.model.LikePostResponse;
import com.torvitix.client.model.ReactedUserResponse;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.web.client.HttpClientErrorException;

class PostRoutesTest extends RoutesTest {

	/**
	 * Returns the new post's id. A caption of "first" gets the timestamp "t-first".
	 */
	private String post(String userId, String caption) {
		return client.createNewPost(userId, caption, "img", "#fff", "10:00", "2026-12-01", "t-" + caption).getPostId();
	}

	/**
	 * A share of the post "strangers" by user X renders as "strangers<X".
	 */
	private List<String> feed(String userId, String pageNumber) {
		return client.getCurrentFeeds(userId, pageNumber).getCurrentResponses().stream()
				.map(current -> current.getCaption() + (current.getSharedUserId() == null ? "" : "<" + current.getSharedUserId()))
				.toList();
	}

	@Test
	void listsTheUsersOwnPostsNewestFirstAsGiven() {
		String me = register("Pia", "C");
		post(me, "first");
		post(me, "second");
		// Own posts come back newest first. The timestamp is returned exactly as sent, and the
		// author's first name is attached.
		List<CurrentResponse> currents = client.getAllCurrents(me).getCurrents();
		assertEquals(List.of("second", "first"), currents.stream().map(CurrentResponse::getCaption).toList());
		assertEquals("t-first", currents.get(1).getTimeStamp());
		assertEquals("Pia", currents.get(1).getFirstName());
	}

	@Test
	void recordsEachUserPassingAPostOnOnce() {
		String author = register("Ann", "S");
		String a = register("Abe", "S");
		String b = register("Bea", "S");
		String postId = post(author, "news");
		// sharePost returns the sharer's id. Abe sharing a second time is not recorded again, so
		// the passed-by list stays Abe then Bea, in order of first share.
		assertEquals(a, client.sharePost(a, postId, "t").getSharedUserId());
		client.sharePost(b, postId, "t");
		client.sharePost(a, postId, "t");
		assertEquals(List.of("Abe", "Bea"), client.getPassedByUsers(postId).getPassedByUsers().stream()
				.map(ReactedUserResponse::getFirstName).toList());
	}

	@Test
	void aSecondLikeBySameUserUnlikes() {
		String author = register("Ann", "K");
		String a = register("Abe", "K");
		String b = register("Bea", "K");
		String postId = post(author, "news");
		client.likePost(a, postId);
		// The like count comes back as a string. Abe liking again toggles the like off: the status
		// becomes "unliked", the count drops from "2" to "1", and only Bea remains among the
		// likers.
		assertEquals("2", client.likePost(b, postId).getNoOfLikes());
		LikePostResponse unliked = client.likePost(a, postId);
		assertEquals("unliked", unliked.getLikeStatus());
		assertEquals("1", unliked.getNoOfLikes());
		assertEquals(List.of(b), client.getLikedByUsers(postId).getLikedByUsers().stream()
				.map(ReactedUserResponse::getUserId).toList());
	}

	@Test
	void theFeedHoldsOwnAndContactsPostsAndSharesByContactsOnly() {
		String me = register("Me", "F");
		String contact = register("Con", "F");
		String stranger = register("Str", "F");
		client.addContact(me, contact);
		post(me, "mine");
		String strangers = post(stranger, "strangers");
		post(contact, "contacts");
		client.sharePost(contact, strangers, "t");
		// The stranger's post appears only as the contact's share, and the feed runs newest first:
		// the share, then the contact's post, then the user's own.
		assertEquals(List.of("strangers<" + contact, "contacts", "mine"), feed(me, "1"));
	}

	@Test
	void pagesTheFeedTenToAPage() {
		String me = register("Me", "N");
		for (int i = 1; i <= 11; i++) {
			// With 11 posts, page 1 holds 10 and page 2 holds only "p1", the oldest. Page 3 is
			// empty, and a page number that is not numeric gives 400.
			post(me, "p" + i);
		}
		assertEquals(10, feed(me, "1").size());
		assertEquals(List.of("p1"), feed(me, "2"));
		assertTrue(feed(me, "3").isEmpty());
		assertThrows(HttpClientErrorException.BadRequest.class, () -> feed(me, "two"));
	}

	@Test
	void refusesAnUnknownPost() {
		String me = register("Me", "U");
		// Liking an unknown post id gives 404 rather than an empty response.
		assertThrows(HttpClientErrorException.NotFound.class, () -> client.likePost(me, "no-such-post"));
	}
}
