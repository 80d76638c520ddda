/*
 * Has no fields, so when it is read from JSON every property is ignored.
 */
package com.torvitix.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupWrapper implements Serializable {
}
