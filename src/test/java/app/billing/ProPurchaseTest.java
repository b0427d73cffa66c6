/*
 * Drives the pro purchase through a launched MainActivity under Robolectric. Pressing the pro key
 * opens the billing checkout, and a purchase is reported by broadcasting the PURCHASES_UPDATED
 * intent. Outcomes are read from the player's prefs, from whether the pro key and menu entry 8
 * show, and from the last event the billing logger sent. Billing answers arrive off the main
 * thread, so the tests pump the main looper through await until a condition holds. The timeout
 * test keeps the billing client busy with a blocked task, so an acknowledgement queued behind it
 * can only end by its time limit.
 */
package app.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.daovanuong_fpt.nokiasnake.AppHarness;
import com.daovanuong_fpt.nokiasnake.MainActivity;
import com.daovanuong_fpt.nokiasnake.R;
import com.google.android.gms.internal.play_billing.n2_2;
import com.google.android.gms.internal.play_billing.z1_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import playbilling.BillingClientImpl;
import purchase.EventLogger;

/** The pro key's purchase: the store stand-in never takes payment; only a reported purchase makes pro. */
@RunWith(RobolectricTestRunner.class)
public class ProPurchaseTest {
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        activity = AppHarness.launch();
    }

    /** Runs the main thread until done holds; billing calls answer from a worker thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of about 10 ms each, roughly five seconds, and then fails
        // through the final assertTrue. Idling the main looper runs whatever the worker thread
        // posted back, and the sleep gives that thread time to post.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Presses the pro key and waits until the checkout is opened. */
    private Intent pressProUntilCheckout() throws InterruptedException {
        AppHarness.press(activity, R.id.proButton);
        // peek leaves the started intent in place so the next line can take it.
        // getNextStartedActivity also removes it, which the first test relies on when it later
        // asserts that nothing else was started.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The store reporting one unacknowledged, purchased pro item. */
    private void reportPurchase(String token) {
        String json = "{\"productId\":\"nokia_snake\",\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"" + token + "\"}";
        // setPackage keeps the broadcast inside this app. RESPONSE_CODE 0 reports success, and the
        // list holds the single purchase JSON.
        activity.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .setPackage(activity.getPackageName()).putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Collections.singletonList(json))));
    }

    /** The newest billing event the logger sent. */
    private z1_2 lastLoggedEvent() {
        // Reaches through billingManager.logger.second, cast to EventLogger, to the transport
        // backend's list of sent items. The last entry is the newest, and an empty list would
        // throw IndexOutOfBoundsException.
        List<Object> sent = ((EventLogger) activity.billingManager.logger.second).transport.backend.sent;
        return ((n2_2) sent.get(sent.size() - 1)).event;
    }

    private void assertNotPro() {
        // Not pro means the flag is unset and both the pro key and menu entry 8 still show. Entry
        // 8 is checked after a key press, as in the purchase test.
        AppHarness.press(activity, R.id.keyUp);
        assertFalse(activity.prefs.isProUser());
        assertEquals(View.VISIBLE, activity.proButton.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu8).getVisibility());
    }

    @Test
    public void theProKeyRunsTheCheckoutWhichEndsUnpaid() throws Exception {
        Intent checkout = pressProUntilCheckout();
        assertTrue(activity.billingManager.isReady());
        assertEquals(ProxyBillingActivity.class.getName(), checkout.getComponent().getClassName());
        assertNotNull(checkout.getParcelableExtra("BUY_INTENT", PendingIntent.class));

        // Creating the proxy from the checkout intent makes it finish at once. Idling the looper
        // then delivers its answer, which is logged with response code 1 against operation 2.
        ProxyBillingActivity proxy = Robolectric.buildActivity(ProxyBillingActivity.class, checkout).create().get();
        assertTrue(proxy.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        z1_2 cancelled = lastLoggedEvent();
        assertEquals("the checkout's answer reached the app", 1, cancelled.responseCode);
        assertEquals(2, cancelled.operation);
        assertNotPro();
        assertNull("nothing else was started", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aReportedPurchaseIsAcknowledgedAndMakesThePlayerPro() throws Exception {
        pressProUntilCheckout();
        // The report arrives while the checkout is open, and await polls until isProUser turns
        // true.
        reportPurchase("token-1");
        await(() -> activity.prefs.isProUser());
        assertEquals(View.GONE, activity.proButton.getVisibility());
        // Entry 8's visibility is read only after a key press has let the menu react.
        AppHarness.press(activity, R.id.keyUp);
        assertEquals(View.GONE, activity.findViewById(R.id.menu8).getVisibility());
    }

    @Test
    public void anAcknowledgementThatTimesOutReachesTheListenerAsATimeout() throws Exception {
        pressProUntilCheckout();
        BillingClientImpl client = activity.billingManager;
        // The billing service is stuck on another call, so the acknowledgement never starts
        CountDownLatch release = new CountDownLatch(1);
        // The task holds a billing worker for up to one minute unless release fires first, so an
        // acknowledgement submitted after it waits in line.
        client.submitTask(() -> release.await(1, TimeUnit.MINUTES), 60_000L, null, client.getMainHandler());
        reportPurchase("token-2");
        // 29 seconds of looper time must not yet log a -3, and two more seconds must, so the
        // acknowledgement's limit lies between 29 and 31 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNotEquals(-3, lastLoggedEvent().responseCode);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        z1_2 timeout = lastLoggedEvent();
        assertEquals(-3, timeout.responseCode);
        // The -3 result is logged against operation 3, and the player stays not pro.
        assertEquals("the acknowledgement", 3, timeout.operation);
        assertNotPro();

        // Once the service is free the cancelled acknowledgement stays cancelled
        release.countDown();
        // A no-op task that finishes within five seconds after release shows the worker is free
        // again, so any late acknowledgement work would already have run before the last check.
        Future<?> after = client.submitTask(() -> null, 5_000L, null, client.getMainHandler());
        after.get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotPro();
    }
}
