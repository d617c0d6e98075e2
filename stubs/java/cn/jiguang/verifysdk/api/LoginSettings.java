// Stand-in for JVerification's LoginSettings (cn.jiguang.verifysdk.api): options of the one-key
// login page.
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    private boolean autoFinish;
    private int timeout;
    private AuthPageEventListener authPageEventListener;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
        authPageEventListener = listener;
    }
}
