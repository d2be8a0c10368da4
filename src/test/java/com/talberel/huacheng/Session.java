package com.talberel.huacheng;

/** Ways into the app that the tests share: the first start, and a signed-in user on the stub server. */
public final class Session {
    public static final String DISTRIBUTOR = "13800000001";
    public static final String DISTRIBUTOR_PASSWORD = "Dist1234";

    private Session() {
    }

    /** Starts the app, agrees to the privacy policy and waits for the sign-in screen. */
    public static AppDriver firstStart() {
        AppDriver.server();
        AppDriver driver = new AppDriver().launch();
        driver.waitUntil("privacy dialog", 10000, () -> driver.find("tv_agree") != null);
        driver.tap("tv_agree");
        return driver;
    }

    /** Signs in with a password through the sign-in screen and waits for the home tabs. */
    public static AppDriver signIn(String phone, String password) {
        AppDriver driver = firstStart();
        driver.waitUntil("sign-in screen", 10000, () -> driver.find("btn_login") != null);
        submitSignIn(driver, phone, password);
        driver.waitUntil("home tabs", 15000, () -> driver.stack.stream()
                .anyMatch(c -> c.get().getClass().getSimpleName().equals("PrimTabHomeActivity")));
        return driver;
    }

    /** Signs in, then closes what the server shows first (the agreement reminder, the pop-up notice). */
    public static AppDriver home() {
        AppDriver driver = signIn();
        driver.waitFor(500);
        if (driver.find("btn_confirm") != null) {
            driver.tap("btn_confirm");
        }
        if (driver.find("has_read_btn") != null) {
            driver.tap("has_read_btn").waitFor(500);
        }
        driver.waitUntil("home tabs on top", 5000, () -> driver.current() != null
                && driver.current().getClass().getSimpleName().equals("PrimTabHomeActivity"));
        return driver;
    }

    /** Fills in the sign-in screen on top (phone, password, the agreement ticked) and taps sign-in. */
    public static AppDriver submitSignIn(AppDriver driver, String phone, String password) {
        return driver.type("et_phone_number", phone).type("et_password", password).tap("cb_register_agreement").tap("btn_login");
    }

    public static AppDriver signIn() {
        return signIn(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
    }
}
