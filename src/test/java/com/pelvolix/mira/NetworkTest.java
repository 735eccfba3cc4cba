package com.pelvolix.mira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pelvolix.framework.AndroidApplication;
import com.pelvolix.framework.Presenter.Api;
import com.pelvolix.framework.exception.RepositoryException;
import com.pelvolix.framework.net.retrofit.response.ResponseMap;
import com.pelvolix.framework.util.LoginInfo;
import com.pelvolix.framework.util.SPUtils;
import com.pelvolix.mira.model.GetLivePlanList;
import com.pelvolix.mira.model.request.GetContentListRequest;
import com.pelvolix.mira.model.request.Nickname;
import com.pelvolix.mira.net.HttpRepository;
import com.pelvolix.mira.util.SecurityUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** HttpRepository and Api against the stand-in server, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends Screens {
    private final HttpRepository repository = HttpRepository.getInstance();

    private static GetContentListRequest request(String phone, String password, String code) {
        GetContentListRequest request = new GetContentListRequest();
        request.phone = phone;
        request.password = password;
        request.code = code;
        return request;
    }

    private void register(String phone) {
        GetContentListRequest ask = request(phone, null, null);
        ask.type = "register";
        ask.token = SecurityUtil.encryptMD5(phone + "YOUR_API_SALT");
        repository.getVerifyCode(ask).toBlocking().first();
        String code = SERVER.lastCode(phone);
        repository.getRegister(request(phone, "123456", code)).toBlocking().first();
    }

    private void signIn(String phone) {
        LoginInfo info = repository.getLogin(request(phone, "123456", null)).toBlocking().first();
        info.setPhone(phone);
        SPUtils.setSharedObjectData(AndroidApplication.getAppContext(), "sp_key_login_info", info);
    }

    private static String refusal(Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RepositoryException e) {
            return e.getMessage();
        }
        fail("the server accepted it");
        return null;
    }

    private List<String> upcoming() {
        GetContentListRequest request = new GetContentListRequest();
        request.type = "1";
        List<String> ids = new ArrayList<>();
        for (GetLivePlanList.GetTeacherList lesson : repository.getAppointList(request).toBlocking().first().getList()) {
            ids.add(lesson.getAppoint_id());
        }
        return ids;
    }

    @Test
    public void registeredUserSignsInAndReadsBackTheEditedProfile() {
        String phone = "13911110001";
        register(phone);
        signIn(phone);
        Nickname nickname = new Nickname();
        nickname.nick_name = "Mia";
        repository.editUserInfoNic(nickname).toBlocking().first();
        assertEquals("Mia", repository.getUserBasicInfo(new GetContentListRequest()).toBlocking().first().getNick_name());
    }

    @Test
    public void wrongPasswordAndWrongCodeComeBackAsTheServersErrors() {
        String phone = "13911110002";
        register(phone);
        assertEquals("密码错误", refusal(repository.getLogin(request(phone, "654321", null))));
        assertEquals("验证码错误", refusal(repository.getRegister(request("13911110003", "123456", "000000"))));
    }

    @Test
    public void bookedLessonIsListedUntilCancelled() {
        String phone = "13911110004";
        register(phone);
        signIn(phone);
        SERVER.setPaid(phone, "p2a");
        long slot = (System.currentTimeMillis() / 1000 / 1800 + 4) * 1800;
        String body = "{\"teacher_id\":\"t1\",\"time\":[{\"data_id\":\"" + slot + "\",\"time_id\":\"\",\"material_id\":\"m1\"}]}";
        Api.getDefault().appointCourse(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
                .map(new ResponseMap<>()).toBlocking().first();
        List<String> booked = upcoming();
        assertEquals(1, booked.size());
        GetContentListRequest cancel = new GetContentListRequest();
        cancel.appoint_id = booked.get(0);
        repository.cancelCourse(cancel).toBlocking().first();
        assertEquals(0, upcoming().size());
    }
}
