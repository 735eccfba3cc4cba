/*
 * Holds a flat set of String values and lists about products and prices, one appointment, a
 * teacher and the current user, kept together as one Serializable object. Every value is a String
 * or a List, and every accessor is a plain read or write with no checks, so any field that was
 * never set stays null. It has four nested types, and one of them holds a fifth. ProdList,
 * EvaluateList and AppointTimeList are inner classes bound to an enclosing instance, while
 * GetTeacherList is static and stands alone.
 */
package com.pelvolix.mira.model;

import java.io.Serializable;
import java.util.List;

/**
 * 点课
 */
public class GetLivePlanList implements Serializable {

    /**
     * Kept as text, so it must be parsed before any ordering: compared as Strings, "10" sorts
     * before "9" because '1' comes before '9', even though 10 is the larger number.
     */
    private String once_price;                      //单次课的最低价格

    private String content;

    /**
     * count is a String like the other numeric-looking fields; a caller that needs a number must
     * parse it and deal with null or non-numeric text itself, since nothing here does.
     */
    private String count;

    /**
     * ProdList is a non-static inner class, so each element is created as outerInstance.new
     * ProdList() and keeps a hidden reference to that GetLivePlanList.
     */
    private List<ProdList> prod_list;               //可选商品

    /**
     * prod_id through prod_pic repeat ProdList's prod_id, price, pre_price, total_num and
     * valid_month at top level, but no code here copies between them; picking an option from
     * prod_list leaves these fields unchanged unless a caller sets them.
     */
    private String prod_id;

    private String prod_type;

    private String total_num;

    private String total_time;

    /**
     * price and pre_price are independent Strings; nothing checks that one is lower than the other
     * or that either holds a number.
     */
    private String price;

    private String pre_price;

    private String prod_name;

    private String prod_sub_name;

    private String prod_desc;

    private String valid_month;

    private String prod_pic;

    /**
     * value and value_label sit side by side with no link between them; ExpList and GetTeacherList
     * each have their own value_label field with the same name.
     */
    private String value;

    private String value_label;

    /**
     * appoint_id and the fields after it describe one appointment at top level; GetTeacherList has
     * its own appoint_id, and the two are never linked.
     */
    private String appoint_id;

    private String course_pic;

    private String course_type;

    private String exp_date;

    private String course_name;

    private String course_sub_name;

    private String teacher_nick_name;

    private String teacher_pic;

    private String material_url;

    private String stu_impress;

    private String teacher_impress;

    private String appoint_status;          //预约状态

    private String appoint_type;

    private String class_mode;

    /**
     * consume_num and total_num are both Strings and no rule ties them together, so a remaining
     * count, such as 10 total minus 3 consumed giving 7, has to be worked out by the caller after
     * parsing both.
     */
    private String consume_num;

    /**
     * is_teacher_evaluat and is_user_evaluat are flags held as text; any check must compare exact
     * strings and must allow for null if they were never set.
     */
    private String is_teacher_evaluat;

    private String is_user_evaluat;

    /**
     * Each AppointTimeList entry wraps its own List of ExpList slots, so a slot is reached as
     * getAppoint_time_list().get(i).getExp().get(j), and either list level may be null.
     */
    private List<AppointTimeList> appoint_time_list;

    /**
     * evaluate_num is kept apart from evaluate_list, so it need not equal evaluate_list.size(); a
     * count of 20 can sit beside a list of 3 entries.
     */
    private String evaluate_num;

    private List<EvaluateList> evaluate_list;

    private String is_collect;                        //是否关注该老师(List里的老师)

    /**
     * teacher_id through introduce_sys describe a teacher at top level; teacher_id, nick_name,
     * star_level and pic also exist in GetTeacherList, and the two sets are filled separately.
     */
    private String teacher_id;

    private String nick_name;

    /**
     * star_level is text, not a number; a rating such as 4.5 has to be parsed before it is used in
     * arithmetic.
     */
    private String star_level;

