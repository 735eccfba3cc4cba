package com.pelvolix.framework.executor;

import java.util.concurrent.Executor;

/**
 * Executor interface which manages the threads on which tasks will be executed
 */
public interface ThreadExecutor extends Executor {

}
