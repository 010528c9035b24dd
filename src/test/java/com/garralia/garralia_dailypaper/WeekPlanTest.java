/*
 * Robolectric tests for the weekly plan screens: writing a plan with several items, the checks
 * that block an incomplete one, reading and editing a saved plan, and filtering the list by date.
 * Each test signs in, creates or reads plans through the backend with postJson and plans, and then
 * drives the screens. fillItem fills one item through its content field, project picker, date
 * picker and status popup, in that order. The list, detail and edit screens stay open together, so
 * a save is also checked by watching the earlier screens refresh.
 */
package com.garralia.garralia_dailypaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garralia.garralia_dailypaper.ui.main.activity.SelectAllTimeActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.SelectProjectActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.WeekEditActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.WeekReadActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.WeekReadDetailActivity;
import com.garralia.garralia_dailypaper.ui.main.activity.WeekWriteActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Write a weekly plan, read weekly plans, weekly plan detail, edit a weekly plan. */
public class WeekPlanTest extends BackendTestBase {

    /**
     * Fetches the user's plans for date1 from TimeUtil.getNextDay(90) and date2 today. The edit
     * test reads the plan at index 1 before saving and finds the same id at index 0 afterwards, so
     * an edited plan moves to the front.
     */
    private static JsonArray plans(String token) {
        return post("/work/api/plan/week/userlist.do", "accessToken", token,
                "date1", TimeUtil.getNextDay(90), "date2", TimeUtil.getCurrentDay()).getAsJsonArray("data");
    }

    private static JsonObject item(JsonObject plan, int index) {
        return plan.getAsJsonArray("contents").get(index).getAsJsonObject();
    }

    /** Answers the 完成 / 未完成 popup the last tap opened. */
    private static void chooseStatus(int choice) {
        // Taps the given option in the latest popup, which must close once the choice is made.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
        assertFalse(popup.isShowing());
    }

    /** Fills a plan item laid out like the header entry; the project comes from the picker's row. */
    private static void fillItem(Activity screen, View item, String content, int project, int day) {
        ((EditText) item.findViewById(R.id.ed_weekContent)).setText(content);
        // The project field opens the picker. The request is captured first so the picker's result
        // can be returned to this screen.
        item.findViewById(R.id.tv_weekProjectContent).performClick();
        Intent request = shadowOf(screen).peekNextStartedActivity();
        SelectProjectActivity select = pickProject(screen, project);
        returnResult(screen, request, select);
        // The completion date and then the status follow. The status chosen is always tv_complete,
        // so each filled item is saved with completeStatus 1.
        item.findViewById(R.id.ed_reachTimeContent).performClick();
        pickDate(2026, 12, day, -1, 0);
        item.findViewById(R.id.ed_weekTimeContent).performClick();
        chooseStatus(R.id.tv_complete);
    }

    @Test
    public void writesAPlanWithAnExtraItem() {
        String token = signIn(MOBILE);
        WeekWriteActivity write = start(WeekWriteActivity.class);
        ListView list = write.findViewById(R.id.rv_AddWeekPager);
        // Picker row 1 becomes the first project name asserted below, and row 4 becomes the
        // second.
        fillItem(write, row(list, 0), "主体封顶", 1, 20);
        // Adding an item brings the list to three children, with the new item in row 1.
        write.findViewById(R.id.tv_AddPagerItem).performClick();
        waitFor(() -> list.getChildCount() == 3);
        fillItem(write, row(list, 1), "外墙施工", 4, 24);
        // Waits until the picked project's name shows in the new row, so the commit includes it.
        waitFor(() -> "厂房扩建".equals(text(row(list, 1), R.id.tv_weekProjectContent)));
        ((EditText) write.findViewById(R.id.ed_remarks)).setText("注意天气");

        click(write, R.id.tv_weekDaily_Commit);
        waitFor(write::isFinishing);
        JsonObject plan = plans(token).get(0).getAsJsonObject();
        assertEquals("注意天气", plan.get("memo").getAsString());
        assertEquals("主体封顶", item(plan, 0).get("content").getAsString());
        assertEquals("办公楼改造", item(plan, 0).get("proName").getAsString());
        assertEquals(1, item(plan, 0).get("completeStatus").getAsInt());
        assertEquals("外墙施工", item(plan, 1).get("content").getAsString());
        assertEquals("厂房扩建", item(plan, 1).get("proName").getAsString());
        assertEquals(1, item(plan, 1).get("completeStatus").getAsInt());
        // completeTime is returned as a long, and formatted with StringUtils.longToDate it must
        // read midnight on the day picked for item 1.
        assertEquals("2026-12-24 00:00", com.jaydenxiao.common.commonutils.StringUtils.longToDate(item(plan, 1).get("completeTime").getAsLong()));
    }

