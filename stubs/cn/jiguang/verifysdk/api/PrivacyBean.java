// Stand-in for cn.jiguang.verifysdk.api.PrivacyBean of the JVerification one-tap sign-in SDK
// (not served by any registry): one agreement link of the authorisation page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSeparator() {
        return separator;
    }
}
