/*
 * Teacher-list contract: the presenter takes a start time and paging, and the view gets either one
 * success or one fail callback.
 */
package com.pelvolix.framework.Presenter;

public interface TeacherlistContract {

    interface View {

        void getTeacherListSuccess(MateriaLevelList model);

        void getTeacherListFail( );
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void getTeacherList(String start_time,Pagination pagination);

    }
}
