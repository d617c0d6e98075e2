// Stand-in for JVerification's VerifyListener (cn.jiguang.verifysdk.api).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    /** content is the token on success, else the error message. */
    void onResult(int code, String content, String operator);
}
