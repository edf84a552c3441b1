package com.lanveza.meet.driver;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command (build/start.sh): runs the app from its launcher on a Host and reads the
 * user's lines from stdin: tap <id name or shown text>, hold <id name or shown text> (a long press), swipe <id name or shown text> left|right,
 * type <id name> <text>, back, shot <file.png>, screen. After each line the clock runs three seconds and the screen is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppDriver {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppDriver.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Host host = new Host().launch();
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; !host.closed() && (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        host.tap(line.trim().substring(3).trim());
                        break;
                    case "hold":
                        host.hold(line.trim().substring(4).trim());
                        break;
                    case "swipe":
                        host.swipe(words[1], words.length > 2 && words[2].equals("right"));
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        host.back();
                        break;
                    case "shot":
                        host.shot(words[1]);
                        System.out.println("saved " + words[1]);
                        break;
                    case "screen":
                    case "":
                        break;
                    default:
                        System.out.println("? tap <id or text> | hold <id or text> | swipe <id or text> left|right | type <id> <text> | back | shot <file.png> | screen");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            host.settle(3);
            System.out.print(host.screen());
        }
    }
}
