/*
 * Constant address-and-title pairs for four agreement pages: privacy, children's privacy, user
 * terms and membership. Each URL sits beside the title shown with it, and nothing here is computed
 * or changed at runtime.
 */
package fennelor.kidspaint.web;

/**
 * 协议与页面常用的 URL 和标题
 */
public class AgreementLinks {
    public final static String privacyUrl = "https://www.paint-app.example/privacy.html";
    public final static String privacyTitle = "隐私协议";

    public final static String babyPrivacyUrl = "https://www.paint-app.example/baby_privacy.html";
    public final static String babyPrivacyTitle = "儿童隐私协议";

    public final static String termsUrl = "https://www.paint-app.example/fuwu.html";
    public final static String termsTitle = "用户协议";

    public final static String memberUrl = "https://www.paint-app.example/member.html";
    public final static String memberTitle = "会员服务协议";
}
