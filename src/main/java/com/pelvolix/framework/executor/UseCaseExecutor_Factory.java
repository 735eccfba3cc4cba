/*
 * Builds UseCaseExecutor instances for Dagger from a thread-executor provider and a
 * post-execution-thread provider, asking both providers on each get call.
 */
package com.pelvolix.framework.executor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseExecutor_Factory implements Factory<UseCaseExecutor> {

    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public UseCaseExecutor_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                   Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These null checks run only when JVM assertions are enabled; otherwise a null provider
        // fails later, in get.
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    @Override
    public UseCaseExecutor get() {
        // Returns a new executor every time, so no instance is cached here; each provider's own
        // scope decides whether its dependency is shared.
        return new UseCaseExecutor(
                threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    public static Factory<UseCaseExecutor> create(
            Provider<ThreadExecutor> threadExecutorProvider,
            Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new UseCaseExecutor_Factory(threadExecutorProvider, postExecutionThreadProvider);
    }
}
