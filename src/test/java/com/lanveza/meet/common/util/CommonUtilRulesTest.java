/*
 * Checks, under Robolectric, rules of the shared utilities: how FlowLayout breaks children into
 * lines, how TabFlowLayout bounds and reports selection, how DateUtil reads and formats server
 * date strings and computes intervals and ages, how AvatarConvertUtil picks an avatar, and how
 * MeetUtils starts a page with no activity on top. Each test builds its own objects from the
 * Robolectric application. The last test also changes the RuntimeData singleton, and restores its
 * top activity afterwards.
 */
package com.lanveza.meet.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules other code relies on: tag line breaking and selection, server date strings, avatars, launching pages. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilRulesTest {
    /**
     * Robolectric's application context; it builds every view here and is the context whose
     * started intents the last test inspects.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * MarginLayoutParams fix the view at exactly this width and height with zero margins, so line
     * breaking depends only on these sizes.
     */
    private View child(int width, int height) {
        View v = new View(app);
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(width, height));
        return v;
    }

    @Test
    public void flowLayoutBreaksLinesWhenTheWidthIsUsedUp() {
        FlowLayout layout = new FlowLayout(app);
        // Ten pixels of padding on each side puts every line start at x=10 and narrows the usable
        // width.
        layout.setPadding(10, 0, 10, 0);
        // Width and height pairs, added in this order; the order decides the line breaks traced
        // below.
        int[][] sizes = {{40, 20}, {60, 20}, {30, 30}, {50, 20}, {120, 20}};
        for (int[] s : sizes) {
            layout.addView(child(s[0], s[1]));
        }
        // 120 wide less 20 padding leaves 100 for tags.
        layout.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout runs after measure so that getLeft and getTop return the computed positions.
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        // 40 + 60 fills the first line exactly; 30 starts line two, whose height is its tallest tag (30);
        // 120 is wider than the line and still gets a line of its own.
        int[][] expected = {{10, 0}, {50, 0}, {10, 20}, {40, 20}, {10, 50}};
        // Trace: line one at y=0 holds 40 at x=10 and 60 at x=50. Line two at y=20 holds 30 at
        // x=10 and 50 at x=40, using 80 of 100. The 120-wide tag goes to y=20+30=50.
        for (int i = 0; i < expected.length; i++) {
            assertEquals("left of " + i, expected[i][0], layout.getChildAt(i).getLeft());
            assertEquals("top of " + i, expected[i][1], layout.getChildAt(i).getTop());
        }
        // The height sums the line heights, 20 + 30 + 20 = 70, with no vertical padding.
        assertEquals(70, layout.getMeasuredHeight());
        // An EXACTLY spec keeps the measured width at 120 even though one child is wider than the
        // line.
        assertEquals(120, layout.getMeasuredWidth());
    }

    @Test
    public void tabFlowLayoutKeepsSelectionWithinMaxCount() {
        TabFlowLayout layout = new TabFlowLayout(app);
        // Collects every set passed to the select listener, so the test can count the reports and
        // read the latest one.
        List<Set<Integer>> reported = new ArrayList<>();
        // Four tags, each a plain View; selection is read only through the layout's children and
        // getSelectedList.
        layout.setAdapter(new TagAdapter<String>(Arrays.asList("a", "b", "c", "d")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                return new View(mContext);
            }
        });
        // At most two tags may be selected, so a third click while two are chosen must neither
        // change the selection nor notify the listener.
        layout.setMaxSelectCount(2);
        layout.setOnSelectListener(reported::add);

        layout.getChildAt(0).performClick();
        layout.getChildAt(1).performClick();
        layout.getChildAt(2).performClick(); // full: ignored
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), layout.getSelectedList());
        assertFalse(layout.getChildAt(2).isSelected());
        layout.getChildAt(0).performClick(); // toggles off
        // The listener gets the whole set after each change: {0}, then {0,1}, then {1}. The
        // ignored click adds no report, hence the size of 3.
        assertEquals(new HashSet<>(Arrays.asList(1)), reported.get(reported.size() - 1));
        assertEquals(3, reported.size());

        // Single choice moves to the new tag; a click listener returning true keeps things as they are.
        layout.setMaxSelectCount(1);
        // With a maximum of 1, tapping tag 3 while tag 1 is selected replaces the selection
        // instead of being ignored.
        layout.getChildAt(3).performClick();
        assertEquals(new HashSet<>(Arrays.asList(3)), layout.getSelectedList());
        assertFalse(layout.getChildAt(1).isSelected());
        // A tag click listener that returns true consumes the click, so the click on tag 2 changes
        // nothing.
        layout.setOnTagClickListener((view, position, parent, selected) -> true);
        layout.getChildAt(2).performClick();
        assertEquals(new HashSet<>(Arrays.asList(3)), layout.getSelectedList());

        // Preselection from the adapter rebuilds the tags with those selected.
        ((TagAdapter<?>) layout.getAdapter()).setSelectedList(2);
        // Both the child's selected state and getSelectedList show the preset, which replaces the
        // earlier {3}.
        assertTrue(layout.getChildAt(2).isSelected());
        assertEquals(new HashSet<>(Arrays.asList(2)), layout.getSelectedList());
    }

    @Test
    public void dateUtilReadsAndShowsServerTimes() {
        // A date-time string is cut to its date part and a bare date passes through. Null gives an
        // empty string, not an exception.
        assertEquals("1995-03-08", DateUtil.StringToDate("1995-03-08 00:00:00"));
        assertEquals("1995-03-08", DateUtil.StringToDate("1995-03-08"));
        assertEquals("", DateUtil.StringToDate(null));

        // getInterval returns the end minus the start in milliseconds, here 5 × 60 × 1000 =
        // 300000. Reversed times give a negative value, and an unparsable start gives 0.
        assertEquals(5 * 60 * 1000L, DateUtil.getInterval("2020-05-01 13:45:00", "2020-05-01 13:50:00"));
        assertEquals(-1000L, DateUtil.getInterval("2020-05-01 13:45:01", "2020-05-01 13:45:00"));
        assertEquals(0L, DateUtil.getInterval("", "2020-05-01 13:45:00"));

        // Calendar.getInstance uses the default time zone, and the assertion expects
        // convertHourMinute to use the same zone. The seconds are dropped and the hour is
        // zero-padded. Dividing by 1000 turns milliseconds into the seconds the method takes.
        Calendar at = Calendar.getInstance();
        at.set(2020, Calendar.MAY, 1, 9, 5, 30);
        assertEquals("09:05", DateUtil.convertHourMinute(at.getTimeInMillis() / 1000));

        // The round trip through nowTime and parseFromString must land at or before now and within
        // two seconds of it. The string therefore keeps no finer than second precision.
        long now = System.currentTimeMillis();
        long parsed = DateUtil.parseFromString(DateUtil.nowTime()).getTime();
        assertTrue(parsed <= now && now - parsed < 2000);
    }

    @Test
    public void ageCountsOnlyBirthdaysAlreadyReached() {
        // Same pattern as the server strings, so getAge gets the full date-time form.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Exactly twenty years before now: the birthday is reached today, so the age is 20.
        Calendar today20 = Calendar.getInstance();
        today20.add(Calendar.YEAR, -20);
        // Twenty years before tomorrow: the birthday is one day away, so the age is still 19.
        Calendar tomorrow20 = Calendar.getInstance();
        tomorrow20.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow20.add(Calendar.YEAR, -20);

        assertEquals("20", DateUtil.getAge(f.format(today20.getTime())));
        assertEquals("19", DateUtil.getAge(f.format(tomorrow20.getTime())));
        // Unparsable input gives an empty string rather than an exception.
        assertEquals("", DateUtil.getAge("unknown"));
    }

    @Test
    public void avatarIsTheFirstStoredPhoto() {
        // A JSON array string gives its first element and a plain URL comes back as is. An empty
        // array or null gives an empty string.
        assertEquals("http://a/1.jpg", AvatarConvertUtil.convert("[\"http://a/1.jpg\",\"http://a/2.jpg\"]"));
        assertEquals("http://a/1.jpg", AvatarConvertUtil.convert("http://a/1.jpg"));
        assertEquals("", AvatarConvertUtil.convert("[]"));
        assertEquals("", AvatarConvertUtil.convert(null));
    }

    @Test
    public void pagesOpenFromTheAppContextInANewTaskWhenNoPageIsOnTop() {
        // RuntimeData is shared by all tests, so its top activity is saved here and restored in
        // finally, even if startActivity throws.
        RuntimeData data = RuntimeData.getInstance();
        Activity top = data.getTopActivity();
        data.setContext(app);
        // With no top activity, startActivity has only the application context set just above to
        // start from.
        data.setTopActivity(null);
        try {
            // The name and value pair becomes an extra; the long 7 must arrive as a long extra,
            // not a string.
            MeetUtils.startActivity(Activity.class, "userId", 7L);
        } finally {
            data.setTopActivity(top);
        }
        // Robolectric's shadow records the intents started from the application; the next one must
        // be the intent just built.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(7L, started.getLongExtra("userId", 0));
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
