package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The reply to an introduction request. It adds no fields to IntroNotifyResponse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IntroductionRequestResponse extends IntroNotifyResponse {

}
