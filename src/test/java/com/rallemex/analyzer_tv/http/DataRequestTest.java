package com.rallemex.analyzer_tv.http;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rallemex.analyzer_tv.AppTest;
import com.rallemex.analyzer_tv.bean.LoginResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** DataRequest as the screens call it, against the web service's stand-in. */
public class DataRequestTest extends AppTest {
    private final List<Message> replies = new ArrayList<Message>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replies.add(Message.obtain(msg));
        }
    };

    private Message loginWith(String pwd) throws Exception {
        replies.clear();
        DataRequest.getInstance().login("13800138000", pwd, handler, 18);
        waitFor(() -> !replies.isEmpty());
        return replies.get(0);
    }

    @Test
    public void loginSucceedsWithRolesAndFailsOnAWrongPassword() throws Exception {
        account("13800138000", "小明");
        LoginResult ok = (LoginResult) loginWith("123456").obj;
        assertEquals("1", ok.code);
        assertEquals("小明", ok.roleInfo.get(0).name);
        assertEquals("-2", ((LoginResult) loginWith("654321").obj).code);
    }

    @Test
    public void nothingListeningReachesTheHandlerAsMinusOne() throws Exception {
        service.stop();
        Message reply = loginWith("123456");
        assertEquals(DataRequest.REQUEST_ERROR, reply.what);
        assertEquals("网络连接失败", reply.obj);
    }
}