    @Test
    public void aMissingHeaderFieldOrAnIncompleteItemBlocksSending() {
        String token = signIn(MOBILE);
        // Counted first, so the test can show that the blocked attempts created no plan.
        int before = plans(token).size();
        WeekWriteActivity write = start(WeekWriteActivity.class);
        click(write, R.id.tv_weekDaily_Commit);
        assertEquals("请填写工作计划、名称及时间！", alertMessage());
        waitFor(() -> true);
        ListView list = write.findViewById(R.id.rv_AddWeekPager);
        fillItem(write, row(list, 0), "基坑支护", 2, 21);
        write.findViewById(R.id.tv_AddPagerItem).performClick();
        waitFor(() -> list.getChildCount() == 3);
        ((EditText) row(list, 1).findViewById(R.id.ed_weekContent)).setText("只有内容");
        // The second item has content only, with no project, date or status, and that blocks
        // sending with the same alert as the empty header.
        click(write, R.id.tv_weekDaily_Commit);
        assertEquals("请填写工作计划、名称及时间！", alertMessage());
        waitFor(() -> true);
        assertFalse(write.isFinishing());
        assertEquals(before, plans(token).size());
    }

    @Test
    public void readsEditsAndReloadsAPlan() {
        String token = signIn(MOBILE);
        // Posts a three-item plan whose second item is complete and abolished, then a one-item
        // plan after it. The three-item plan then sits at index 1 and is kept as saved.
        postJson("/work/api/plan/week/add.do", token, "{\"memo\":\"旧备注\",\"contents\":["
                + "{\"content\":\"砌墙\",\"proName\":\"办公楼改造\",\"completeTime\":\"2026-12-18\",\"completeStatus\":0,\"abolish\":0},"
                + "{\"content\":\"抹灰\",\"proName\":\"地铁站装修\",\"completeTime\":\"2026-12-19\",\"completeStatus\":1,\"abolish\":1},"
                + "{\"content\":\"刷漆\",\"proName\":\"地铁站装修\",\"completeTime\":\"2026-12-20\",\"completeStatus\":0,\"abolish\":0}]}");
        postJson("/work/api/plan/week/add.do", token, "{\"memo\":\"另一计划\",\"contents\":[{\"content\":\"放样\",\"proName\":\"厂房扩建\"}]}");
        JsonObject saved = plans(token).get(1).getAsJsonObject();

        WeekReadActivity read = start(WeekReadActivity.class);
        RecyclerView list = read.findViewById(R.id.IR_WeekContentAll);
        // The list shows one row per plan. Row 1 is the three-item plan, summarised as its
        // contents joined with full-width semicolons.
        waitFor(() -> list.getChildCount() == plans(token).size());
        assertEquals("砌墙；抹灰；刷漆", text(list.getChildAt(1), R.id.user_describe));
        assertEquals("张三", text(read, R.id.user_name));
        list.getChildAt(1).performClick();
        WeekReadDetailActivity detail = start(WeekReadDetailActivity.class, started(read, WeekReadDetailActivity.class));
        RecyclerView items = detail.findViewById(R.id.lv_weekList);
        // Three items give five children, with the items at children 1 to 3, so child 2 is the
        // abolished second item.
        waitFor(() -> items.getChildCount() == 5);
        assertEquals("旧备注", text(detail, R.id.ed_remarks));
        View abolished = items.getChildAt(2);
        assertEquals("抹灰", text(abolished, R.id.ed_dayContent));
        assertEquals("完成", text(abolished, R.id.ed_daySituationContent));
        assertEquals(View.VISIBLE, abolished.findViewById(R.id.rl_abolish).getVisibility());
        // An abolished item shows the abolish marker and #DDDDDD content text, while child 1, a
        // live item, hides the marker.
        assertEquals(Color.parseColor("#DDDDDD"), ((TextView) abolished.findViewById(R.id.ed_dayContent)).getCurrentTextColor());
        assertEquals(View.GONE, items.getChildAt(1).findViewById(R.id.rl_abolish).getVisibility());

        click(detail, R.id.ok);
        Intent editing = started(detail, WeekEditActivity.class);
        // A separate editor on the same intent is tapped early through clickBeforeAnswer before
        // the editor the test drives is started.
        clickBeforeAnswer(WeekEditActivity.class, editing, R.id.ok);
        WeekEditActivity edit = start(WeekEditActivity.class, editing);
        ListView editList = edit.findViewById(R.id.rv_EditWeekPager);
        ListView savedItems = edit.findViewById(R.id.rv_EditWeekPagerHeader);
        // Saved items sit in their own header list; items added here go into editList.
        waitFor(() -> savedItems.getChildCount() == 3);
        assertEquals("旧备注", text(edit, R.id.ed_remarks));
        View first = savedItems.getChildAt(0);
        // The first saved item is marked complete and then deleted, and the third is marked
        // complete. The server must keep the deleted item as abolished rather than dropping it,
        // which leaves three old items plus the new one.
        first.findViewById(R.id.ed_weekTimeContent).performClick();
        chooseStatus(R.id.tv_complete);
        first.findViewById(R.id.tv_WeekDelete).performClick();
        savedItems.getChildAt(2).findViewById(R.id.ed_weekTimeContent).performClick();
        chooseStatus(R.id.tv_complete);
        edit.findViewById(R.id.tv_AddPagerItem).performClick();
        waitFor(() -> editList.getChildCount() == 3);
        fillItem(edit, row(editList, 1), "安装门窗", 3, 28);
        waitFor(() -> "住宅小区-一期".equals(text(row(editList, 1), R.id.tv_weekProjectContent)));
        ((EditText) edit.findViewById(R.id.ed_remarks)).setText("新备注");

        // A save the server refuses is sent again as it was.
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "token", "expired");
        // With an unknown token the save fails. The loading tip hides again and the editor stays
        // open with its changes, so the next tap sends the same edits with the real token.
        click(edit, R.id.ok);
        waitFor(() -> edit.findViewById(R.id.loadedTip).getVisibility() == View.GONE);
        assertFalse(edit.isFinishing());
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "token", token);
        click(edit, R.id.ok);
        waitFor(edit::isFinishing);
        JsonObject plan = plans(token).get(0).getAsJsonObject();
        // The save updates the plan in place: the plan keeps its id, old items keep theirs, and
        // the added item gets a new non-zero id.
        assertEquals(saved.get("id"), plan.get("id"));
        assertEquals("新备注", plan.get("memo").getAsString());
        assertEquals(4, plan.getAsJsonArray("contents").size());
        assertEquals(item(saved, 0).get("id"), item(plan, 0).get("id"));
        assertEquals(1, item(plan, 0).get("abolish").getAsInt());
        assertEquals(1, item(plan, 0).get("completeStatus").getAsInt());
        assertEquals(item(saved, 1).get("id"), item(plan, 1).get("id"));
        assertEquals(1, item(plan, 2).get("completeStatus").getAsInt());
        assertEquals("安装门窗", item(plan, 3).get("content").getAsString());
        assertNotEquals(0, item(plan, 3).get("id").getAsInt());

        // The open detail and list screens refresh without restarting. Detail grows to six
        // children, with the new item at child 4 dated midnight, and the list summary gains the
        // new content.
        waitFor(() -> "新备注".equals(text(detail, R.id.ed_remarks)) && items.getChildCount() == 6);
        assertEquals("安装门窗", text(items.getChildAt(4), R.id.ed_dayContent));
        assertEquals("2026-12-28 00:00", text(items.getChildAt(4), R.id.ed_dayTimeContent));
        waitFor(() -> "砌墙；抹灰；刷漆；安装门窗".equals(text(read, R.id.user_describe)));
        click(detail, R.id.ok);
        // Reopening the editor must show the saved memo, not the fields of the earlier edit.
        WeekEditActivity again = start(WeekEditActivity.class, started(detail, WeekEditActivity.class));
        waitFor(() -> "新备注".equals(text(again, R.id.ed_remarks)));
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void rowsScrolledIntoViewAreGreyedOnlyForAbolishedItems() {
        // Twelve items, the first eight abolished, on a 640dp-tall screen, so only some rows fit
        // and scrolling brings in the rest through reused row views.
        String token = signIn(MOBILE);
        StringBuilder items = new StringBuilder();
        // Builds contents 第0项 to 第11项, separated by commas, with abolish 1 while i is below 8.
        for (int i = 0; i < 12; i++) {
            items.append(i == 0 ? "" : ",").append("{\"content\":\"第").append(i).append("项\",\"proName\":\"厂房扩建\",\"abolish\":")
                    .append(i < 8 ? 1 : 0).append('}');
        }
        postJson("/work/api/plan/week/add.do", token, "{\"memo\":\"\",\"contents\":[" + items + "]}");
        WeekReadActivity read = start(WeekReadActivity.class);
        RecyclerView list = read.findViewById(R.id.IR_WeekContentAll);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        WeekReadDetailActivity detail = start(WeekReadDetailActivity.class, started(read, WeekReadDetailActivity.class));
        RecyclerView rows = detail.findViewById(R.id.lv_weekList);
        waitFor(() -> rows.getChildCount() > 2);
        // Scrolling far past the end brings the last rows into view; the next-to-last child then
        // holds 第11项, the last item.
        rows.scrollBy(0, 100000);
        waitFor(() -> "第11项".equals(text(rows.getChildAt(rows.getChildCount() - 2), R.id.ed_dayContent)));
        for (int i = 0; i < rows.getChildCount(); i++) {
            String content = text(rows.getChildAt(i), R.id.ed_dayContent);
            // Children without content text are skipped.
            if (content != null) {
                // The item number is the content's digits, so 第11项 gives 11. Only items below 8
                // may show the marker, and a reused row must not carry another item's marker.
                boolean abolished = Integer.parseInt(content.replaceAll("\\D", "")) < 8;
                assertEquals(content, abolished ? View.VISIBLE : View.GONE, rows.getChildAt(i).findViewById(R.id.rl_abolish).getVisibility());
            }
        }
    }

    @Test
    public void theTimeFilterReloadsJustThatRangeAndItsRowsOpenTheirOwnPlan() {
        String token = signIn(MOBILE);
        postJson("/work/api/plan/week/add.do", token, "{\"memo\":\"较早计划\",\"contents\":[{\"content\":\"放线\",\"proName\":\"厂房扩建\"}]}");
        // createdSecond takes a value from the first plan, which the RxBus event below uses as
        // both ends of a range.
        String older = createdSecond(plans(token).get(0).getAsJsonObject());
        postJson("/work/api/plan/week/add.do", token, "{\"memo\":\"\",\"contents\":[{\"content\":\"验收\",\"proName\":\"厂房扩建\"}]}");
        WeekReadActivity read = start(WeekReadActivity.class);
        RecyclerView list = read.findViewById(R.id.IR_WeekContentAll);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        click(read, R.id.time);
        SelectAllTimeActivity range = start(SelectAllTimeActivity.class, started(read, SelectAllTimeActivity.class));
        click(range, R.id.rl_startTime);
        // A 2020 range covers neither plan just created, so the list must empty once the picker
        // closes.
        pickDate(2020, 1, 1, 0, 0);
        click(range, R.id.rl_endTime);
        pickDate(2020, 12, 31, 23, 0);
        click(range, R.id.tv_commitTime);
        assertTrue(range.isFinishing());
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        // Posting searchTime as start_end reloads the list for that range. Using the older plan's
        // value for both ends puts that plan in the first row, which must open its own detail.
        RxBus.getInstance().post("searchTime", older + "_" + older);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        WeekReadDetailActivity detail = start(WeekReadDetailActivity.class, started(read, WeekReadDetailActivity.class));
        waitFor(() -> "较早计划".equals(text(detail, R.id.ed_remarks)));
    }
}
