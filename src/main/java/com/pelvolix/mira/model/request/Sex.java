/*
 * Holds one sex value as a public string, null until set.
 */
package com.pelvolix.mira.model.request;

public class Sex {
	public String sex;
}
