/*
 * Carries one nick_name string value, which stays null until set.
 */
package com.pelvolix.mira.model.request;

public class Nickname {
	public String nick_name;
}
