package com.torvitix.client.server;

import com.torvitix.client.App;
import com.torvitix.client.TorvitixClient;
import com.torvitix.client.model.UserResponse;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.boot.test.context.SpringBootTest;

/**
 * Starts App on the port that the test copy of application.properties names, and calls it
 * through TorvitixClient. All test classes share the one running back end, so each names its
 * users and groups anew.
 */
@SpringBootTest(classes = App.class, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
abstract class RoutesTest {

	private static final AtomicInteger NEXT = new AtomicInteger();

	final TorvitixClient client = new TorvitixClient();

	static String unique(String prefix) {
		return prefix + NEXT.incrementAndGet();
	}

	/**
	 * Registers a user with a new mobile number and returns its id.
	 */
	String register(String firstName, String lastName) {
		UserResponse user = new UserResponse();
		user.setFirstName(firstName);
		user.setLastName(lastName);
		user.setMobileNumber(unique("555"));
		return client.registerUser(user).getUserId();
	}
}
