/*
 * Robolectric tests for NetworkRequests and JsonCallback. The first test starts StandInServer,
 * sends a GET through a ProgressJsonCallback and then a POST through an AccountCallback. The
 * presenter forwards the POST's progress, error and hide calls to RecordingView. Every callback
 * appends one string to calls, and await polls that list while draining the main looper. The
 * second test passes a hand-built okhttp Response straight to convertResponse.
 */
package com.talmedex.bjlib.mvp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.talmedex.bjlib.mvp.network.callback.JsonCallback;
import com.talmedex.bjlib.mvp.network.callback.ProgressJsonCallback;
import com.talmedex.bubuduoduo.view.AccountCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestsTest {

    /**
     * Shared log for both the GET callback and RecordingView; the assertions check both the order
     * and the exact text of its entries.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void getAndPostReachTheLocalServer() throws Exception {
        StandInServer.start();
        // Turns on the server's ad switch, so the GET below is expected to report has=true;
        // tearDown turns it off again.
        StandInServer.setAdSwitch(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkPresenter<NetworkView> presenter = new NetworkPresenter<>();
        presenter.attach(new RecordingView());

        // The body is read as a map of maps, and the flag is taken from data.has.
        NetworkRequests.getRequest("http://api.example:8090", "/adv/has", new HttpParams().put("app", "bubuduoduo"), presenter)
                .execute(new ProgressJsonCallback<Map<String, Map<String, Boolean>>>(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<Map<String, Map<String, Boolean>>> response) {
                        calls.add("get has=" + response.body().get("data").get("has"));
                    }
                });
        // The dialog is checked right after execute, before the looper runs, so the callback must
        // show it when the request starts.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Waits for the success entry; the dialog must already be hidden by then.
        await(1);
        assertEquals("get has=true", calls.get(0));
        assertFalse(progress.isShowing());

        // a POST carries its form to the sign-in server; its refusal reaches the view through the presenter
        NetworkRequests.postRequest("/user/login", new HttpParams().put("name", "nobody").put("password", "x"), presenter)
                .execute(new AccountCallback(presenter));
        // Four entries means the GET entry plus the POST's progress, error and hide.
        await(4);
        // The failed sign-in produces no success and no finish entry, and hide comes after the
        // error.
        assertEquals("[get has=true, progress 加载中..., error 1 账号不存在, hide]", calls.toString());
        // showToast on the presenter must reach the view as the fifth entry, at index 4.
        presenter.showToast("已发送");
        assertEquals("toast 已发送", calls.get(4));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aGivenClassParsesTheBodyWithoutATypedSubclass() throws Throwable {
        // A raw JsonCallback given Map.class parses the body with no typed subclass; the JSON
        // number comes back as a Double, hence 3.0.
        JsonCallback callback = new JsonCallback(Map.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response response) {
            }
        };
        // A hand-built Response lets convertResponse run with no network call.
        Response response = new Response.Builder().request(new Request.Builder().url("http://api.example/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":3}")).build();
        assertEquals(3.0, ((Map) callback.convertResponse(response)).get("code"));
    }

    @After
    public void tearDown() {
        StandInServer.setAdSwitch(false);
    }

    /**
     * Polls up to 1500 times, 20 ms apart (about 30 s), and idles the main looper each pass so
     * posted callbacks run. It returns silently on timeout and leaves the assertion after it to
     * fail.
     */
    private void await(int size) throws InterruptedException {
        for (int i = 0; i < 1500 && calls.size() < size; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Turns each NetworkView callback into a short log string, so one list comparison checks the
     * whole sequence.
     */
    private class RecordingView implements NetworkView {
        @Override public void onSuccess(Object data) { calls.add("success"); }
        @Override public void onRequestError(int code, String errorMsg) { calls.add("error " + code + " " + errorMsg); }
        @Override public void onRequestErrorWithCode(int code, String errorMsg, int errorCode) { calls.add("errorWithCode " + errorCode); }
        @Override public void showProgress(String msg) { calls.add("progress " + msg); }
        @Override public void hideProgress() { calls.add("hide"); }
        @Override public void showToast(String msg) { calls.add("toast " + msg); }
        @Override public void onFinish() { calls.add("finish"); }
    }
}
