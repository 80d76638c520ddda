/*
 * Keeps posts in the shared DataStore and builds feeds from its entries list, holding the store's
 * monitor throughout. Creating a post gives it an id from store.nextId, empty likes and passes
 * lists under that id, and an entry with no sharedUserId. Each first share by a user appends
 * another entry that names the sharer. Reads walk the entries from last to first through
 * newestFirst, keep those a predicate admits, and turn each one into a CurrentResponse through
 * current, which fills in the author and counts at read time.
 */
package com.torvitix.client.server;

import com.torvitix.client.constants.ServerEndpoints;
import com.torvitix.client.constants.UserConstants;
import com.torvitix.client.model.CreatePostResponse;
import com.torvitix.client.model.CurrentResponse;
import com.torvitix.client.model.GetAllPostsResponse;
import com.torvitix.client.model.GetCurrentFeedsResponse;
import com.torvitix.client.model.GetLikedByUsersResponse;
import com.torvitix.client.model.GetPassedByUsersResponse;
import com.torvitix.client.model.LikePostResponse;
import com.torvitix.client.model.ReactedUserResponse;
import com.torvitix.client.model.SharePostResponse;
import com.torvitix.client.model.UserResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The /post routes: posts, their likes and shares, and the feeds.
 */
@RestController
public class PostController {

	/**
	 * Every route synchronizes on this one object for its whole body, so the posts, likes, passes
	 * and entries it reads together are never changed halfway by another route locking the same
	 * store.
	 */
	private final DataStore store;

	public PostController(DataStore store) {
		this.store = store;
	}

	/**
	 * Stores the post with the values as given.
	 */
	@PostMapping(ServerEndpoints.CREATE_NEW_POST)
	public CreatePostResponse createNewPost(@RequestParam(UserConstants.USER_ID) String userId,
			@RequestParam(UserConstants.POST_CAPTION) String caption,
			@RequestParam(UserConstants.IMAGE_URI) String imageUri,
			@RequestParam(UserConstants.TEXT_BACKGROUND_COLOR) String textBackgroundColor,
			@RequestParam(UserConstants.TIME) String time,
			@RequestParam(UserConstants.DATE) String date,
			@RequestParam(UserConstants.TIME_STAMP) String timeStamp) {
		synchronized (store) {
			// The returned user is not used; the lookup runs before the post gets an id or
			// anything is stored.
			store.user(userId);
			CurrentResponse post = new CurrentResponse();
			post.setPostId(store.nextId());
			post.setUserId(userId);
			post.setCaption(caption);
			post.setImageUri(imageUri);
			post.setTextBackgroundColor(textBackgroundColor);
			post.setTime(time);
			post.setDate(date);
			post.setTimeStamp(timeStamp);
			store.posts.put(post.getPostId(), post);
			// Both lists start empty here, because likePost, sharePost, current and the by-users
			// routes read them by post id without a null check.
			store.likes.put(post.getPostId(), new ArrayList<String>());
			store.passes.put(post.getPostId(), new ArrayList<String>());
			SharePostResponse entry = new SharePostResponse();
			entry.setPostId(post.getPostId());
			// Appending an entry with no sharedUserId is what makes the post show as an original
			// in getAllCurrents and getCurrentFeeds; entries keep the order in which they were
			// added.
			store.entries.add(entry);
			CreatePostResponse response = new CreatePostResponse();
			response.setPostId(post.getPostId());
			response.setUserId(userId);
			response.setTimeStamp(timeStamp);
			return response;
		}
	}

	/**
	 * Records, once per user, that userId passed the post on.
	 */
	@PostMapping(ServerEndpoints.SHARE_POST)
	public SharePostResponse sharePost(@RequestParam(UserConstants.USER_ID) String userId,
			@RequestParam(UserConstants.POST_ID) String postId) {
		synchronized (store) {
			store.user(userId);
			store.post(postId);
			SharePostResponse entry = new SharePostResponse();
			entry.setPostId(postId);
			entry.setSharedUserId(userId);
			// A repeat share by the same user still returns an entry but adds neither a pass nor a
			// feed entry, so noOfPasses counts distinct sharers.
			if (!store.passes.get(postId).contains(userId)) {
				store.passes.get(postId).add(userId);
				store.entries.add(entry);
			}
			return entry;
		}
	}

	/**
	 * Toggles the user's like.
	 */
	@PostMapping(ServerEndpoints.LIKE_POST)
	public LikePostResponse likePost(@RequestParam(UserConstants.USER_ID) String userId,
			@RequestParam(UserConstants.POST_ID) String postId) {
		synchronized (store) {
			store.user(userId);
			store.post(postId);
			List<String> likes = store.likes.get(postId);
			LikePostResponse response = new LikePostResponse();
			response.setPostId(postId);
			// List.remove returns whether the id was present, and that decides the toggle.
			// Example: likes [a, b]; a calls → removed, liked false, "unliked", count 1; c calls →
			// not found, added, "liked", count 3.
			boolean liked = !likes.remove(userId);
			if (liked) {
				likes.add(userId);
			}
			response.setLikeStatus(liked ? "liked" : "unliked");
			response.setNoOfLikes(String.valueOf(likes.size()));
			return response;
		}
	}

