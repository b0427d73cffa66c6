/*
 * Exercises TaggedHolder, whose constructors each set it up for a different role, through each of
 * those roles. The roles are binding query arguments, looking up a transport backend, settling an
 * operation's state, carrying page events up the manager chain, padding a card, wrapping an
 * EditText, and small value helpers. Each test builds a holder with the constructor for one role
 * and checks only the calls that role answers, reading its first and second fields where the role
 * keeps its data there.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.RemoteException;
import android.text.method.*;
import android.view.inputmethod.*;
import android.widget.EditText;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.x_2;
import binding.ArgumentSink;
import com.google.android.datatransport.cct.CctBackendFactory;
import future.SettableResult;
import java.io.File;
import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pages.*;
import schedule.*;
import work.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderLibraryCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records each bind call as "type:index=value". */
    static final class Sink implements ArgumentSink {
        final List<String> calls = new ArrayList<>();
        public void bindNull(int i) { calls.add("null:" + i); }
        /**
         * Records only byte 1 of a blob, so the blob {1, 2} shows as 2.
         */
        public void bindBlob(int i, byte[] v) { calls.add("blob:" + i + "=" + v[1]); }
        public void bindDouble(int i, double v) { calls.add("d:" + i + "=" + v); }
        public void bindLong(int i, long v) { calls.add("l:" + i + "=" + v); }
        /**
         * bindString takes the value before the index, unlike the other bind calls.
         */
        public void bindString(String v, int i) { calls.add("s:" + i + "=" + v); }
    }

    @Test
    public void queryBindsEachValueFromPositionOneAndRefusesOthers() {
        Sink sink = new Sink();
        // Binding starts at index 1. The float and double go to bindDouble; long, int, short and
        // byte go to bindLong; true and false go to bindLong as 1 and 0; and the char 'c' at index
        // 12 is refused, so the trailing 7 is never bound.
        TaggedHolder query = new TaggedHolder("SELECT ?", 10, new Object[] {null, new byte[] {1, 2},
                1.5f, 2.25, 3L, 4, (short) 5, (byte) 6, "s", true, false, 'c', 7});
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> query.bindArguments(sink));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot bind c at index 12"));
        assertEquals(Arrays.asList("null:1", "blob:2=2", "d:3=1.5", "d:4=2.25", "l:5=3", "l:6=4", "l:7=5",
                "l:8=6", "s:9=s", "l:10=1", "l:11=0"), sink.calls);
        assertEquals("SELECT ?", query.getTag());
        Sink none = new Sink();
        // A holder built from SQL alone binds nothing.
        new TaggedHolder("SELECT 1").bindArguments(none);
        assertTrue(none.calls.isEmpty());
    }

    @Test
    public void backendIsFoundByNameFromTheManifest() {
        // second holds the name-to-class map read from the manifest, here holding only cct, and an
        // unknown name gives null rather than throwing.
        TaggedHolder registry = new TaggedHolder(context, 20);
        assertNotNull(registry.getBackendFactory("cct"));
        assertNull(registry.getBackendFactory("missing"));
        assertEquals(Collections.singletonMap("cct", CctBackendFactory.class.getName()), registry.second);
    }

    @Test
    public void stateSetPostsOnceAndSettlesTheResult() throws Exception {
        // The int constructor fills first and second, which are cast here as the test needs, and
        // the result is not done before any state is set.
        TaggedHolder op = new TaggedHolder(0);
        x_2 data = (x_2) op.first;
        SettableResult result = (SettableResult) op.second;
        assertSame(Operation.PENDING, data.f);
        assertFalse(result.isDone());
        SuccessStatus success = new SuccessStatus();
        // setState completes the result at once but posts the update of first to the main looper.
        // Running one task leaves the looper idle, so only one post was made.
        op.setState(success);
        assertSame(success, result.get());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue("posted once", shadowOf(Looper.getMainLooper()).isIdle());
        assertSame(success, data.value);
        assertSame(x_2.k_3, data.f);
        // Moving to a different state posts again.
        op.setState(Operation.PENDING);
        assertFalse("posts again once moved", shadowOf(Looper.getMainLooper()).isIdle());

        TaggedHolder failing = new TaggedHolder(5);
        Throwable error = new IllegalStateException("boom");
        // A FailureStatus completes the result exceptionally, so get throws an ExecutionException
        // whose cause is the same throwable.
        failing.setState(new FailureStatus(error));
        ExecutionException thrown = assertThrows(ExecutionException.class,
                () -> ((SettableResult) failing.second).get());
        assertSame(error, thrown.getCause());
    }

    @Test
    public void pageEventsReachEveryParentManager() throws Exception {
        // root, child and grandchild are linked through Page objects, while other has no parent.
        PageHost host = new PageHost(context);
        PageManager root = new PageManager(host, null);
        PageManager child = new PageManager(host, new Page(root));
        PageManager grandchild = new PageManager(host, new Page(child));
        PageManager other = new PageManager(host, null);
        List<Method> notifies = new ArrayList<>();
        // getMethods also lists inherited public methods, and exactly 14 one-argument notify
        // methods are expected.
        for (Method m : TaggedHolder.class.getMethods()) {
            if (m.getName().startsWith("notify") && m.getParameterCount() == 1) notifies.add(m);
        }
        assertEquals(14, notifies.size());
        // With root's list still empty, every notify on grandchild runs without error.
        for (Method m : notifies) m.invoke(grandchild.dispatcher, false);
        // A listener in root's list can only be walked if the call climbs up to root.
        ((List<Object>) root.dispatcher.first).add(new Object());
        // other shares no parent with root, so its call must still succeed. grandchild's call must
        // throw NullPointerException, which reflection wraps in InvocationTargetException.
        for (Method m : notifies) {
            m.invoke(other.dispatcher, false);
            try {
                m.invoke(grandchild.dispatcher, false);
                fail(m.getName() + " did not reach the root manager");
            } catch (InvocationTargetException e) {
                assertTrue(e.getCause() instanceof NullPointerException);
            }
        }
    }

    @Test
    public void viewCallsPadCardsAndWrapEditTexts() {
        CardView card = new CardView(context);
        // The shadow room is 2,3,4,5. The requested padding 4,6,8,10 is stored in k, and the
        // card's padding becomes the sum on each side: 4+2=6, 6+3=9, 8+4=12, 10+5=15.
        card.j.set(2, 3, 4, 5);
        new TaggedHolder(card).updateContentPadding(4, 6, 8, 10);
        assertEquals(new Rect(4, 6, 8, 10), card.k);
        assertArrayEquals(new int[] {6, 9, 12, 15}, new int[] {card.getPaddingLeft(), card.getPaddingTop(),
                card.getPaddingRight(), card.getPaddingBottom()});

        EditText edit = new EditText(context);
        TaggedHolder helper = new TaggedHolder(edit);
        // With default attributes the helper returns the DigitsKeyListener as is but wraps the
        // TextKeyListener and the input connection, and a null connection gives null.
        KeyListener digits = DigitsKeyListener.getInstance("0123"), text = TextKeyListener.getInstance();
        InputConnection connection = new BaseInputConnection(edit, true);
        EditorInfo info = new EditorInfo();
        helper.applyStyleAttributes(Robolectric.buildAttributeSet().build(), 0);
        assertSame(digits, helper.filterKeyListener(digits));
        assertNotSame(text, helper.filterKeyListener(text));
        assertNotSame(connection, helper.wrapInputConnection(connection, info));
        assertNull(helper.wrapInputConnection(null, info));
        // Setting EDIT_TEXT attribute 14 to false turns the wrapping off, so both the listener and
        // the connection come back unchanged.
        helper.applyStyleAttributes(Robolectric.buildAttributeSet()
                .addAttribute(styles.Styleable.EDIT_TEXT[14], "false").build(), 0);
        assertSame(text, helper.filterKeyListener(text));
        assertSame(connection, helper.wrapInputConnection(connection, info));
    }

    @Test
    public void valueCallsGiveWhatTheirCommentsSay() throws Exception {
        // The two- and three-int constructors keep the ints in first and evenly spaced positions
        // from 0 to 1 in second, so three ints get 0, 0.5 and 1.
        TaggedHolder two = new TaggedHolder(-1, 9);
        assertArrayEquals(new int[] {-1, 9}, (int[]) two.first);
        assertArrayEquals(new float[] {0f, 1f}, (float[]) two.second, 0f);
        TaggedHolder three = new TaggedHolder(1, 2, 3);
        assertArrayEquals(new int[] {1, 2, 3}, (int[]) three.first);
        assertArrayEquals(new float[] {0f, 0.5f, 1f}, (float[]) three.second, 0f);
        // With lists, the floats are cut to the ints' count: two ints keep 0.2 and 0.7 and drop
        // 0.9.
        TaggedHolder listed = new TaggedHolder(new ArrayList<>(Arrays.asList(7, 8)),
                new ArrayList<>(Arrays.asList(0.2f, 0.7f, 0.9f)));
        assertArrayEquals(new int[] {7, 8}, (int[]) listed.first);
        assertArrayEquals(new float[] {0.2f, 0.7f}, (float[]) listed.second, 0f);

        TaggedHolder cache = new TaggedHolder(context, 3);
        // The folder is volley under the context's cache dir. A second call returns the same File
        // object, and neither call creates the folder.
        File dir = cache.getVolleyCacheDir();
        assertEquals(new File(context.getCacheDir(), "volley"), dir);
        assertSame(dir, cache.getVolleyCacheDir());
        assertFalse(dir.exists());

        layout.EdgeInsets lower = new layout.EdgeInsets(1, 2, 3, 4), upper = new layout.EdgeInsets(5, 6, 7, 8);
        // toString depends on the role. The bounds holder prints both insets. A supplier holder
        // prints what the supplier returns, or null when it throws RemoteException. The cache
        // holder falls back to Object's default form.
        assertEquals("Bounds{lower=" + lower + " upper=" + upper + "}", new TaggedHolder(lower, 6, upper).toString());
        assertEquals("Watch", new TaggedHolder(() -> "Watch").toString());
        assertNull(new TaggedHolder(() -> { throw new RemoteException("gone"); }).toString());
        assertTrue(cache.toString().startsWith("app.core.TaggedHolder@"));

        Object[] current = {context, new SchedulerOptions()};
        // The factory reads both providers on each get, so a second get sees the new options while
        // the first config keeps the old ones.
        TaggedHolder factory = new TaggedHolder((provider.Provider) () -> current[0], 2,
                (provider.Provider) () -> current[1]);
        SchedulerConfig first = (SchedulerConfig) factory.get();
        current[1] = new SchedulerOptions();
        assertSame(context, first.context);
        assertSame(current[1], ((SchedulerConfig) factory.get()).options);
        assertNotSame(current[1], first.options);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(10_000);
        animator.start();
        // cancelAnimation stops the running animator and leaves its animated value at the end
        // value 1.
        new TaggedHolder(animator, 1, null).cancelAnimation();
        assertFalse(animator.isRunning());
        assertEquals(1f, (float) animator.getAnimatedValue(), 0f);
    }
}
