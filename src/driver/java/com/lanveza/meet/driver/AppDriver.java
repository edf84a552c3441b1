package com.lanveza.meet.driver;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import backend.MeetBackend;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * The start command (build/start.sh): runs the app from its launcher on a Host and reads the
 * user's lines from stdin: tap <id name or shown text>, hold <id name or shown text> (a finger held three seconds, then lifted),
 * swipe <id name or shown text> left|right|up|down,
 * type <id name or hint> <text> (a date picker takes yyyy-MM-dd), back, shot <file.png>, screen, send <id name> (the keyboard's action key on that field),
 * start <activity class> [name=value ...] (the device starts that activity; a value of digits is a
 * long extra, any other a string), and restart (the app is removed from the recent apps and
 * opened again from its launcher).
 * After each line the clock runs three seconds and the screen is printed. With the setting
 * meet.backend (MeetBackend's arguments) the backend stand-in runs in this JVM, beside the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a device in Chinese, as the app's users have
@Config(qualifiers = "zh-rCN-w360dp-h760dp-xhdpi")
public class AppDriver {

    /**
     * Runs the single test method run() under the Robolectric runner, so the app gets a simulated
     * device in this JVM.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppDriver.class);
        // what stopped the app is told, not swallowed
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // The exit status is 0 only when run() finished without a failure, so a script can tell a
        // crashed app from a closed one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String backend = System.getProperty("meet.backend");
        // The setting's value is split on whitespace into MeetBackend's arguments; without it
        // server stays null and "expire" ends in a NullPointerException, printed like any other
        // error.
        MeetBackend server = backend == null ? null : MeetBackend.launch(backend.trim().split("\\s+"));
        Host host = new Host().launch();
        System.out.print(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // The loop ends when no activity is left or stdin ends.
        for (String line; !host.closed() && (line = in.readLine()) != null; ) {
            // The limit of 3 keeps the rest of the line in words[2] with its spaces, so "type name
            // hello world" types "hello world"; an empty line gives words[0] == "".
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap":
                        // The rest of the line after the command word is the key, so shown text
                        // with spaces can be tapped.
                        host.tap(line.trim().substring(3).trim());
                        break;
                    case "hold":
                        host.hold(line.trim().substring(4).trim());
                        break;
                    case "swipe":
                        // A missing direction becomes "", which swipe rejects; a missing key
                        // throws ArrayIndexOutOfBoundsException, caught below.
                        host.swipe(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        host.back();
                        break;
                    case "send": {
                        TextView field = (TextView) host.find(words[1]);
                        // Only the action bits of the field's IME options are passed, as the
                        // keyboard's action key does.
                        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                        break;
                    }
                    case "receive":
                        // another user (by IM id, which is their user id) sends the logged-in user a text
                        V2TIMManager.deliverIncoming(words[1], V2TIMManager.getMessageManager().createTextMessage(words.length > 2 ? words[2] : ""));
                        break;
                    case "wechat":
                        // "wechat install": this device gets WeChat; "wechat <code>": WeChat answers the pay request (-1 error, -2 cancelled)
                        if (words[1].equals("install")) host.installWeChat();
                        else if (!words[1].matches("-[12]")) throw new IllegalArgumentException("WeChat answers -1 (error) or -2 (cancelled): nothing is paid here, so no paid answer (0)");
                        else host.answerWeChatPay(Integer.parseInt(words[1]));
                        break;
                    case "notification":
                        host.tapNotification();
                        break;
                    case "expire":
                        // the backend expires the tokens it handed out: the app's next request is answered "token过期"
                        server.expireTokens();
                        break;
                    case "restart":
                        host.quit();
                        host = new Host().launch();
                        break;
                    case "start": {
                        // A name starting with "." is relative to the app's package, so
                        // ".ui.activity.ChatActivity" becomes the package name followed by that.
                        String name = words[1].startsWith(".") ? host.top().getPackageName() + words[1] : words[1];
                        Intent intent = new Intent().setClassName(host.top().getPackageName(), name);
                        // Each extra must hold '='; one without it makes substring throw, and the
                        // line is reported.
                        for (String extra : words.length > 2 ? words[2].split("\\s+") : new String[0]) {
                            String key = extra.substring(0, extra.indexOf('='));
                            String value = extra.substring(extra.indexOf('=') + 1);
                            // Digits only: "userId=42" puts the long 42; "-5" or "a1" stay
                            // strings, and a number past Long's range throws
                            // NumberFormatException.
                            if (value.matches("\\d+")) {
                                intent.putExtra(key, Long.parseLong(value));
                            } else {
                                intent.putExtra(key, value);
                            }
                        }
                        host.open(intent);
                        break;
                    }
                    case "shot":
                        host.shot(words[1]);
                        System.out.println("saved " + words[1]);
                        break;
                    case "screen":
                    case "":
                        break;
                    default:
                        System.out.println("? tap <id or text> | hold <id or text> | swipe <id or text> left|right|up|down | type <id or hint> <text> | send <id> | start <activity> [name=value ...] | receive <user id> <text> | notification | wechat install|-1|-2 | expire | restart | back | shot <file.png> | screen");
                        // An unknown command neither runs the clock nor prints the screen.
                        continue;
                }
            } catch (RuntimeException | ClassNotFoundException | PackageManager.NameNotFoundException e) {
                System.out.println("! " + e);
            }
            host.settle(3);
            System.out.print(host.screen());
        }
    }
}
