/*
 * Carries one birthday value as a public string, null until assigned.
 */
package com.pelvolix.mira.model.request;

public class Birthday {
	public String birthday;
}
