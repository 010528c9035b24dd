/*
 * Robolectric tests for the daily reflection screens: ticking today's aims and committing them,
 * the totals list with its read-only day view and date filter, the date range picker's checks, and
 * the monthly statistics. reached and save call the backend directly. One reads which of today's
 * aims are marked reached, and the other writes a day's reached ids, so each test can set up state
 * and check what the screens sent without going through the UI.
 */
package com.garralia.garralia_dailypaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.garralia.garralia_dailypaper.ui.main.activity.ReflectMyActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.ReflectMyConsultActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.ReflectStatisticsActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.ReflectTotalActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.SelectTimeActivity;
import com.google.gson.JsonArray;
import com.jaydenxiao.common.commonutils.TimeUtil;

import org.junit.Test;

/** Daily reflection, reflection totals, monthly statistics. */
public class ReflectionTest extends BackendTestBase {

    /**
     * Lists today's aims for the token and joins the ids of those marked reached with spaces, in
     * list order. Aims 1 and 3 reached give "1 3"; none reached gives an empty string.
     */
    private static String reached(String token) {
        JsonArray aims = post("/work/api/aim/listByUser.do", "accessToken", token, "searchDate", TimeUtil.getCurrentDay())
                .getAsJsonArray("data");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < aims.size(); i++) {
            if (aims.get(i).getAsJsonObject().get("reach").getAsBoolean()) {
                ids.append(aims.get(i).getAsJsonObject().get("id").getAsInt()).append(' ');
            }
        }
        return ids.toString().trim();
    }

    /**
     * Records today's reached aim ids directly through the backend; the tests pass a single id
     * such as "2" or comma-separated ids such as "2,4".
     */
    private static void save(String token, String ids) {
        post("/work/api/aim/saveByReachAimIds.do", "accessToken", token, "reachAimIds", ids);
    }

    /**
     * Takes the checkbox of a visible row. row is a child index, so only rows on screen can be
     * reached.
     */
    private static CheckBox box(ListView list, int row) {
        return (CheckBox) list.getChildAt(row).findViewById(R.id.cb_reflectMessage);
    }

    @Test
    public void ticksTodaysAimsAndCommitsTheirIds() {
        String token = signIn(MOBILE);
        ReflectMyActivity my = start(ReflectMyActivity.class);
        ListView list = my.findViewById(R.id.IR_reflectList);
        // Four aims come back for this account. The icon loads separately, so the test also waits
        // for its drawable.
        waitFor(() -> list.getChildCount() == 4);
        ImageView icon = (ImageView) list.getChildAt(0).findViewById(R.id.tv_reflectIcon);
        waitFor(() -> icon.getDrawable() != null);
        assertEquals("按时到岗", box(list, 0).getText().toString());
        box(list, 1).performClick();
        // Redrawing the rows keeps what is ticked without counting it twice.
        View first = list.getChildAt(0);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        // A new first child shows that the rows were rebuilt, so row 1's tick below must come from
        // the adapter's state and not from a kept view.
        waitFor(() -> list.getChildAt(0) != first);
        assertTrue(box(list, 1).isChecked());
        // Ticks rows 0 and 2 and unticks row 1, so the commit must send only aims 1 and 3. This
        // shows the untick removed the id that the redraw kept.
        box(list, 0).performClick();
        box(list, 2).performClick();
        box(list, 1).performClick();
        click(my, R.id.tv_Reflect_Commit);
        waitFor(my::isFinishing);
        assertEquals("1 3", reached(token));
    }

    @Test
    public void aCommitWithNothingTickedSavesADayWithNoneReached() {
        String token = signIn(MOBILE);
        // Starts from a day where aim 2 is reached, so an empty commit visibly clears it.
        save(token, "2");
        // Commits from a freshly opened screen, without waiting for its list. The screen must
        // still finish and save the day with nothing reached.
        ReflectMyActivity early = clickBeforeAnswer(ReflectMyActivity.class, R.id.tv_Reflect_Commit);
        waitFor(early::isFinishing);
        assertEquals("", reached(token));
        // Resets aim 2 and repeats with the list loaded and nothing ticked; the saved result must
        // be the same.
        save(token, "2");
        ReflectMyActivity my = start(ReflectMyActivity.class);
        ListView list = my.findViewById(R.id.IR_reflectList);
        waitFor(() -> list.getChildCount() == 4);
        click(my, R.id.tv_Reflect_Commit);
        waitFor(my::isFinishing);
        assertEquals("", reached(token));
    }

    @Test
    public void totalsListTheDaysAndOpenEachReadOnly() {
        String token = signIn(MOBILE);
        // With aims 2 and 4 reached, the totals row shows a count of 2, and the day view ticks
        // rows 1 and 3.
        save(token, "2,4");
        ReflectTotalActivity total = start(ReflectTotalActivity.class);
        RecyclerView days = total.findViewById(R.id.IR_reflectAll);
        waitFor(() -> days.getChildCount() == 1);
        View today = days.getChildAt(0);
        assertEquals("张三", text(today, R.id.user_name));
        assertEquals(TimeUtil.getCurrentDay(), text(today, R.id.user_state));
        assertEquals("2", text(today, R.id.user_describe));

        today.performClick();
        ReflectMyConsultActivity consult = start(ReflectMyConsultActivity.class, started(total, ReflectMyConsultActivity.class));
        ListView aims = consult.findViewById(R.id.IR_reflectList);
        waitFor(() -> aims.getChildCount() == 4);
        // Each row mirrors the saved day and is disabled, so the day cannot be changed from this
        // screen.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 1 || i == 3, box(aims, i).isChecked());
            assertFalse(box(aims, i).isEnabled());
        }

        click(total, R.id.time);
        // Captured before the picker starts, so returnResult can answer the request the totals
        // screen made.
        Intent request = shadowOf(total).peekNextStartedActivity();
        SelectTimeActivity range = start(SelectTimeActivity.class, started(total, SelectTimeActivity.class));
        click(range, R.id.rl_startTime);
        pickDate(2020, 1, 1, -1, 0);
        click(range, R.id.rl_endTime);
        pickDate(2020, 1, 31, -1, 0);
        click(range, R.id.tv_commitTime);
        // The end date comes back as yyyy-MM-dd. A January 2020 range contains none of today's
        // entries, so the list must empty after reloading.
        assertEquals("2020-01-31", shadowOf(range).getResultIntent().getStringExtra("endTime"));
        returnResult(total, request, range);
        waitFor(() -> days.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theDateRangeNeedsAStartAndAnEndInOrder() {
        // The picker checks, in order, for a missing start, a missing end and a start after the
        // end. Each gets its own alert and leaves the screen open.
        SelectTimeActivity range = start(SelectTimeActivity.class);
        click(range, R.id.tv_commitTime);
        assertEquals("开始时间不能为空", alertMessage());
        waitFor(() -> true);
        click(range, R.id.rl_startTime);
        pickDate(2026, 5, 6, -1, 0);
        click(range, R.id.tv_commitTime);
        assertEquals("结束时间不能为空", alertMessage());
        waitFor(() -> true);
        click(range, R.id.rl_endTime);
        pickDate(2026, 5, 5, -1, 0);
        click(range, R.id.tv_commitTime);
        assertEquals("开始时间不能大于结束时间", alertMessage());
        assertFalse(range.isFinishing());
        waitFor(() -> true);
        click(range, R.id.rl_endTime);
        pickDate(2026, 5, 6, -1, 0);
        click(range, R.id.tv_commitTime);
        // Equal start and end dates are accepted, so the order check rejects only a strictly later
        // start.
        assertTrue(range.isFinishing());
        assertEquals("2026-05-06", shadowOf(range).getResultIntent().getStringExtra("endTime"));
    }

    @Test
    public void statisticsCountThisMonthAndReloadForAPickedMonth() {
        String token = signIn(MOBILE);
        // With aims 1 and 2 reached out of four, this month counts 2 reached and 2 not reached.
        save(token, "1,2");
        ReflectStatisticsActivity stats = start(ReflectStatisticsActivity.class);
        RecyclerView rows = stats.findViewById(R.id.IR_reflectList);
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("2", text(stats, R.id.tv_purposeNum));
        assertEquals("2", text(stats, R.id.tv_NoPurposeNum));
        // Row 1 is the second aim, reached once. Row 3 was not reached, so it shows one miss.
        assertEquals("安全巡检", text(rows.getChildAt(1), R.id.tv_statisticsName));
        assertEquals("1", text(rows.getChildAt(1), R.id.tv_ReachNum));
        assertEquals("1", text(rows.getChildAt(3), R.id.tv_NoReachNum));

        click(stats, R.id.times);
        // Any day in February 2020 sets the label to 2020-02 and reloads that month, which has no
        // saved days, so both counts drop to zero.
        pickDate(2020, 2, 15, -1, 0);
        assertEquals("时间:2020-02", text(stats, R.id.tv_statistics));
        waitFor(() -> "0".equals(text(stats, R.id.tv_purposeNum)));
        assertEquals("0", text(stats, R.id.tv_NoPurposeNum));
    }
}
