/*
 * Carries user_target_num stored as text rather than as a number.
 */
package com.pelvolix.mira.model.request;

public class UserTargetNum {
	public String user_target_num;

}
