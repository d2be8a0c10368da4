package com.talberel.huacheng;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start program (./start): runs the app from its manifest against the stub server and
 * follows the user's actions read from target/start-actions.txt (one word a line):
 * type &lt;view-id&gt; &lt;text&gt;, tap &lt;view-id or text&gt;, back, wait &lt;ms&gt;, shot &lt;name&gt;.
 * After each action it prints what the screen shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        AppDriver.server();
        AppDriver driver = new AppDriver();
        List<String> args = Files.readAllLines(Paths.get("target/start-actions.txt"));
        args.removeIf(String::isEmpty);
        driver.launch();
        report(driver, "start");
        for (int i = 0; i < args.size(); i++) {
            String action = args.get(i);
            switch (action) {
                case "type": driver.type(args.get(++i), args.get(++i)); break;
                case "tap": driver.tap(args.get(++i)); break;
                case "back": driver.back(); break;
                case "wait": driver.waitFor(Long.parseLong(args.get(++i))); break;
                case "shot": action = args.get(++i); break;
                default: throw new IllegalArgumentException("unknown action " + action);
            }
            report(driver, action);
            if (driver.exitStatus != null) {
                return;
            }
        }
    }

    private int rnEvents;

    private void report(AppDriver driver, String name) {
        System.out.println(driver.describe());
        List<DeviceEventManagerModule.Event> events = DeviceEventManagerModule.EVENTS;
        for (; rnEvents < events.size(); rnEvents++) {
            System.out.println("-- sent to React Native: " + events.get(rnEvents));
        }
        System.out.println("screen: " + driver.shot(name));
    }
}
