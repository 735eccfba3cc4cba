/*
 * Unwraps a ResponseInfo in an Rx map step: returns its data when status succeed equals 1, else
 * throws RepositoryException with the error code and message.
 */
package com.pelvolix.framework.net.retrofit.response;

import com.pelvolix.framework.exception.RepositoryException;

import rx.functions.Func1;

/**
 * 网络返回数据处理
 */
public class ResponseMap<T> implements Func1<ResponseInfo<T>, T> {
    @Override
    public T call(ResponseInfo<T> tResponse) {
        if (1 != tResponse.getStatus().getSucceed()) {
            throw new RepositoryException(String.valueOf(tResponse.getStatus().getErrorCode()), tResponse.getStatus().getErrorMessage());
        }
        return tResponse.getData();
    }
}
