// Stand-in for the GeeTest 4 captcha SDK (com.geetest.captcha, not served by any registry): the
// captcha dialog options; the stand-in shows no dialog, so they have no effect.
package com.geetest.captcha;

public class GTCaptcha4Config {

    public static class Builder {

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config();
        }
    }
}
