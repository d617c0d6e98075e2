/*
 * Runs LoginModel's code request and login against a local Backend seeded with one user, created
 * fresh before each test with API_BASE_URL pointed at it. blockingFirst waits for each call's
 * first answer. One test checks that the issued code logs in and returns the seeded role and an
 * authorization; the other checks that any other code is refused.
 */
package com.talrenia.netlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import backend.Backend;
import com.talrenia.netlib.bean.BaseResponse;
import com.talrenia.netlib.bean.request.basics.GetCodeRequest;
import com.talrenia.netlib.bean.request.basics.LoginRequest;
import com.talrenia.netlib.bean.response.basics.GetCodeResponse;
import com.talrenia.netlib.model.LoginModel;
import com.talrenia.netlib.net.DomainConstants;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login model through RetrofitClient against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    private static final String PHONE = "13800000001";
    private Backend backend;
    private final LoginModel model = new LoginModel();

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test means no code issued by an earlier test is still held.
        backend = new Backend("{\"users\":[{\"phone\":\"" + PHONE + "\",\"name\":\"王工\",\"type\":\"1\"}]}").start();
        // The model's requests go to this address, so it must be set before any model call.
        DomainConstants.API_BASE_URL = backend.url();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private BaseResponse<Object> login(String code) {
        LoginRequest request = new LoginRequest();
        request.setUsername(PHONE);
        request.setSms(code);
        request.setRegistrationId("local");
        return model.doLogin(request).blockingFirst();
    }

    @Test
    public void theIssuedCodeLogsInAsTheUsersRole() {
        GetCodeRequest codeRequest = new GetCodeRequest();
        codeRequest.setPhone(PHONE);
        BaseResponse<GetCodeResponse> sent = model.getCode(codeRequest).blockingFirst();
        assertEquals(200, sent.getCode());
        // The code in the answer equals the one the backend keeps, so the login below uses exactly
        // the issued code.
        assertEquals(backend.smsCode(PHONE), sent.getData().getSmsCode());

        BaseResponse<Object> answer = login(backend.smsCode(PHONE));
        assertEquals(200, answer.getCode());
        Map<?, ?> user = (Map<?, ?>) answer.getData();
        // "1" is the type given to this phone in the seed.
        assertEquals("1", user.get("type"));
        assertNotNull(user.get("authorization"));
    }

    @Test
    public void anotherCodeIsRefused() {
        GetCodeRequest codeRequest = new GetCodeRequest();
        codeRequest.setPhone(PHONE);
        model.getCode(codeRequest).blockingFirst();
        // Chooses a code surely unlike the issued one: if "000000" was issued, "111111" is sent.
        String wrong = "000000".equals(backend.smsCode(PHONE)) ? "111111" : "000000";

        BaseResponse<Object> answer = login(wrong);
        // The refusal comes as a normal answer with status 500 and a message, so blockingFirst
        // returns instead of throwing.
        assertEquals(500, answer.getCode());
        assertEquals("验证码错误", answer.getMessage());
    }
}
