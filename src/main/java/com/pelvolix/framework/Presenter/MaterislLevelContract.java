/*
 * Pairs the material-level view callbacks with the abstract presenter that drives them. For each
 * of the four requests the presenter fires, the view gets either a success method carrying a
 * MateriaLevelList or a fail method that takes no arguments.
 */
package com.pelvolix.framework.Presenter;

public interface MaterislLevelContract {

    interface View {

        void getMateriaLevelSuccess(MateriaLevelList model);

        void getMateriaLevelFail( );

        void getAllMateriaSuccess(MateriaLevelList model);

        void getAllMateriaFail( );

        void getAppointListSuccess(MateriaLevelList model);

        void getAppointListFail( );

        void getTeacherComenListSuccess(MateriaLevelList model);

        void getTeacherComenListFail( );
    }

    /**
     * Bound to View through BasePresenter; MaterialLevelPresenter supplies the request logic.
     */
    abstract class Presenter extends BasePresenter<View> {


        public abstract void getMateriaLevel(String level_id,Pagination pagination);


        public abstract void getAllMateria(String material_level_id,Pagination pagination);


        public abstract void  getAppointList(String type, String end_time, String start_time,Pagination pagination);


        public abstract void  getTeacherComenList(String appoint_id,Pagination pagination);



    }
}
