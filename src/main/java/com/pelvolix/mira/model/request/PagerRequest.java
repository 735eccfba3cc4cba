/*
 * Holds paging defaults: current starts at page 1 and pagesize at 10 items.
 */
package com.pelvolix.mira.model.request;

public class PagerRequest {
	public int current = 1;
	public int pagesize = 10;


}
