/*
 * Stand-in for the app's two servers, which can't be had: HttpService (form fields) under /app/ and
 * ApiService (JSON bodies) under /api/, on the JDK's HTTP server at 127.0.0.1. Only the endpoints the
 * app calls. State lives in memory, seeded from data.json (system property mira.standin.data, default
 * stubs/standin/data.json); every answer is computed from the request and that state. SMS codes are
 * logged instead of sent; a test reads them with lastCode.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The endpoints served: open ones, and those that need the token login handed out (header "token"). */
    private static final List<String> OPEN = Arrays.asList("app/getSmsCode", "app/register", "app/resetPassword", "app/login",
            "app/getScreenAdInfo", "app/getAppConfig", "app/checkUpdate", "app/getAnnounceMents", "app/getAnnounceMentDetail",
            "app/getAppColumnContent", "app/getDict", "app/getAllMpress", "app/getProductList", "app/getProductDetail",
            "app/getTeacherDetail", "api/getTeacherList", "api/getMateriaLevel", "api/getAllMateria");
    private static final List<String> SIGNED_IN = Arrays.asList("app/modifyPassword", "app/getUserBasicInfo", "app/editUserInfo",
            "app/uploadAvatar", "app/setUserType", "app/userAudi", "app/getAuditDetail", "app/getAppointList", "api/getAppointList",
            "api/getTeacherComenList", "app/getAppointDetail", "app/cancelCourse", "app/getLockTime", "api/appointCourse",
            "app/impressTeacher", "api/getMessageList", "app/getUnReadMessageCount", "app/operateMessage", "api/getMyCurrDetail",
            "app/getOrderlist", "app/getMyCoupon", "app/feedback", "app/getMyCurr");
    private static final long LOCK_SECONDS = 600;

    private HttpServer http;
    private JsonObject data;
    private int seq;
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Lesson> lessons = new ArrayList<>();
    private final Map<String, String[]> locks = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();

    static class User {
        String id, phone, password, token = "";
        int balance, avatarVersion;
        byte[] avatar;
        final Map<String, String> info = new LinkedHashMap<>();
        final List<Map<String, Object>> coupons = new ArrayList<>(), messages = new ArrayList<>(),
                ledger = new ArrayList<>(), orders = new ArrayList<>();
    }

    static class Lesson {
        String id, userId, teacherId, materialId, status = "1", impress = "", content = "", comment = "";
        long exp, commentTime;
        boolean trial, evaluated;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its fields (form fields, or the JSON body's top-level values), paging and caller. */
    static class Req {
        final Map<String, String> fields = new HashMap<>();
        JsonObject json = new JsonObject();
        int page, size;
        User me;
        String contentType;
        byte[] body;

        String get(String key) {
            return fields.getOrDefault(key, "");
        }

        User user() {
            if (me == null) {
                throw new Fail(401, "登录已失效，请重新登录");
            }
            return me;
        }
    }

    public StandInServer() {
        reset();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("-Dmira.http.url=" + server.url("app/") + " -Dmira.api.url=" + server.url("api/"));
    }

    public synchronized StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    /** Back to the seed state of the data file. */
    public synchronized void reset() {
        String file = System.getProperty("mira.standin.data", "stubs/standin/data.json");
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        seq = 1000;
        users.clear();
        codes.clear();
        lessons.clear();
        locks.clear();
        feedback.clear();
        for (JsonElement e : data.getAsJsonArray("users")) {
            User u = newUser(s(e, "phone"), s(e, "password"));
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                u.info.put(x.getKey(), x.getValue().getAsString());
            }
            u.info.remove("password");
        }
    }

    /** The last SMS code issued for a phone (the stand-in logs it instead of sending it). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** A purchase made outside the app: the user pays for a product (or one of its options). */
    public synchronized void setPaid(String phone, String prodId) {
        User u = known(phone);
        JsonObject[] po = product(prodId);
        u.info.put("is_buy", "1");
        u.balance += Integer.parseInt(s(po[1], "total_num"));
        u.orders.add(0, m("id", next(), "prod_id", s(po[1], "prod_id"), "prod_name", s(po[0], "prod_name"),
                "prod_sub_name", s(po[0], "prod_sub_name"), "prod_pic", s(po[0], "prod_pic"), "prod_type", s(po[0], "prod_type"),
                "total_num", s(po[1], "total_num"), "num", s(po[1], "total_num"), "valid_month", s(po[1], "valid_month"),
                "price", s(po[1], "price"), "paid_fee", s(po[1], "price"), "paid_status", "1", "insert_time", "" + now(),
                "endTime", "" + (now() + 30L * 86400 * Integer.parseInt(s(po[1], "valid_month")))));
        message(u, "购买成功", "您已购买" + s(po[0], "prod_name") + "，获得" + s(po[1], "total_num") + "节课时", "3", "");
    }

    /** A lesson the service staff arrange (any time, past included; a trial one answers userAudi). */
    public synchronized String arrange(String phone, String teacherId, long epochSeconds, String materialId, boolean trial) {
        Lesson l = book(known(phone), teacher(teacherId), epochSeconds, materialId);
        l.trial = trial;
        return l.id;
    }

    /** The teacher's comment on a lesson, as the teacher's own app would send it. */
    public synchronized void comment(String appointId, String text) {
        for (Lesson l : lessons) {
            if (l.id.equals(appointId)) {
                l.comment = text;
                l.commentTime = now();
            }
        }
    }

    /** Publishes a new app version for checkUpdate. */
    public synchronized void publishVersion(int versionCode, String description) {
        data.getAsJsonObject("version").addProperty("versionCode", versionCode);
        data.getAsJsonObject("version").addProperty("description", description);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        byte[] out = null;
        int status = 200;
        try {
            Req r = new Req();
            r.body = readAll(ex.getRequestBody());
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (this) {
                for (User u : users.values()) {
                    r.me = !u.token.isEmpty() && u.token.equals(token) ? u : r.me;
                }
                if (path.startsWith("/img/")) {
                    out = path.startsWith("/img/avatar/") ? avatar(path) : png(path);
                    type = "image/png";
                } else if (path.startsWith("/files/")) {
                    out = ("stand-in file " + path.substring(7) + "\n").getBytes(StandardCharsets.UTF_8);
                    type = "application/octet-stream";
                } else if (path.startsWith("/page/") && data.getAsJsonObject("pages").has(path.substring(6))) {
                    out = s(data.get("pages"), path.substring(6)).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else if (OPEN.contains(path.substring(1)) || SIGNED_IN.contains(path.substring(1))) {
                    out = envelope(path.substring(1), r);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        if (out == null) {
            out = ("not served: " + path + "\n").getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        ex.getResponseHeaders().set("Content-Type", status == 200 ? type : "text/plain");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** {"status":{"succeed":1|0,"error_code":n,"error_message":"..."},"data":...}; paths "/img/..." become URLs. */
    private byte[] envelope(String endpoint, Req r) {
        Map<String, Object> status = m("succeed", 1, "error_code", 0, "error_message", "");
        Object answer;
        try {
            if (endpoint.startsWith("api/")) {
                String text = new String(r.body, StandardCharsets.UTF_8).trim();
                r.json = text.isEmpty() ? r.json : JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        r.fields.put(e.getKey(), e.getValue().getAsString());
                    }
                }
                JsonObject pg = r.json.has("pagination") ? r.json.getAsJsonObject("pagination") : new JsonObject();
                r.page = toInt(s(pg, "page"), 1);
                r.size = toInt(s(pg, "size"), 20);
            } else {
                for (String kv : r.contentType.startsWith("multipart") ? new String[0] : new String(r.body, StandardCharsets.UTF_8).split("&")) {
                    if (kv.indexOf('=') > 0) {
                        r.fields.put(decode(kv.substring(0, kv.indexOf('='))), decode(kv.substring(kv.indexOf('=') + 1)));
                    }
                }
                r.page = toInt(r.fields.get("current"), 1);
                r.size = toInt(r.fields.get("pagesize"), 10);
            }
            if (SIGNED_IN.contains(endpoint)) {
                r.user();
            }
            answer = answer(endpoint, r);
        } catch (Fail f) {
            status = m("succeed", 0, "error_code", f.code, "error_message", f.getMessage());
            answer = null;
        }
        String json = GSON.toJson(m("status", status, "data", answer));
        return json.replaceAll("\"/(img|files|page)/", "\"" + url("") + "$1/").getBytes(StandardCharsets.UTF_8);
    }

    private Object answer(String endpoint, Req r) {
        User u = r.me;
        switch (endpoint) {
            case "app/getSmsCode": {
                String phone = r.get("phone");
                need(phone.matches("1\\d{10}"), "请输入正确的手机号");
                need(md5(phone + s(data, "sms_salt")).equalsIgnoreCase(r.get("token")), "请求校验失败");
                need(!"register".equals(r.get("type")) || !users.containsKey(phone), "该手机号已注册");
                need(!"forget".equals(r.get("type")) || users.containsKey(phone), "该手机号未注册");
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                System.out.println("[stand-in] SMS to " + phone + ": code " + codes.get(phone));
                return m();
            }
            case "app/register": {
                need(!users.containsKey(r.get("phone")), "该手机号已注册");
                need(codes.containsKey(r.get("phone")) && codes.get(r.get("phone")).equals(r.get("code")), "验证码错误");
                u = newUser(r.get("phone"), password(r.get("password")));
                codes.remove(u.phone);
                return m("user_id", u.id, "phone", u.phone);
            }
            case "app/resetPassword":
                need(users.containsKey(r.get("phone")), "该手机号未注册");
                need(codes.containsKey(r.get("phone")) && codes.get(r.get("phone")).equals(r.get("code")), "验证码错误");
                users.get(r.get("phone")).password = password(r.get("password"));
                codes.remove(r.get("phone"));
                return m("user_id", users.get(r.get("phone")).id);
            case "app/login":
                u = users.get(r.get("phone"));
                need(u != null, "该手机号未注册");
                need(u.password.equals(r.get("password")), "密码错误");
                u.token = UUID.randomUUID().toString().replace("-", "");
                return m("user_id", u.id, "token", u.token, "phone", u.phone);
            case "app/modifyPassword":
                need(u.password.equals(r.get("old_password")), "原密码错误");
                u.password = password(r.get("new_password"));
                return m();
            case "app/getScreenAdInfo":
                return data.get("ad");
            case "app/getAppConfig":
                return data.get("config");
            case "app/checkUpdate":
                return data.get("version");
            case "app/getAnnounceMents":
                return m("list", data.get("announcements"));
            case "app/getAnnounceMentDetail": {
                JsonObject a = find("announcements", "notic_id", r.get("notic_id"));
                need(a != null, "公告不存在");
                return m("list", a);
            }
            case "app/getAppColumnContent":
                need(data.getAsJsonObject("columns").has(r.get("type")), "栏目不存在");
                return m("content", s(data.get("columns"), r.get("type")));
            case "app/getDict": {
                List<Object> list = new ArrayList<>();
                for (JsonElement d : data.getAsJsonArray("dict")) {
                    if (s(d, "type").equals(r.get("type")) && (s(d, "label").isEmpty() || s(d, "label").equals(r.get("label")))) {
                        list.add(m("value", s(d, "value"), "text", s(d, "text")));
                    }
                }
                return m("list", list);
            }
            case "app/getAllMpress":
                return data.get("impressions");
            case "app/getUserBasicInfo":
                return member(u);
            case "app/editUserInfo":
                return editUser(u, r);
            case "app/uploadAvatar": {
                byte[] file = null;
                String boundary = "--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                    int h = part.indexOf("\r\n\r\n");
                    if (h > 0 && part.substring(0, h).contains("name=\"file\"") && part.length() > h + 6) {
                        file = part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                    }
                }
                need(file != null, "请选择图片");
                u.avatar = file;
                u.info.put("avatar", "/img/avatar/" + u.id + "-" + (++u.avatarVersion) + ".png");
                return m("avatar", u.info.get("avatar"));
            }
            case "app/setUserType": {
                JsonObject level = null;
                for (JsonElement d : data.getAsJsonArray("dict")) {
                    level = s(d, "type").equals("selfLevel") && s(d, "value").equals(r.get("selfLevel")) ? d.getAsJsonObject() : level;
                }
                need(!r.get("userType").isEmpty() && !r.get("grade").isEmpty() && !r.get("purpose").isEmpty() && level != null,
                        "请完善您的学习信息");
                for (String k : new String[]{"userType", "grade", "purpose", "selfLevel", "isSop"}) {
                    u.info.put(k, r.get(k));
                }
                u.info.put("level", s(level, "text"));
                u.info.put("is_set_user_type", "1");
                return m();
            }
            case "app/userAudi":
                need("0".equals(u.info.get("is_audition")), "您已领取过试听课");
                u.info.put("is_audition", "1");
                message(u, "成功领取试听课", "您的私人助教稍后会与您沟通试听课程的上课时间", "3", "");
                return m();
            case "app/getAuditDetail":
            case "app/getAppointList":
            case "api/getAppointList":
            case "api/getTeacherComenList":
                return lessonList(u, endpoint.substring(4), r);
            case "app/getAppointDetail":
                return lessonDetail(lesson(u, r.get("appoint_id")));
            case "app/cancelCourse": {
                Lesson l = lesson(u, r.get("appoint_id"));
                need("1".equals(status(l)), "该课程已取消或已结束");
                need(l.exp > now(), "课程已开始，无法取消");
                l.status = "0";
                if (!l.trial) {
                    u.balance++;
                    u.ledger.add(0, m("spp_type", "1", "app_time", "" + now(), "appoint_id", l.id, "num", "1"));
                }
                message(u, "取消约课", "您已取消" + fmt("yyyy-MM-dd HH:mm", l.exp) + "的课程", "2", l.id);
                return m();
            }
            case "app/getLockTime": {
                JsonObject t = teacher(r.get("teacher_id"));
                for (String ts : r.get("exp_timestamp").split(",")) {
                    String key = s(t, "teacher_id") + "@" + (ts.trim().isEmpty() ? "" : time(ts.trim()));
                    if ("2".equals(r.get("type")) && locks.containsKey(key) && locks.get(key)[0].equals(u.id)) {
                        locks.remove(key);
                    } else if (!"2".equals(r.get("type")) && !ts.trim().isEmpty()) {
                        need(free(t, time(ts.trim()), u), "所选时间已被预约，请重新选择");
                        locks.put(key, new String[]{u.id, "" + now()});
                    }
                }
                return m();
            }
            case "api/appointCourse":
                return appoint(u, r);
            case "app/impressTeacher": {
                Lesson l = lesson(u, r.get("appoint_id"));
                need("9".equals(status(l)), "课程结束后才能评价");
                need(!l.evaluated, "您已评价过该课程");
                need(r.get("comp_evaluate").matches("\\d+(\\.\\d+)?"), "请为老师的综合评价做出评分");
                JsonObject t = teacher(l.teacherId);
                List<String> labels = new ArrayList<>();
                for (String id : r.get("labelIds").split(",")) {
                    if (find("impressions", "value", id.trim()) != null) {
                        labels.add(s(find("impressions", "value", id.trim()), "value_label"));
                        JsonObject counts = t.getAsJsonObject("impress");
                        counts.addProperty(id.trim(), toInt(s(counts, id.trim()), 0) + 1);
                    }
                }
                need(!labels.isEmpty(), "请选择对教师的印象");
                t.getAsJsonArray("ratings").add(Double.parseDouble(r.get("comp_evaluate")));
                l.impress = String.join(",", labels);
                l.content = r.get("content");
                l.evaluated = true;
                return m();
            }
            case "api/getMessageList":
                return m("list", page(u.messages, r));
            case "app/getUnReadMessageCount": {
                int unread = 0;
                for (Map<String, Object> msg : u.messages) {
                    unread += "0".equals(msg.get("status")) ? 1 : 0;
                }
                return m("count", "" + unread);
            }
            case "app/operateMessage":
                need(r.get("type").matches("[12]"), "操作类型有误");
                for (String id : r.get("msg_id").split(",")) {
                    Map<String, Object> msg = null;
                    for (Map<String, Object> x : u.messages) {
                        msg = x.get("msg_id").equals(id.trim()) ? x : msg;
                    }
                    need(msg != null, "消息不存在");
                    if (r.get("type").equals("1")) {
                        msg.put("status", "1");
                    } else {
                        u.messages.remove(msg);
                    }
                }
                return m();
            case "app/getMyCurr": {
                int bought = 0;
                for (Map<String, Object> o : u.orders) {
                    bought += toInt((String) o.get("total_num"), 0);
                }
                return u.orders.isEmpty() ? null : m("prod_id", u.orders.get(0).get("prod_id"), "prod_name", u.orders.get(0).get("prod_name"),
                        "total_num", "" + bought, "consume_num", "" + (bought - u.balance));
            }
            case "api/getMyCurrDetail":
                return m("list", page(u.ledger, r));
            case "app/getOrderlist":
                return m("list", page(u.orders, r));
            case "app/getMyCoupon": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> c : u.coupons) {
                    boolean used = Boolean.TRUE.equals(c.get("used"));
                    boolean expired = Long.parseLong((String) c.get("valid_to")) < now();
                    String type = r.get("type").isEmpty() ? "1" : r.get("type");
                    if (type.equals("2") ? used : type.equals("3") ? !used && expired : !used && !expired) {
                        list.add(c);
                    }
                }
                return m("list", page(list, r));
            }
            case "app/feedback":
                need(!r.get("content").trim().isEmpty(), "请输入反馈内容");
                feedback.add(u.phone + ": " + r.get("content").trim());
                return m();
            case "app/getProductList": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("products")) {
                    list.add(productItem(e.getAsJsonObject(), false));
                }
                return m("list", page(list, r));
            }
            case "app/getProductDetail":
                return productItem(product(r.get("prod_id"))[0], true);
            case "app/getTeacherDetail":
                return teacherDetail(teacher(r.get("teacher_id")), u);
            case "api/getTeacherList": {
                long at = r.get("start_time").isEmpty() ? now() : time(r.get("start_time"));
                List<Object> list = new ArrayList<>();
                for (JsonElement t : data.getAsJsonArray("teachers")) {
                    if (free(t.getAsJsonObject(), at, u)) {
                        list.add(m("teacher_id", s(t, "teacher_id"), "nick_name", s(t, "nick_name"), "pic", s(t, "pic"),
                                "star_level", star(t.getAsJsonObject())));
                    }
                }
                return m("list", page(list, r), "current_time", "" + at);
            }
            case "api/getMateriaLevel": {
                List<Object> list = new ArrayList<>();
                for (JsonElement l : data.getAsJsonArray("levels")) {
                    if (s(l, "parent").equals(r.get("level_id"))) {
                        list.add(m("material_level_id", s(l, "material_level_id"), "material_level_name", s(l, "material_level_name"),
                                "material_level_desc", s(l, "material_level_desc"),
                                "is_level", find("levels", "parent", s(l, "material_level_id")) != null ? "1" : "0"));
                    }
                }
                return m("list", page(list, r), "current_time", "" + now());
            }
            case "api/getAllMateria": {
                List<Object> list = new ArrayList<>();
                for (JsonElement mt : data.getAsJsonArray("materials")) {
                    if (s(mt, "material_level_id").equals(r.get("material_level_id"))) {
                        boolean chosen = false;
                        for (Lesson l : lessons) {
                            chosen |= u != null && l.userId.equals(u.id) && l.materialId.equals(s(mt, "material_id")) && !"0".equals(l.status);
                        }
                        list.add(m("material_id", s(mt, "material_id"), "material_name_ch", s(mt, "material_name_ch"),
                                "material_name_en", s(mt, "material_name_en"), "advise_num", s(mt, "advise_num"),
                                "material_level_id", s(mt, "material_level_id"), "status", chosen ? "0" : "1"));
                    }
                }
                return m("list", page(list, r), "current_time", "" + now());
            }
            default:
                throw new IllegalStateException(endpoint);
        }
    }

    private Object editUser(User u, Req r) {
        Map<String, String> changes = new HashMap<>();
        if (r.fields.containsKey("user_target_num")) {
            need(toInt(r.get("user_target_num"), 0) >= 1, "设置周目标不得为0");
            changes.put("week_target_appoint_num", r.get("user_target_num"));
        }
        for (String key : new String[]{"nick_name", "qq"}) {
            if (r.fields.containsKey(key)) {
                need(!r.get(key).trim().isEmpty(), "内容不能为空");
                changes.put(key, r.get(key).trim());
            }
        }
        if (r.fields.containsKey("sex")) {
            need(r.get("sex").matches("[01]"), "性别有误");
            changes.put("sex", r.get("sex"));
        }
        if (r.fields.containsKey("birthday")) {
            try {
                changes.put("birthday", "" + new SimpleDateFormat("yyyy-M-d").parse(r.get("birthday")).getTime() / 1000);
            } catch (ParseException e) {
                throw new Fail(1, "生日格式有误");
            }
        }
        need(!changes.isEmpty(), "没有要修改的内容");
        u.info.putAll(changes);
        return m();
    }

    /** Lessons of the user: getAppointList type "1" upcoming, "2" begun, other all, optionally within start_time..end_time. */
    private Object lessonList(User u, String name, Req r) {
        String type = r.get("type");
        List<Lesson> found = new ArrayList<>();
        for (Lesson l : lessons) {
            boolean keep = name.equals("getAuditDetail") ? l.trial && "1".equals(status(l))
                    : name.equals("getTeacherComenList") ? !l.comment.isEmpty() && (r.get("appoint_id").isEmpty() || r.get("appoint_id").equals(l.id))
                    : (!type.equals("1") || "1".equals(status(l))) && (!type.equals("2") || l.exp <= now())
                    && (r.get("start_time").isEmpty() || l.exp >= time(r.get("start_time")))
                    && (r.get("end_time").isEmpty() || l.exp <= time(r.get("end_time")));
            if (l.userId.equals(u.id) && keep) {
                found.add(l);
            }
        }
        found.sort((a, b) -> name.equals("getTeacherComenList") ? Long.compare(b.commentTime, a.commentTime)
                : type.equals("1") ? Long.compare(a.exp, b.exp) : Long.compare(b.exp, a.exp));
        List<Object> list = new ArrayList<>();
        for (Lesson l : found) {
            Map<String, Object> item = lessonItem(l);
            if (name.equals("getTeacherComenList")) {
                item.put("evaluate", l.comment);
                item.put("insert_time", "" + l.commentTime);
            }
            list.add(item);
        }
        return m("list", page(list, r), "current_time", "" + now());
    }

    private Object appoint(User u, Req r) {
        need("1".equals(u.info.get("is_buy")), "购买课程后即可预约课程啦！");
        JsonObject t = teacher(r.get("teacher_id"));
        JsonArray times = r.json.has("time") && r.json.get("time").isJsonArray() ? r.json.getAsJsonArray("time") : new JsonArray();
        need(times.size() > 0, "请选择上课时间");
        need(u.balance >= times.size(), "剩余课时不足，请购买课程");
        List<Long> at = new ArrayList<>();
        for (JsonElement e : times) {
            long exp = time(s(e, "data_id"));
            need(free(t, exp, u) && !at.contains(exp), "所选时间已被预约，请重新选择");
            need(find("materials", "material_id", s(e, "material_id")) != null, "请选择教材");
            at.add(exp);
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            Lesson l = book(u, t, at.get(i), s(times.get(i), "material_id"));
            u.balance--;
            u.ledger.add(0, m("spp_type", "0", "app_time", "" + now(), "appoint_id", l.id, "num", "1"));
            locks.remove(l.teacherId + "@" + l.exp);
            message(u, "约课成功", "您已预约" + fmt("yyyy-MM-dd HH:mm", l.exp) + " " + s(t, "nick_name") + "老师的课程", "2", l.id);
            ids.add(l.id);
        }
        return m("appoint_ids", ids);
    }

    private User newUser(String phone, String password) {
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.password = password;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("new_user").entrySet()) {
            u.info.put(e.getKey(), e.getValue().getAsString());
        }
        u.info.put("user_id", u.id);
        u.info.put("phone", phone);
        for (JsonElement c : data.getAsJsonArray("coupons")) {
            u.coupons.add(m("id", next(), "name", s(c, "name"), "coupon_type", s(c, "coupon_type"), "coupon_value", s(c, "coupon_value"),
                    "use_condition_fee", s(c, "use_condition_fee"), "valid_from", "" + now(),
                    "valid_to", "" + (now() + 86400L * toInt(s(c, "valid_days"), 0)), "used", "true".equals(s(c, "used"))));
        }
        for (JsonElement x : data.getAsJsonArray("messages")) {
            message(u, s(x, "title"), s(x, "msg"), s(x, "msg_type"), s(x, "opera_id"));
        }
        users.put(phone, u);
        return u;
    }

    private User known(String phone) {
        if (!users.containsKey(phone)) {
            throw new IllegalArgumentException("no user " + phone);
        }
        return users.get(phone);
    }

    private void message(User u, String title, String text, String type, String opera) {
        u.messages.add(0, m("msg_id", next(), "title", title, "msg", text, "status", "0", "insert_time", "" + now(),
                "msg_type", type, "opera_id", opera));
    }

    /**
     * The profile getUserBasicInfo returns; is_audition "2" while a trial lesson is booked, "3" once it is over;
     * for a buyer (the home tab reads it so) "1" while a lesson is ahead, else "0".
     */
    private Map<String, Object> member(User u) {
        Map<String, Object> r = new LinkedHashMap<>(u.info);
        boolean ahead = false;
        int total = 0;
        int month = 0;
        int week = 0;
        for (Lesson l : lessons) {
            if (l.userId.equals(u.id) && !"0".equals(l.status)) {
                total++;
                month += fmt("yyyy-MM", l.exp).equals(fmt("yyyy-MM", now())) ? 1 : 0;
                week += monday(l.exp).equals(monday(now())) ? 1 : 0;
            }
            if (l.userId.equals(u.id) && l.trial && !"0".equals(u.info.get("is_audition"))) {
                r.put("is_audition", "1".equals(status(l)) ? "2" : "9".equals(status(l)) ? "3" : r.get("is_audition"));
            }
            ahead |= l.userId.equals(u.id) && "1".equals(status(l));
        }
        if ("1".equals(u.info.get("is_buy"))) {
            r.put("is_audition", ahead ? "1" : "0");
        }
        r.put("total_appoint_num", "" + total);
        r.put("month_appoint_num", "" + month);
        r.put("week_appoint_num", "" + week);
        r.put("appoint_countnum", "" + u.balance);
        return r;
    }

    private Lesson book(User u, JsonObject teacher, long exp, String materialId) {
        Lesson l = new Lesson();
        l.id = next();
        l.userId = u.id;
        l.teacherId = s(teacher, "teacher_id");
        l.exp = exp;
        l.materialId = materialId;
        lessons.add(l);
        JsonObject mt = find("materials", "material_id", materialId);
        if (mt != null) {
            u.info.put("material_level_id", s(mt, "material_level_id"));
        }
        return l;
    }

    private Lesson lesson(User u, String id) {
        for (Lesson l : lessons) {
            if (l.id.equals(id) && l.userId.equals(u.id)) {
                return l;
            }
        }
        throw new Fail(1, "课程不存在");
    }

    /** "1" booked, "0" cancelled, "9" finished (half an hour after it began). */
    private static String status(Lesson l) {
        return "1".equals(l.status) && l.exp + 1800 <= now() ? "9" : l.status;
    }

    private Map<String, Object> lessonItem(Lesson l) {
        JsonObject t = teacher(l.teacherId);
        JsonObject mt = find("materials", "material_id", l.materialId);
        return m("appoint_id", l.id, "teacher_id", l.teacherId, "nick_name", s(t, "nick_name"), "pic", s(t, "pic"),
                "material_id", l.materialId, "material_name_ch", s(mt, "material_name_ch"), "material_name_en", s(mt, "material_name_en"),
                "exp_date", fmt("yyyy-MM-dd", l.exp), "value_label", fmt("HH:mm", l.exp), "status", status(l),
                "appoint_type", l.trial ? "2" : "1");
    }

    private Map<String, Object> lessonDetail(Lesson l) {
        Map<String, Object> r = lessonItem(l);
        JsonObject mt = find("materials", "material_id", l.materialId);
        Object[] more = {"teacher_nick_name", r.get("nick_name"), "teacher_pic", r.get("pic"), "course_name", r.get("material_name_ch"),
                "course_sub_name", r.get("material_name_en"), "course_pic", s(mt, "pic"), "course_type", l.trial ? "试听课" : "正式课",
                "material_url", s(mt, "material_url"), "appoint_status", r.get("status"), "class_mode", "1",
                "consume_num", l.trial ? "0" : "1", "is_user_evaluat", l.evaluated ? "1" : "0",
                "is_teacher_evaluat", l.comment.isEmpty() ? "0" : "1", "stu_impress", l.impress, "teacher_impress", l.comment,
                "content", l.content, "current_time", "" + now()};
        r.putAll(m(more));
        return r;
    }

    /** The teacher's page: evaluations and 15 day columns (today first) of half-hour slots, "0" free or "1" taken. */
    private Map<String, Object> teacherDetail(JsonObject t, User me) {
        List<Object> evaluations = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("impress").entrySet()) {
            evaluations.add(m("impress", e.getKey(), "evaluate", s(find("impressions", "value", e.getKey()), "value_label"),
                    "eval_num", e.getValue().getAsString()));
        }
        List<Object> days = new ArrayList<>();
        for (int d = 0; d < 15; d++) {
            List<Object> exp = new ArrayList<>();
            for (String label : slots(t)) {
                Calendar at = Calendar.getInstance();
                at.add(Calendar.DAY_OF_MONTH, d);
                at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(label.substring(0, 2)));
                at.set(Calendar.MINUTE, Integer.parseInt(label.substring(3)));
                at.set(Calendar.SECOND, 0);
                at.set(Calendar.MILLISECOND, 0);
                exp.add(m("time_id", label.replace(":", ""), "value_label", label,
                        "time_status", free(t, at.getTimeInMillis() / 1000, me) ? "0" : "1", "is_buy", me == null ? "0" : me.info.get("is_buy")));
            }
            days.add(m("exp", exp));
        }
        return m("teacher_id", s(t, "teacher_id"), "nick_name", s(t, "nick_name"), "pic", s(t, "pic"), "star_level", star(t),
                "teaching_age", s(t, "teaching_age"), "suit_stage", s(t, "suit_stage"), "skill", s(t, "skill"), "sound", s(t, "sound"),
                "introduce_cn", s(t, "introduce_cn"), "introduce_sys", s(t, "introduce_sys"), "is_collect", "0",
                "evaluate_num", "" + t.getAsJsonArray("ratings").size(), "evaluate_list", evaluations, "appoint_time_list", days,
                "avatar", me == null ? "" : me.info.get("avatar"), "user_id", me == null ? "" : me.id, "current_time", "" + now());
    }

    /** Free: the teacher teaches at that time of day, it is still ahead, nobody booked it and no one else holds it. */
    private boolean free(JsonObject t, long exp, User me) {
        if (exp <= now() || exp % 60 != 0 || !slots(t).contains(fmt("HH:mm", exp))) {
            return false;
        }
        for (Lesson l : lessons) {
            if (l.teacherId.equals(s(t, "teacher_id")) && l.exp == exp && !"0".equals(l.status)) {
                return false;
            }
        }
        String[] lock = locks.get(s(t, "teacher_id") + "@" + exp);
        return lock == null || (me != null && lock[0].equals(me.id)) || Long.parseLong(lock[1]) + LOCK_SECONDS < now();
    }

    /** Half-hour labels of the teacher's daily hours, e.g. "08:00-10:00" gives 08:00, 08:30, 09:00, 09:30. */
    private static List<String> slots(JsonObject t) {
        String[] h = s(t, "hours").split("-");
        List<String> list = new ArrayList<>();
        for (int min = minutes(h[0]); min < minutes(h[1]); min += 30) {
            list.add(String.format("%02d:%02d", min / 60, min % 60));
        }
        return list;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3));
    }

    private static String star(JsonObject t) {
        double sum = 0;
        for (JsonElement r : t.getAsJsonArray("ratings")) {
            sum += r.getAsDouble();
        }
        return t.getAsJsonArray("ratings").size() == 0 ? "5.0" : String.format("%.1f", sum / t.getAsJsonArray("ratings").size());
    }

    private JsonObject teacher(String id) {
        JsonObject t = find("teachers", "teacher_id", id);
        need(t != null, "老师不存在");
        return t;
    }

    /** {product, option}: a product id gives its first option, an option id its product. */
    private JsonObject[] product(String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            for (JsonElement o : e.getAsJsonObject().getAsJsonArray("prod_list")) {
                if (s(e, "prod_id").equals(id) || s(o, "prod_id").equals(id)) {
                    return new JsonObject[]{e.getAsJsonObject(), o.getAsJsonObject()};
                }
            }
        }
        throw new Fail(1, "商品不存在");
    }

    private Map<String, Object> productItem(JsonObject pr, boolean detail) {
        JsonArray options = pr.getAsJsonArray("prod_list");
        JsonElement first = options.get(0);
        double lowest = Double.MAX_VALUE;
        double once = Double.MAX_VALUE;
        for (JsonElement o : options) {
            lowest = Math.min(lowest, Double.parseDouble(s(o, "price")));
            once = Math.min(once, Double.parseDouble(s(o, "price")) / Double.parseDouble(s(o, "total_num")));
        }
        Map<String, Object> r = m("prod_id", s(pr, "prod_id"), "prod_type", s(pr, "prod_type"), "prod_name", s(pr, "prod_name"),
                "prod_sub_name", s(pr, "prod_sub_name"), "prod_pic", s(pr, "prod_pic"), "price", s(first, "price"),
                "pre_price", s(first, "pre_price"), "total_num", s(first, "total_num"), "valid_month", s(first, "valid_month"),
                "lowestPrice", String.format("%.0f", lowest));
        if (detail) {
            r.putAll(m("prod_desc", s(pr, "prod_desc"), "once_price", String.format("%.0f", once), "prod_list", options));
        }
        return r;
    }

    private JsonObject find(String array, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (s(e, key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String s(JsonElement e, String key) {
        JsonObject o = e == null ? null : e.getAsJsonObject();
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        return r;
    }

    private static void need(boolean ok, String message) {
        if (!ok) {
            throw new Fail(1, message);
        }
    }

    private static String password(String pw) {
        need(pw.length() >= 6 && pw.length() <= 16, "请输入6~16位密码");
        return pw;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int from = Math.min(all.size(), Math.max(0, (r.page - 1) * r.size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(0, r.size))));
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String fmt(String pattern, long seconds) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    private static String monday(long seconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
    }

    /** Epoch seconds (or milliseconds), or "yyyy-MM-dd HH:mm" local time. */
    private static long time(String value) {
        try {
            if (value.matches("\\d+")) {
                long t = Long.parseLong(value);
                return t > 100000000000L ? t / 1000 : t;
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(value).getTime() / 1000;
        } catch (ParseException | NumberFormatException e) {
            throw new Fail(1, "时间格式有误");
        }
    }

    private static int toInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private byte[] avatar(String path) {
        for (User u : users.values()) {
            if (path.startsWith("/img/avatar/" + u.id + "-") && u.avatar != null) {
                return u.avatar;
            }
        }
        return null;
    }

    /** A small one-colour PNG, the colour taken from the name. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            img.setRGB(i % 64, i / 64, name.hashCode() & 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
