/*
 * Checked exception whose message RxSubscriber passes unchanged to _onError.
 */
package com.pelvolix.framework.Presenter;

public class ServerException extends Exception{

    public ServerException(String msg){
        super(msg);
    }
}
