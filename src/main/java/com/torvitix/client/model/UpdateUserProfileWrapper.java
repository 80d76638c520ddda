package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The profile sent as the body of updateUserProfile. It adds no fields to UserResponse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateUserProfileWrapper extends UserResponse {

}