    private String pic;

    private String teaching_age;

    private String suit_stage;

    private String skill;

    private String sound;

    private String introduce_cn;

    private String introduce_sys;

    private String avatar;          //当前登陆用户头像

    /**
     * current_time is an unparsed String; any date arithmetic needs a parse step whose format this
     * class does not fix.
     */
    private String current_time;

    /**
     * GetTeacherList is a static nested class, so these elements can be built with new
     * GetLivePlanList.GetTeacherList() without an outer object.
     */
    private List<GetTeacherList> list;    //所有老师以及当前选中老师展示信息

    private String user_id;             //当前登陆用户ID

    /**
     * No serialVersionUID is declared in any of these classes, so the JVM derives one from each
     * class's shape; adding or removing a field or method changes it, and objects serialized
     * before the change then fail to read back.
     */
    private String code;

    /**
     * Every accessor in this class and its nested classes reads or writes exactly one field, with
     * no validation, trimming or defaults.
     */
    public String getOnce_price() {
        return once_price;
    }

    public void setOnce_price(String once_price) {
        this.once_price = once_price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this object.
     */
    public List<ProdList> getProd_list() {
        return prod_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here, and passing null clears the field.
     */
    public void setProd_list(List<ProdList> prod_list) {
        this.prod_list = prod_list;
    }

    public String getProd_id() {
        return prod_id;
    }

    public void setProd_id(String prod_id) {
        this.prod_id = prod_id;
    }

    public String getProd_type() {
        return prod_type;
    }

    public void setProd_type(String prod_type) {
        this.prod_type = prod_type;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPre_price() {
        return pre_price;
    }

    public void setPre_price(String pre_price) {
        this.pre_price = pre_price;
    }

    public String getProd_name() {
        return prod_name;
    }

    public void setProd_name(String prod_name) {
        this.prod_name = prod_name;
    }

    public String getProd_sub_name() {
        return prod_sub_name;
    }

    public void setProd_sub_name(String prod_sub_name) {
        this.prod_sub_name = prod_sub_name;
    }

    public String getProd_desc() {
        return prod_desc;
    }

    public void setProd_desc(String prod_desc) {
        this.prod_desc = prod_desc;
    }

    public String getProd_pic() {
        return prod_pic;
    }

    public void setProd_pic(String prod_pic) {
        this.prod_pic = prod_pic;
    }

    public String getValid_month() {
        return valid_month;
    }

    public void setValid_month(String valid_month) {
        this.valid_month = valid_month;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue_label() {
        return value_label;
    }

    public void setValue_label(String value_label) {
        this.value_label = value_label;
    }

    public String getAppoint_id() {
        return appoint_id;
    }

    public void setAppoint_id(String appoint_id) {
        this.appoint_id = appoint_id;
    }

    public String getCourse_pic() {
        return course_pic;
    }

    public void setCourse_pic(String course_pic) {
        this.course_pic = course_pic;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getExp_date() {
        return exp_date;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_sub_name() {
        return course_sub_name;
    }

    public void setCourse_sub_name(String course_sub_name) {
        this.course_sub_name = course_sub_name;
    }

    public String getTeacher_nick_name() {
        return teacher_nick_name;
    }

    public void setTeacher_nick_name(String teacher_nick_name) {
        this.teacher_nick_name = teacher_nick_name;
    }

    public String getTeacher_pic() {
        return teacher_pic;
    }

    public void setTeacher_pic(String teacher_pic) {
        this.teacher_pic = teacher_pic;
    }

    public String getMaterial_url() {
        return material_url;
    }

    public void setMaterial_url(String material_url) {
        this.material_url = material_url;
    }

    public String getStu_impress() {
        return stu_impress;
    }

    public void setStu_impress(String stu_impress) {
        this.stu_impress = stu_impress;
    }

    public String getTeacher_impress() {
        return teacher_impress;
    }

    public void setTeacher_impress(String teacher_impress) {
        this.teacher_impress = teacher_impress;
    }

    public String getAppoint_status() {
        return appoint_status;
    }

    public void setAppoint_status(String appoint_status) {
        this.appoint_status = appoint_status;
    }

    public String getAppoint_type() {
        return appoint_type;
    }

    public void setAppoint_type(String appoint_type) {
        this.appoint_type = appoint_type;
    }

    public String getClass_mode() {
        return class_mode;
    }

    public void setClass_mode(String class_mode) {
        this.class_mode = class_mode;
    }

    public String getConsume_num() {
        return consume_num;
    }

    public void setConsume_num(String consume_num) {
        this.consume_num = consume_num;
    }

    public String getIs_teacher_evaluat() {
        return is_teacher_evaluat;
    }

    public void setIs_teacher_evaluat(String is_teacher_evaluat) {
        this.is_teacher_evaluat = is_teacher_evaluat;
    }

    public String getIs_user_evaluat() {
        return is_user_evaluat;
    }

    public void setIs_user_evaluat(String is_user_evaluat) {
        this.is_user_evaluat = is_user_evaluat;
    }

    public List<AppointTimeList> getAppoint_time_list() {
        return appoint_time_list;
    }

    public void setAppoint_time_list(List<AppointTimeList> appoint_time_list) {
        this.appoint_time_list = appoint_time_list;
    }

    public List<EvaluateList> getEvaluate_list() {
        return evaluate_list;
    }

    /**
     * Replacing the list does not touch evaluate_num, so a caller that keeps the two in step must
     * set each one.
     */
    public void setEvaluate_list(List<EvaluateList> evaluate_list) {
        this.evaluate_list = evaluate_list;
    }

    public String getEvaluate_num() {
        return evaluate_num;
    }

    public void setEvaluate_num(String evaluate_num) {
        this.evaluate_num = evaluate_num;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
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

    public String getStar_level() {
        return star_level;
    }

    public void setStar_level(String star_level) {
        this.star_level = star_level;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTeaching_age() {
        return teaching_age;
    }

    public void setTeaching_age(String teaching_age) {
        this.teaching_age = teaching_age;
    }

    public String getSuit_stage() {
        return suit_stage;
    }

    public void setSuit_stage(String suit_stage) {
        this.suit_stage = suit_stage;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getIntroduce_cn() {
        return introduce_cn;
    }

    public void setIntroduce_cn(String introduce_cn) {
        this.introduce_cn = introduce_cn;
    }

    public String getIntroduce_sys() {
        return introduce_sys;
    }

    public void setIntroduce_sys(String introduce_sys) {
        this.introduce_sys = introduce_sys;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    /**
     * The property is named list, not after its element type, so getList and setList are the
     * accessors for the GetTeacherList entries.
     */
    public List<GetTeacherList> getList() {
        return list;
    }

    public void setList(List<GetTeacherList> list) {
        this.list = list;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    //可选商品
    public class ProdList implements Serializable {

        /**
         * Being non-static, each ProdList holds an implicit reference to its enclosing
         * GetLivePlanList; serializing a ProdList therefore also writes that whole outer object,
         * which works only because the outer class is Serializable too.
         */
        private String prod_id;

        private String price;

        private String pre_price;

        private String total_num;

        /**
         * valid_month is a String; turning it into an expiry, such as adding 12 months to a start
         * date, needs parsing by the caller.
         */
        private String valid_month;

        public String getProd_id() {
            return prod_id;
        }

        public void setProd_id(String prod_id) {
            this.prod_id = prod_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPre_price() {
            return pre_price;
        }

        public void setPre_price(String pre_price) {
            this.pre_price = pre_price;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getValid_month() {
            return valid_month;
        }

        public void setValid_month(String valid_month) {
            this.valid_month = valid_month;
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing GetLivePlanList.
     */
    public class EvaluateList implements Serializable {

        /**
         * impress, evaluate and eval_num belong to one entry; eval_num is counted per entry and is
         * separate from the outer evaluate_num.
         */
        private String impress;

        private String evaluate;

        private String eval_num;

        public String getImpress() {
            return impress;
        }

        public void setImpress(String impress) {
            this.impress = impress;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getEval_num() {
            return eval_num;
        }

        public void setEval_num(String eval_num) {
            this.eval_num = eval_num;
        }
    }

    //预约的时间段
    public class AppointTimeList implements Serializable {

        /**
         * exp is null on a fresh AppointTimeList and is only ever set through setExp.
         */
        private List<ExpList> exp;

        public List<ExpList> getExp() {
            return exp;
        }

        public void setExp(List<ExpList> exp) {
            this.exp = exp;
        }

        /**
         * ExpList is nested two levels deep and is non-static, so one is created as outerPlan.new
         * AppointTimeList() followed by timeList.new ExpList(); serializing an ExpList writes both
         * its AppointTimeList and the GetLivePlanList that encloses it.
         */
        public class ExpList implements Serializable {

            /**
             * is_buy and time_status are text flags with no fixed set of values here, so callers
             * must match exact strings when testing a slot.
             */
            private String is_buy;

            private String time_id;

            /**
             * This value_label belongs to one slot and is separate from the outer and
             * GetTeacherList fields of the same name.
             */
            private String value_label;

            private String time_status;

            public String getIs_buy() {
                return is_buy;
            }

            public void setIs_buy(String is_buy) {
                this.is_buy = is_buy;
            }

            public String getTime_id() {
                return time_id;
            }

            public void setTime_id(String time_id) {
                this.time_id = time_id;
            }

            public String getValue_label() {
                return value_label;
            }

            public void setValue_label(String value_label) {
                this.value_label = value_label;
            }

            public String getTime_status() {
                return time_status;
            }

            public void setTime_status(String time_status) {
                this.time_status = time_status;
            }
        }
    }

    //当前选中老师所有的老师以及信息
    public static class GetTeacherList implements Serializable{

        /**
         * As a static nested class, GetTeacherList carries no hidden outer reference and
         * serializes on its own. Its fields span notice, coupon, payment, course, material,
         * product and teacher values, and nothing links these groups, so any subset may be filled
         * while the rest stay null.
         */
        private String is_due;

        private String notic_id;

        private String main_title;

        private String content;

        /**
         * inser_time and insert_time are two distinct fields; a value set through one accessor is
         * not visible through the other.
         */
        private String inser_time;

        private String valid_from;

        private String valid_to;

        /**
         * coupon_value and use_condition_fee are Strings; any test such as whether a fee of 100
         * meets a condition of 80 needs both parsed first.
         */
        private String coupon_value;

        private String use_condition_fee;

        /**
         * lowestPrice and endTime use camelCase while the other fields use underscores; Java
         * serialization records fields by name, so a renamed field silently drops values stored
         * under its old name.
         */
        private String lowestPrice;

        private String value;

        private String text;

        private String desc;

        private String id;

        /**
         * paid_fee and paid_status are independent; nothing ensures a fee is present when a status
         * is set.
         */
        private String paid_fee;

        private String paid_status;

        private String endTime;

        /**
         * num is a String count, so "3" must be parsed to 3 before it is added to or compared with
         * anything.
         */
        private String num;

        private String type;

        private String evaluate;

        private String insert_time;

        private String course_pic;

        private String course_name;

        private String course_sub_name;

        private String coupon_type;

        private String appoint_id;

        /**
         * material_detail, material_name_ch and material_name_en share names with MaterialAllList
         * fields, but the two classes share no code and are filled independently.
         */
        private String material_detail;

        private String name;

        /**
         * exp_date is unparsed text, so comparing two dates as Strings is correct only if both use
         * the same fixed-width format.
         */
        private String exp_date;

        private String value_label;

        private String material_name_ch;

        private String material_name_en;

        private String teacher_nick_name;

        private String teacher_pic;

        /**
         * These product fields repeat the top-level ones in GetLivePlanList; setting them here
         * leaves the outer object unchanged.
         */
        private String prod_id;

        private String prod_type;

        private String total_num;

        private String total_time;

        private String price;

        private String pre_price;

        private String prod_name;

        private String prod_sub_name;

        private String valid_month;

        private String prod_pic;

        private String teacher_id;

        private String nick_name;

        private String star_level;

        private String pic;

        public String getIs_due() {
            return is_due;
        }

        public void setIs_due(String is_due) {
            this.is_due = is_due;
        }

        public String getNotic_id() {
            return notic_id;
        }

        public void setNotic_id(String notic_id) {
            this.notic_id = notic_id;
        }

        public String getMain_title() {
            return main_title;
        }

        public void setMain_title(String main_title) {
            this.main_title = main_title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getInser_time() {
            return inser_time;
        }

        public void setInser_time(String inser_time) {
            this.inser_time = inser_time;
        }

        public String getValid_from() {
            return valid_from;
        }

        public void setValid_from(String valid_from) {
            this.valid_from = valid_from;
        }

        public String getValid_to() {
            return valid_to;
        }

        public void setValid_to(String valid_to) {
            this.valid_to = valid_to;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getUse_condition_fee() {
            return use_condition_fee;
        }

        public void setUse_condition_fee(String use_condition_fee) {
            this.use_condition_fee = use_condition_fee;
        }

        public String getLowestPrice() {
            return lowestPrice;
        }

        public void setLowestPrice(String lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPaid_fee() {
            return paid_fee;
        }

        public void setPaid_fee(String paid_fee) {
            this.paid_fee = paid_fee;
        }

        public String getPaid_status() {
            return paid_status;
        }

        public void setPaid_status(String paid_status) {
            this.paid_status = paid_status;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getCourse_pic() {
            return course_pic;
        }

        public void setCourse_pic(String course_pic) {
            this.course_pic = course_pic;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_sub_name() {
            return course_sub_name;
        }

        public void setCourse_sub_name(String course_sub_name) {
            this.course_sub_name = course_sub_name;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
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

        public String getTeacher_nick_name() {
            return teacher_nick_name;
        }

        public void setTeacher_nick_name(String teacher_nick_name) {
            this.teacher_nick_name = teacher_nick_name;
        }

        public String getTeacher_pic() {
            return teacher_pic;
        }

        public void setTeacher_pic(String teacher_pic) {
            this.teacher_pic = teacher_pic;
        }

        public String getProd_id() {
            return prod_id;
        }

        public void setProd_id(String prod_id) {
            this.prod_id = prod_id;
        }

        public String getProd_type() {
            return prod_type;
        }

        public void setProd_type(String prod_type) {
            this.prod_type = prod_type;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getTotal_time() {
            return total_time;
        }

        public void setTotal_time(String total_time) {
            this.total_time = total_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPre_price() {
            return pre_price;
        }

        public void setPre_price(String pre_price) {
            this.pre_price = pre_price;
        }

        public String getProd_name() {
            return prod_name;
        }

        public void setProd_name(String prod_name) {
            this.prod_name = prod_name;
        }

        public String getProd_sub_name() {
            return prod_sub_name;
        }

        public void setProd_sub_name(String prod_sub_name) {
            this.prod_sub_name = prod_sub_name;
        }

        public String getValid_month() {
            return valid_month;
        }

        public void setValid_month(String valid_month) {
            this.valid_month = valid_month;
        }

        public String getProd_pic() {
            return prod_pic;
        }

        public void setProd_pic(String prod_pic) {
            this.prod_pic = prod_pic;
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

        public String getStar_level() {
            return star_level;
        }

        public void setStar_level(String star_level) {
            this.star_level = star_level;
        }


        /**
         * This pic is the entry's own field; the outer getPic returns a different value stored on
         * GetLivePlanList.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }


    }
}
