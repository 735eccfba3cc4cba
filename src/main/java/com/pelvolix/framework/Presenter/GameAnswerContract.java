/*
 * Pairs the appointment screen's view callbacks with an abstract presenter that submits the chosen
 * slots for a teacher.
 */
package com.pelvolix.framework.Presenter;

import java.util.List;

public interface GameAnswerContract {
    public interface View {
        void getAppointCourseSuccess(Object data);
        void getQuestionsListFail();
    }
    public abstract  class Presenter extends BasePresenter<View> {
        public abstract void getAppointCourse(String teacher_id, List<JiLuInfo> clasSsubscribeInfos);

    }

}
