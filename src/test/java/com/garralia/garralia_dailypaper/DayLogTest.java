/*
 * Drives the daily-log screens against the server. Most tests sign in, then fill DayWriteActivity,
 * pick projects in SelectProjectActivity, or read logs through DayReadActivity,
 * DayReadDetailActivity and SelectAllTimeActivity by clicks and typed text. Results are checked
 * both on the screens and through the server's userlist call, which the helpers at the top wrap.
 * In the project picker, row 0 reads 无 and rows 1 to 4 hold the four project names the assertions
 * use, so a picked row number fixes the expected name.
 */
package com.garralia.garralia_dailypaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.garralia.garralia_dailypaper.ui.main.activity.DayReadActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.DayReadDetailActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.DayWriteActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.SelectAllTimeActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.SelectProjectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Write a daily log, pick a project, read daily logs, daily log detail. */
public class DayLogTest extends BackendTestBase {

    /**
     * The token goes as a form field here, while postJson sends it as a header. The range is by
     * date, with both bounds in the same format TimeUtil gives.
     */
    private static JsonArray logs(String token, String from, String to) {
        return post("/work/api/plan/day/userlist.do", "accessToken", token, "date1", from, "date2", to)
                .getAsJsonArray("data");
    }

    /**
     * The tests read get(0) of this list as the log they sent last.
     */
    private static JsonArray todaysLogs(String token) {
        return logs(token, TimeUtil.getCurrentDay(), TimeUtil.getCurrentDay());
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * The header entry always gets content, 4 hours, the next-day plan and the project at picker
     * row 1.
     */
    private static DayWriteActivity writeHeader(String content) {
        DayWriteActivity write = start(DayWriteActivity.class);
        type(write.getWindow().getDecorView(), R.id.ed_dayContent, content);
        type(write.getWindow().getDecorView(), R.id.ed_dayTimeContent, "4");
        type(write.getWindow().getDecorView(), R.id.ed_tomorrowContent, "明天验收");
        write.findViewById(R.id.ed_dayProjectContent).performClick();
        // The intent is peeked rather than taken, because pickProject takes it off the queue
        // through started(). The peeked copy is the request that returnResult needs to route the
        // picker's answer back.
        Intent request = shadowOf(write).peekNextStartedActivity();
        SelectProjectActivity select = pickProject(write, 1);
        // Only the header's project is handed back this way. The row pickers below are only
        // awaited, with no result passed.
        returnResult(write, request, select);
        return write;
    }

    @Test
    public void writesALogWithRowsOnTheirOwnProjects() {
        String token = signIn(MOBILE);
        DayWriteActivity write = writeHeader("浇筑楼板");
        assertEquals("办公楼改造", text(write, R.id.ed_dayProjectContent));
        ListView list = write.findViewById(R.id.rv_AddDayPager);
        write.findViewById(R.id.tv_AddPagerItem).performClick();
        write.findViewById(R.id.tv_AddPagerItem).performClick();
        // The list already has two children before any add, so two adds give 4, and row positions
        // 1 and 2 are the added rows.
        waitFor(() -> list.getChildCount() == 4);
        row(list, 1).findViewById(R.id.ed_dayProjectContent).performClick();
        pickProject(write, 2);
        waitFor(() -> "地铁站装修".equals(text(row(list, 1), R.id.ed_dayProjectContent)));
        View row = row(list, 2);
        type(row, R.id.ed_dayContent, "检查钢筋");
        type(row, R.id.ed_dayTimeContent, "3");
        row.findViewById(R.id.ed_dayProjectContent).performClick();
        pickProject(write, 3);
        waitFor(() -> "住宅小区-一期".equals(text(row(list, 2), R.id.ed_dayProjectContent)));
        // Deleting row 1 drops the row on 地铁站装修 that had no content, so the second row moves up to
        // position 1 and keeps both its text and its project.
        row(list, 1).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("检查钢筋", text(row(list, 1), R.id.ed_dayContent));
        assertEquals("住宅小区-一期", text(row(list, 1), R.id.ed_dayProjectContent));
        write.findViewById(R.id.tv_AddPagerItem).performClick();
        waitFor(() -> list.getChildCount() == 4);
        // A row added after the delete gets its own project; the row that moved up keeps its own.
        type(row(list, 2), R.id.ed_dayContent, "清扫");
        // This row's project is set after the delete; if the rows' project choices were kept by
        // position, this row or the one above would show the wrong name.
        type(row(list, 2), R.id.ed_dayTimeContent, "1");
        row(list, 2).findViewById(R.id.ed_dayProjectContent).performClick();
        pickProject(write, 4);
        waitFor(() -> "厂房扩建".equals(text(row(list, 2), R.id.ed_dayProjectContent)));

        // The log has three entries: the header, the moved-up row and the new row. The deleted row
        // is not among them.
        click(write, R.id.tv_dayDaily_Commit);
        waitFor(write::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject log = todaysLogs(token).get(0).getAsJsonObject();
        assertEquals("明天验收", log.get("dayPlan").getAsString());
        JsonArray contents = log.getAsJsonArray("contents");
        // The header entry comes first in contents, then the rows in list order.
        assertEquals(3, contents.size());
        assertEquals("浇筑楼板", contents.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("办公楼改造", contents.get(0).getAsJsonObject().get("proName").getAsString());
        assertEquals("检查钢筋", contents.get(1).getAsJsonObject().get("content").getAsString());
        assertEquals("住宅小区-一期", contents.get(1).getAsJsonObject().get("proName").getAsString());
        assertEquals("3", contents.get(1).getAsJsonObject().get("hours").getAsString());
        assertEquals("厂房扩建", contents.get(2).getAsJsonObject().get("proName").getAsString());
    }

    @Test
    public void pickerShowsTheRowsProjectCheckedAndHandsTheChoiceBack() {
        signIn(MOBILE);
        // Tapping OK before the project list has arrived does not close the picker.
        SelectProjectActivity early = clickBeforeAnswer(SelectProjectActivity.class, R.id.ok);
        assertFalse(early.isFinishing());
        DayWriteActivity write = start(DayWriteActivity.class);
        ListView list = write.findViewById(R.id.rv_AddDayPager);
        write.findViewById(R.id.tv_AddPagerItem).performClick();
        waitFor(() -> list.getChildCount() == 3);
        row(list, 1).findViewById(R.id.ed_dayProjectContent).performClick();
        pickProject(write, 2);
        waitFor(() -> "地铁站装修".equals(text(row(list, 1), R.id.ed_dayProjectContent)));

        row(list, 1).findViewById(R.id.ed_dayProjectContent).performClick();
        SelectProjectActivity select = start(SelectProjectActivity.class, started(write, SelectProjectActivity.class));
        RecyclerView projects = select.findViewById(R.id.Rl_project);
        // Five children: the 无 row plus the four projects.
        waitFor(() -> projects.getChildCount() == 5);
        assertEquals("无", text(projects.getChildAt(0), R.id.ContactSelect_list_item_user_employeeId));
        for (int i = 0; i < 5; i++) {
            // Only row 2 is checked, which is the project this log row already had, so the picker
            // opens on the row's current choice.
            assertEquals(i == 2, ((CheckBox) projects.getChildAt(i).findViewById(R.id.ContactSelect_list_item_checkBox)).isChecked());
        }
        click(select, R.id.ok);
        assertEquals("地铁站装修", shadowOf(select).getResultIntent().getStringExtra("selectBatchProfession"));
        // The picker returns the chosen name and its position under these two extras.
        assertEquals(2, shadowOf(select).getResultIntent().getIntExtra("mSelectedPosProfession", -1));
    }

    @Test
    public void anIncompleteRowBlocksSending() {
        String token = signIn(MOBILE);
        int before = todaysLogs(token).size();
        DayWriteActivity write = writeHeader("放线");
        // The row added here stays empty, and that alone blocks the send.
        write.findViewById(R.id.tv_AddPagerItem).performClick();
        click(write, R.id.tv_dayDaily_Commit);
        assertEquals("请填写所有内容！", alertMessage());
        // One looper step runs anything the tap queued. The screen still being open and the server
        // count being unchanged show that nothing was posted.
        waitFor(() -> true);
        assertFalse(write.isFinishing());
        assertEquals(before, todaysLogs(token).size());
    }

    @Test
    public void theHeaderEntryAloneIsSent() {
        // With no added rows, only the header entry is sent.
        String token = signIn(MOBILE);
        DayWriteActivity write = writeHeader("清理现场");
        click(write, R.id.tv_dayDaily_Commit);
        waitFor(write::isFinishing);
        JsonArray contents = todaysLogs(token).get(0).getAsJsonObject().getAsJsonArray("contents");
        assertEquals(1, contents.size());
        assertEquals("清理现场", contents.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void readsTheLogsNewestFirstAndItsDetailThenFiltersByTime() {
        String token = signIn(MOBILE);
        postJson("/work/api/plan/day/add.do", token,
                "{\"dayPlan\":\"较早计划\",\"contents\":[{\"content\":\"放样\",\"hours\":\"1\",\"proName\":\"厂房扩建\"}]}");
        // createdSecond waits until the clock has passed the older log's second, so the newer log
        // posted next is created after that second.
        String older = createdSecond(todaysLogs(token).get(0).getAsJsonObject());
        postJson("/work/api/plan/day/add.do", token,
                "{\"dayPlan\":\"后天计划\",\"contents\":[{\"content\":\"吊装\",\"hours\":\"5\",\"proName\":\"厂房扩建\"},"
                        + "{\"content\":\"验收\",\"hours\":\"2\",\"proName\":\"办公楼改造\"}]}");
        DayReadActivity read = start(DayReadActivity.class);
        RecyclerView list = read.findViewById(R.id.IR_DayContentAll);
        // The list counts as loaded when its size matches today's logs on the server and at least
        // one row is laid out.
        waitFor(() -> list.getAdapter().getItemCount() == todaysLogs(token).size() && list.getChildCount() > 0);
        // The newer log is shown first.
        assertEquals("后天计划", text(read, R.id.user_describe));
        assertEquals("张三", text(read, R.id.user_name));

        list.getChildAt(0).performClick();
        DayReadDetailActivity detail = start(DayReadDetailActivity.class, started(read, DayReadDetailActivity.class));
        RecyclerView entries = detail.findViewById(R.id.lv_dayList);
        // The detail list has one extra child before the entries, so the two posted entries sit at
        // 1 and 2 in the order they were sent.
        waitFor(() -> entries.getChildCount() == 3);
        assertEquals("后天计划", text(detail, R.id.ed_tomorrowContent));
        assertEquals("吊装", text(entries.getChildAt(1), R.id.ed_dayContent));
        assertEquals("2", text(entries.getChildAt(2), R.id.ed_dayTimeContent));

        click(read, R.id.time);
        SelectAllTimeActivity range = start(SelectAllTimeActivity.class, started(read, SelectAllTimeActivity.class));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        click(range, R.id.rl_startTime);
        pickDate(2020, 1, 1, 8, 0);
        click(range, R.id.rl_endTime);
        // Calendar months count from 0 and pickDate subtracts 1, hence the +1. A range from
        // 2020-01-01 08:00 to yesterday at 23:00 holds none of today's logs, so the list empties.
        pickDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH), 23, 0);
        click(range, R.id.tv_commitTime);
        assertTrue(range.isFinishing());
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        // The list reloads for a range posted on the RxBus as start_end. Both bounds are the older
        // log's second, and the newer log was created after it, so the first row is the older log.
        RxBus.getInstance().post("searchTime", older + "_" + older);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        DayReadDetailActivity olderDetail = start(DayReadDetailActivity.class, started(read, DayReadDetailActivity.class));
        waitFor(() -> "较早计划".equals(text(olderDetail, R.id.ed_tomorrowContent)));
    }

    @Test
    public void theRangeNeedsAStartAndAnEndInOrder() {
        // The checks run in order: missing start, then missing end, then order. Each alert stops
        // the commit.
        SelectAllTimeActivity range = start(SelectAllTimeActivity.class);
        click(range, R.id.tv_commitTime);
        assertEquals("开始时间不能为空", alertMessage());
        waitFor(() -> true);
        click(range, R.id.rl_startTime);
        // pickDate takes months from 1, so 3 is March, and the field shows the time with seconds
        // as 00.
        pickDate(2026, 3, 2, 9, 30);
        assertEquals("2026-03-02 09:30:00", text(range, R.id.tv_startTime));
        click(range, R.id.tv_commitTime);
        assertEquals("结束时间不能为空", alertMessage());
        waitFor(() -> true);
        click(range, R.id.rl_endTime);
        pickDate(2026, 3, 2, 9, 30);
        click(range, R.id.tv_commitTime);
        // Equal start and end are rejected with the same alert as a start after the end, and the
        // screen stays open.
        assertEquals("开始时间不能大于结束时间", alertMessage());
        assertFalse(range.isFinishing());
    }
}
