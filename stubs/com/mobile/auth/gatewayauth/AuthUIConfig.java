// Stand-in for Aliyun one-key phone auth (com.mobile.auth.gatewayauth.AuthUIConfig): the login
// page settings; only the builder setters the app calls. The stand-in never shows the page.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    String logBtnText, navReturnImgPath, logoImgPath, logBtnBackgroundPath, checkedImgPath, uncheckedImgPath, navText;
    int logBtnTextColor, privacyBaseColor, privacyColor, navColor, navTextColor, numberColor, numberSize;
    boolean logoHidden;

    public static class Builder {
        private final AuthUIConfig c = new AuthUIConfig();

        public Builder setLogBtnText(String v) { c.logBtnText = v; return this; }

        public Builder setLogBtnTextColor(int v) { c.logBtnTextColor = v; return this; }

        public Builder setLogoHidden(boolean v) { c.logoHidden = v; return this; }

        public Builder setNavReturnImgPath(String v) { c.navReturnImgPath = v; return this; }

        public Builder setLogoImgPath(String v) { c.logoImgPath = v; return this; }

        public Builder setLogBtnBackgroundPath(String v) { c.logBtnBackgroundPath = v; return this; }

        public Builder setCheckedImgPath(String v) { c.checkedImgPath = v; return this; }

        public Builder setUncheckedImgPath(String v) { c.uncheckedImgPath = v; return this; }

        public Builder setAppPrivacyColor(int base, int color) { c.privacyBaseColor = base; c.privacyColor = color; return this; }

        public Builder setNavColor(int v) { c.navColor = v; return this; }

        public Builder setNavText(String v) { c.navText = v; return this; }

        public Builder setNavTextColor(int v) { c.navTextColor = v; return this; }

        public Builder setNumberColor(int v) { c.numberColor = v; return this; }

        public Builder setNumberSize(int v) { c.numberSize = v; return this; }

        public AuthUIConfig create() { return c; }
    }
}
