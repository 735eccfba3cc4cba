package com.pelvolix.framework.view.contract;

/**
 * Logical UI just need implement it
 */
public interface TaskView {
}
