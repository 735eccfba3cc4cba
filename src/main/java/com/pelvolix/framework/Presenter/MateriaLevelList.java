/*
 * Holds one page of list results: a current_time string, a PaginatedBean and a list of
 * MateriaLevelListInfo rows. The presenters in this package receive it as the data of a
 * ResponseInfo and pass it unchanged to their view callbacks. One shape therefore serves the
 * level, material, appointment, teacher-comment and teacher-list requests. Every field is a plain
 * string or reference with no checks, and no value is derived from another.
 */
package com.pelvolix.framework.Presenter;

import java.util.List;

public class MateriaLevelList {

    /**
     * Kept as a raw string; nothing here parses or formats it.
     */
    private String current_time;
    /**
     * Paging details that come back in the response payload, distinct from the Pagination object
     * the presenters send in the request.
     */
    private PaginatedBean paginated;
    /**
     * Null until set. getList returns this same reference, so changes a caller makes to the
     * returned list show up for every other holder of this object.
     */
    private List<MateriaLevelListInfo> list;

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<MateriaLevelListInfo> getList() {
        return list;
    }

    public void setList(List<MateriaLevelListInfo> list) {
        this.list = list;
    }

    /**
     * One row of a list, grouping level, material, teacher, appointment and rating fields in one
     * class. Five different requests return this payload, so a given response may fill only some
     * fields, and the unset ones stay null. It is declared as a non-static inner class, so each
     * instance is tied to an enclosing MateriaLevelList. Code that builds one directly needs an
     * outer instance, as in outer.new MateriaLevelListInfo().
     */
    public class MateriaLevelListInfo {

        /**
         * Level group: id, name and description of a material level. is_level is also a string
         * rather than a boolean, so callers must compare its text.
         */
        private String material_level_id;
        private String material_level_name;
        private String material_level_desc;
        private String is_level;

        /**
         * Material group, with the Chinese and English names kept side by side; status is free
         * text and is checked nowhere in this class.
         */
        private String material_id;
        private String material_name_ch;
        private String material_name_en;
        private String status;

        /**
         * Teacher group: id, display name and pic, which is stored as given with no path handling
         * here.
         */
        private String teacher_id;
        private String nick_name;
        private String pic;

        /**
         * Appointment group; exp_date is a string, so any date comparison must parse it first.
         */
        private String appoint_id;
        private String material_detail;
        private String name;
        private String exp_date;
        private String value_label;

        /**
         * Rating group; advise_num and star_level are strings, so comparing them as text would
         * sort "10" before "9".
         */
        private String advise_num;
        private String insert_time;
        private String evaluate;

        private String star_level;

        public String getStar_level() {
            return star_level;
        }

        public void setStar_level(String star_level) {
            this.star_level = star_level;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getAdvise_num() {
            return advise_num;
        }

        public void setAdvise_num(String advise_num) {
            this.advise_num = advise_num;
        }

        public String getAppoint_id() {
            return appoint_id;
        }

        public void setAppoint_id(String appoint_id) {
            this.appoint_id = appoint_id;
        }

        public String getMaterial_detail() {
            return material_detail;
        }

        public void setMaterial_detail(String material_detail) {
            this.material_detail = material_detail;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExp_date() {
            return exp_date;
        }

        public void setExp_date(String exp_date) {
            this.exp_date = exp_date;
        }

        public String getValue_label() {
            return value_label;
        }

        public void setValue_label(String value_label) {
            this.value_label = value_label;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public String getMaterial_name_ch() {
            return material_name_ch;
        }

        public void setMaterial_name_ch(String material_name_ch) {
            this.material_name_ch = material_name_ch;
        }

        public String getMaterial_name_en() {
            return material_name_en;
        }

        public void setMaterial_name_en(String material_name_en) {
            this.material_name_en = material_name_en;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMaterial_level_id() {
            return material_level_id;
        }

        public void setMaterial_level_id(String material_level_id) {
            this.material_level_id = material_level_id;
        }

        public String getMaterial_level_name() {
            return material_level_name;
        }

        public void setMaterial_level_name(String material_level_name) {
            this.material_level_name = material_level_name;
        }

        public String getMaterial_level_desc() {
            return material_level_desc;
        }

        public void setMaterial_level_desc(String material_level_desc) {
            this.material_level_desc = material_level_desc;
        }

        public String getIs_level() {
            return is_level;
        }

        public void setIs_level(String is_level) {
            this.is_level = is_level;
        }
    }
}