	@GetMapping(ServerEndpoints.GET_LIKED_BY_USERS)
	public GetLikedByUsersResponse getLikedByUsers(@RequestParam(UserConstants.POST_ID) String postId) {
		synchronized (store) {
			store.post(postId);
			GetLikedByUsersResponse response = new GetLikedByUsersResponse();
			response.setPostId(postId);
			response.setLikedByUsers(reacted(store.likes.get(postId)));
			return response;
		}
	}

	@GetMapping(ServerEndpoints.GET_PASSED_BY_USERS)
	public GetPassedByUsersResponse getPassedByUsers(@RequestParam(UserConstants.POST_ID) String postId) {
		synchronized (store) {
			store.post(postId);
			GetPassedByUsersResponse response = new GetPassedByUsersResponse();
			response.setPostId(postId);
			response.setPassedByUsers(reacted(store.passes.get(postId)));
			return response;
		}
	}

	private List<ReactedUserResponse> reacted(List<String> userIds) {
		List<ReactedUserResponse> users = new ArrayList<ReactedUserResponse>();
		for (String userId : userIds) {
			// Users come out in the order in which they liked or shared.
			users.add(store.copy(store.user(userId), ReactedUserResponse.class));
		}
		return users;
	}

	/**
	 * The user's own posts, newest first.
	 */
	@GetMapping(ServerEndpoints.GET_ALL_CURRENTS)
	public GetAllPostsResponse getAllCurrents(@RequestParam(UserConstants.USER_ID) String userId) {
		synchronized (store) {
			store.user(userId);
			GetAllPostsResponse response = new GetAllPostsResponse();
			response.setUserId(userId);
			// Only the user's originals are kept: a share carries a sharedUserId and is left out
			// even when it is of the user's own post.
			for (SharePostResponse entry : newestFirst(entry -> entry.getSharedUserId() == null
					&& store.post(entry.getPostId()).getUserId().equals(userId))) {
				response.getCurrents().add(current(entry));
			}
			return response;
		}
	}

	/**
	 * The posts of the user and their contacts, and each share by a contact, newest first, ten a
	 * page.
	 */
	@GetMapping(ServerEndpoints.GET_CURRENT_FEEDS)
	public GetCurrentFeedsResponse getCurrentFeeds(@RequestParam(UserConstants.USER_ID) String userId,
			@RequestParam(UserConstants.PAGE_NUMBER) String pageNumber) {
		synchronized (store) {
			List<String> contacts = store.contactsOf(userId);
			List<SharePostResponse> feed = newestFirst(entry -> {
				String owner = store.post(entry.getPostId()).getUserId();
				// An original shows when its author is the user or a contact. A share shows only
				// when the sharer is a contact, whoever wrote the post, so one post can appear
				// several times. The user's own shares are left out unless the user is in its own
				// contact list.
				return entry.getSharedUserId() == null ? owner.equals(userId) || contacts.contains(owner)
						: contacts.contains(entry.getSharedUserId());
			});
			GetCurrentFeedsResponse response = new GetCurrentFeedsResponse();
			response.setUserId(userId);
			// The whole filtered list is built first, and DataStore.page then takes the requested
			// page out of it.
			for (SharePostResponse entry : DataStore.page(feed, pageNumber)) {
				response.getCurrentResponses().add(current(entry));
			}
			return response;
		}
	}

	private List<SharePostResponse> newestFirst(Predicate<SharePostResponse> shown) {
		List<SharePostResponse> entries = new ArrayList<SharePostResponse>();
		// Walking down from the last index gives newest first, since this class only ever appends
		// to entries.
		for (int i = store.entries.size() - 1; i >= 0; i--) {
			if (shown.test(store.entries.get(i))) {
				entries.add(store.entries.get(i));
			}
		}
		return entries;
	}

	/**
	 * A copy of the entry's post with its author's name and picture and its counts.
	 */
	private CurrentResponse current(SharePostResponse entry) {
		// Likes and passes are counted here rather than stored on the post, so the reply reflects
		// every like and share up to this call.
		CurrentResponse current = store.copy(store.post(entry.getPostId()), CurrentResponse.class);
		UserResponse author = store.user(current.getUserId());
		current.setFirstName(author.getFirstName());
		current.setProfPicUrl(author.getProfPicUrl());
		current.setNoOfLikes(String.valueOf(store.likes.get(current.getPostId()).size()));
		current.setNoOfPasses(String.valueOf(store.passes.get(current.getPostId()).size()));
		// sharedUserId comes from the entry, not the post, so the same post reads as an original
		// or as a share depending on which entry led here.
		current.setSharedUserId(entry.getSharedUserId());
		return current;
	}
}
