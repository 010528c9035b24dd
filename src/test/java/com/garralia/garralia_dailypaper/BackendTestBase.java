package com.garralia.garralia_dailypaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garralia.garralia_dailypaper.api.Api;
import com.garralia.garralia_dailypaper.ui.main.activity.SelectProjectActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.BackendServer;

/**
 * Runs the app's screens under Robolectric against the backend stand-in, started once on a free port of
 * this machine and named to the app through the "api.host" setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public abstract class BackendTestBase {
    protected static final String MOBILE = "13800000001";
    protected static final String MOBILE_DAY_ONLY = "13800000002";
    protected static BackendServer server;
    private static final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start(0, Paths.get("stubs/server/seed.json"));
            System.setProperty(Api.HOST_PROPERTY, url(""));
        }
    }

    /** Runs what a test left queued, such as ButterKnife re-enabling clicks after the last one. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String url(String path) {
        return "http://127.0.0.1:" + server.port() + path;
    }

    /**
     * Runs the main looper until the condition holds: answers come back from the IO threads. The clock
     * moves on with it, for the delayed steps of background loopers such as Picasso's.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A form POST to the stand-in, answered as JSON. */
    protected static JsonObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return call(new Request.Builder().url(url(path)).post(form.build()).build());
    }

    /** A JSON POST with the token in its accessToken header, as the add calls send it. */
    protected static JsonObject postJson(String path, String token, String json) {
        Request request = new Request.Builder().url(url(path)).header("accessToken", token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        return call(request);
    }

    private static JsonObject call(Request request) {
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the server's calls and stores what LoginActivity stores; returns the token. */
    protected static String signIn(String mobile) {
        post("/work/api/user/loginSms.do", "mobile", mobile);
        JsonObject data = post("/work/api/user/loginBySms.do", "mobile", mobile, "vcode", server.smsCode(mobile))
                .getAsJsonObject("data");
        android.content.Context context = RuntimeEnvironment.getApplication();
        SPUtils.setSharedStringData(context, "token", data.get("token").getAsString());
        SPUtils.setSharedIntData(context, "uid", data.get("userId").getAsInt());
        SPUtils.setSharedStringData(context, "userName", data.get("userName").getAsString());
        return data.get("token").getAsString();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps a button of a screen just created, before the answer to its first request is handled (after
     * the clicks before it are done), then shows the screen, which lets ButterKnife take clicks again.
     */
    protected static <T extends Activity> T clickBeforeAnswer(Class<T> type, int id) {
        return clickBeforeAnswer(type, new Intent(RuntimeEnvironment.getApplication(), type), id);
    }

    protected static <T extends Activity> T clickBeforeAnswer(Class<T> type, Intent intent, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).create();
        click(screen.get(), id);
        return screen.start().resume().visible().get();
    }

    /** The screen the activity started last, after checking its class. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view's text, or null while the view is not laid out yet. */
    protected static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Hands the result of a finished screen back to the screen that started it with the request. */
    protected static void returnResult(Activity from, Intent request, Activity finished) {
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * A log's or plan's createTime to the second, as a bound of a "searchTime" range; waits until the
     * clock is past that second, so that the next entry posted falls outside such a range.
     */
    protected static String createdSecond(JsonObject entry) {
        long created = entry.get("createTime").getAsLong();
        waitFor(() -> System.currentTimeMillis() / 1000 > created / 1000);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(created));
    }

    /** The view of a ListView's adapter position (headers count), laid out on the tall test screen. */
    protected static View row(ListView list, int position) {
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Picks the project at the given row of SelectProjectActivity, started from the given screen. */
    protected static SelectProjectActivity pickProject(Activity from, int row) {
        SelectProjectActivity select = start(SelectProjectActivity.class, started(from, SelectProjectActivity.class));
        RecyclerView list = select.findViewById(R.id.Rl_project);
        waitFor(() -> list.getChildCount() > row);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        click(select, R.id.ok);
        waitFor(select::isFinishing);
        return select;
    }

    /** Answers the open date picker, and the time picker after it when asked (hour >= 0). */
    protected static void pickDate(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !date.isShowing());
        if (hour >= 0) {
            TimePickerDialog time = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
            time.updateTime(hour, minute);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> !time.isShowing());
        }
    }

    /** The message of the alert dialog shown last, or null. */
    protected static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
