/*
 * Wraps one qq string as a public field, with no behavior.
 */
package com.pelvolix.mira.model.request;

public class GetQQ {
	public String qq;
}
