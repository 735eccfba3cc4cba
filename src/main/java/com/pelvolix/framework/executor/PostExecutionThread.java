package com.pelvolix.framework.executor;

import rx.Scheduler;

/**
 * Post-Execution Thread interface
 */
public interface PostExecutionThread {

    /**
     * get the scheduler on which an UseCase will be observed
     */
    Scheduler getScheduler();
}
