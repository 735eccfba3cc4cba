/*
 * Declares the news view callbacks and the presenter that fills them: each request ends in either
 * a success callback with a MyNewMessageList or a fail callback that takes no arguments.
 */
package com.pelvolix.framework.Presenter;

public interface MyNewsContract {

    interface View {

        void getgetMyNewsSuccess(MyNewMessageList model);
        void getgetMyNewsFail( );

        void getMyCurrDetailSuccess(MyNewMessageList model);
        void getMyCurrDetailFail( );
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void getMyNews(Pagination pagination);


        public abstract void getMyCurrDetail(String prod_id,Pagination pagination);


    }
}
