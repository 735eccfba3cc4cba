package com.pelvolix.framework.Presenter;

/**
 * Paging data sent back with a list; nothing reads its fields.
 */
public class PaginatedBean {
}
