package app.core;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.billing.PurchaseListener;
import collection.Elements;
import com.daovanuong_fpt.nokiasnake.R;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.m6_2;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.play_billing.c2_2;
import com.google.android.gms.internal.play_billing.g0_2;
import com.google.android.gms.internal.play_billing.j2_2;
import com.google.android.gms.internal.play_billing.n2_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.z1_2;
import editing.EditingDelegate;
import pages.Page;
import pages.PageManager;
import purchase.ConnectionState;
import purchase.EventLogger;
import textinput.EditTextHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Two untyped slots whose meaning is fixed by kind. Each constructor sets kind and fills the slots
 * for it, and each method casts the slots as its kind expects. Calling a method on a holder built
 * for another kind throws ClassCastException or NullPointerException.
 */
public final class TaggedHolder
        implements cancel.CancelCallback,
        query.BindableQuery,
        work.Operation,
        factory.Factory,
        m6_2,
        ks
{

    public int kind;

    public Object first;

    public Object second;

    /**
     * Kinds 17, 18 and 19 leave both slots null. Kind 22 fills only second. Kind 26 pairs a
     * concurrent map with a counter starting at 0.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        if (kind != 22) {
            if (kind != 26) {
                switch (kind) {
                    case 17: {
                        return;
                    }
                    case 18: {
                        return;
                    }
                    case 19: {
                        return;
                    }
                    // first and second are assigned before setState, which casts both; reversing
                    // the order throws NullPointerException.
                    default: {
                        this.first = new androidx.lifecycle.x_2();
                        this.second = new future.SettableResult();
                        setState(work.Operation.PENDING);
                        return;
                    }
                }
            }
            this.first = new ConcurrentHashMap<>();
            this.second = new AtomicInteger(0);
            return;
        }
        this.second = new HashMap<>();
    }

    public TaggedHolder(EditText editText) {
        this.kind = 0;
        this.first = editText;
        this.second = new EditTextHelper(editText);
    }

    public TaggedHolder(TextView textView) {
        this.kind = 1;
        // Throws NullPointerException here for a null textView, before anything is stored.
        textView.getClass();
        this.first = textView;
    }

    /**
     * The lists are parallel. The second must have at least as many entries as the first. A null
     * or wrongly typed entry throws while unboxing.
     */
    public TaggedHolder(ArrayList list, ArrayList arrayList) {
        this.kind = 4;
        int size = list.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; ++i) {
            ((int[]) this.first)[i] = (Integer) list.get(i);
            ((float[]) this.second)[i] = (Float) arrayList.get(i);
        }
    }

    /**
     * Two values placed at the ends, positions 0 and 1.
     */
    public TaggedHolder(int n, int n2) {
        this.kind = 4;
        this.first = new int[]{n, n2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values evenly spaced at 0, 0.5 and 1.
     */
    public TaggedHolder(int n, int n2, int n3) {
        this.kind = 4;
        this.first = new int[]{n, n2, n3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    public TaggedHolder(CardView cardView) {
        this.kind = 3;
        this.second = cardView;
    }

    /**
     * Kind 16 opens private preferences named by the app_name string and keeps one editor for the
     * save methods. Kind 20 puts the context in first and leaves second for the lazily built
     * backend map. Any other kind puts the context in second and leaves first for the lazily built
     * cache dir.
     */
    public TaggedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 16: {
                this.first = context.getSharedPreferences(context.getString(R.string.app_name), 0);
                this.second = ((SharedPreferences)this.first).edit();
                return;
            }
            case 20: {
                this.second = null;
                this.first = context;
                return;
            }
            default: {
                this.second = context;
                this.first = null;
                return;
            }
        }
    }

    /**
     * Any Throwable from transport setup marks the logger failed instead of escaping, so this
     * constructor does not fail on it.
     */
    public TaggedHolder(Context context, j2_2 info) {
        this.kind = 12;
        EventLogger logger = new EventLogger(0, 0);
        try {
            runtime.TransportRuntime.initialize(context);
            logger.transport = runtime.TransportRuntime.getInstance().newFactory(destination.Destinations.DEFAULT).getTransport(new encoding.Encoding("proto"));
        }
        catch (final Throwable t) {
            logger.failed = true;
        }
        this.second = logger;
        this.first = info;
    }

    public TaggedHolder(Context context, PurchaseListener purchaseListener, TaggedHolder taggedHolder) {
        this.kind = 13;
        this.first = context;
        this.second = new ConnectionState(this, purchaseListener, taggedHolder);
    }

    /**
     * Argument order differs from the next constructor: the first parameter goes to second.
     */
    public TaggedHolder(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Same slots as the constructor above, but the first parameter goes to first.
     */
    public TaggedHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * If getDisplayText throws RemoteException, the error is logged and first stays null, so
     * toString then returns null.
     */
    public TaggedHolder(remote.RemoteSource source) {
        this.kind = 23;
        this.second = source;
        String text = null;
        try {
            text = source.getDisplayText();
        }
        catch (RemoteException ex) {
            os.e("", ex);
        }
        this.first = text;
    }

    /**
     * Kind 14, with the listener in second.
     */
    public TaggedHolder(String s, network.RequestListener listener) {
        this(s, 14, listener);
    }

    /**
     * Kind 25: the string goes to first, where k reads it as the URL, and the completion goes to
     * second.
     */
    public TaggedHolder(String second, support.Completion first) {
        this.kind = 25;
        this.first = second;
        this.second = first;
    }

    /**
     * Kind 10, with second null.
     */
    public TaggedHolder(String s) {
        this(s, 10, null);
    }

    public TaggedHolder(PageManager manager) {
        this.kind = 8;
        this.first = new CopyOnWriteArrayList();
        this.second = manager;
    }

    /**
     * recycle runs in finally so the TypedArray is released even if reading fails. Attribute 14 is
     * read only when present; otherwise enabled stays true.
     */
    public final void applyStyleAttributes(final AttributeSet set, final int n) {
        final TypedArray obtainStyledAttributes = ((EditText)this.first).getContext().obtainStyledAttributes(set, styles.Styleable.EDIT_TEXT, n, 0);
        boolean enabled;
        try {
            enabled = true;
            if (obtainStyledAttributes.hasValue(14)) {
                enabled = obtainStyledAttributes.getBoolean(14, true);
            }
        }
        finally {
            obtainStyledAttributes.recycle();
        }
        ((EditingDelegate)((EditTextHelper)this.second).delegate).setEnabled(enabled);
    }

    @Override
    public final void bindArguments(binding.ArgumentSink sink) {
        // second must be an Object[] or null; null binds nothing.
        final Object[] array = (Object[])this.second;
        if (array == null) {
            return;
        }
        for (int length = array.length, i = 0; i < length; ++i) {
            final Object o = array[i];
            // bind positions start at 1
            final int index = i + 1;
            if (o == null) {
                sink.bindNull(index);
            }
            else if (o instanceof byte[]) {
                sink.bindBlob(index, (byte[])o);
            }
            else {
                // Float widens to double. Integer, Short and Byte widen to long. Boolean binds as
                // 1 or 0, so true binds 1L.
                long n;
                if (o instanceof Float) {
                    sink.bindDouble(index, (double)(float)o);
                }
                else if (o instanceof Double) {
                    sink.bindDouble(index, (double)o);
                }
                else if (o instanceof Long) {
                    n = (long)o;
                    sink.bindLong(index, n);
                }
                else if (o instanceof Integer) {
                    n = (int)o;
                    sink.bindLong(index, n);
                }
                else if (o instanceof Short) {
                    sink.bindLong(index, (long)(short)o);
                }
                else if (o instanceof Byte) {
                    sink.bindLong(index, (long)(byte)o);
                }
                else if (o instanceof String) {
                    // bindString takes the value before the index, unlike the other bind calls.
                    sink.bindString((String)o, index);
                }
                else {
                    // Any other type, such as Character, stops binding at that position with
                    // IllegalArgumentException; earlier positions stay bound.
                    if (!(o instanceof Boolean)) {
                        throw new IllegalArgumentException("Cannot bind " + o + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                    long n2;
                    if (((Boolean)o).booleanValue()) {
                        n2 = 1L;
                    }
                    else {
                        n2 = 0L;
                    }
                    sink.bindLong(index, n2);
                }
            }
        }
    }

    @Override
    public final void cancelAnimation() {
        ((Animator)this.first).end();
    }

    @Override
    public final Object get() {
        // Builds a new config on every call from the providers' current values.
        return new schedule.SchedulerConfig((Context)((provider.Provider)this.first).get(), (schedule.SchedulerOptions)((provider.Provider)this.second).get());
    }

    @Override
    public final String getTag() {
        return (String)this.first;
    }

    /**
     * Always returns true once the open call returns.
     */
    @Override
    public final boolean b(final String s) {
        final support.UrlOpener opener = support.Utilities.DEFAULT_OPENER;
        final support.Utilities utilities = registry.Services.INSTANCE.utilities;
        support.Utilities.openUrl((Context)this.first, (String)this.second, s);
        return true;
    }

    /**
     * A null event is ignored. Any Throwable while building or sending is caught and logged, so
     * logging never fails the caller. The info in first is attached only when present.
     */
    public final void logBillingError(final c2_2 event) {
        if (event == null) {
            return;
        }
        try {
            final g0_2 builder = n2_2.m();
            final j2_2 info = (j2_2)this.first;
            if (info != null) {
                builder.c();
                n2_2.o((n2_2)builder.i, info);
            }
            builder.c();
            n2_2.l((n2_2)builder.i, event);
            ((EventLogger)this.second).log((n2_2)builder.a());
        }
        catch (final Throwable t) {
            p_2.e("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Same rules as logBillingError, but records the event through the other builder setter.
     */
    public final void logBillingEvent(final z1_2 event) {
        if (event == null) {
            return;
        }
        try {
            final g0_2 builder = n2_2.m();
            final j2_2 info = (j2_2)this.first;
            if (info != null) {
                builder.c();
                n2_2.o((n2_2)builder.i, info);
            }
            builder.c();
            n2_2.p((n2_2)builder.i, event);
            ((EventLogger)this.second).log((n2_2)builder.a());
        }
        catch (final Throwable t) {
            p_2.e("BillingLogger", "Unable to log.");
        }
    }

    /**
     * Each notify method tells the parent page's manager first, always passing true, and then
     * walks this manager's own list. Without a parent only the list is walked.
     */
    public final void notifyAttached(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyAttached(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyClosed(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyClosed(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyCreated(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyCreated(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyDetached(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyDetached(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyFinished(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyFinished(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyHidden(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyHidden(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyLoaded(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyLoaded(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyOpened(final boolean b) {
        final PageManager manager = (PageManager)this.second;
        final Context context = manager.host.context;
        final Page parent = manager.parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyOpened(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyPaused(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyPaused(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyReset(final boolean b) {
        final PageManager manager = (PageManager)this.second;
        final Context context = manager.host.context;
        final Page parent = manager.parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyReset(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyResumed(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyResumed(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyShown(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyShown(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyStarted(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyStarted(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    public final void notifyStopped(final boolean b) {
        final Page parent = ((PageManager)this.second).parent;
        if (parent != null) {
            parent.getParentManager().dispatcher.notifyStopped(true);
        }
        final Iterator iterator = ((CopyOnWriteArrayList)this.first).iterator();
        if (iterator.hasNext()) {
            Elements.consume(iterator.next());
            throw null;
        }
    }

    /**
     * Completes with null after logging, so whatever waits on the completion is released on
     * failure too.
     */
    @Override
    public final void k(o6_2 error) {
        final String details = error.toString();
        os.g("Failed to load URL: " + (String)this.first + "\n" + details);
        ((support.Completion)this.second).complete(null);
    }

    /**
     * Code 0 posts the value; any other code posts a callback carrying that code. Both run on the
     * handler's thread, not the caller's.
     */
    public final void postMessage(final result.FetchResult fetchResult) {
        final int code = fetchResult.code;
        if (code == 0) {
            ((Handler)this.second).post(new result.ResultTask(this, (BillingStarter)this.first, fetchResult.value, 0));
            return;
        }
        ((Handler)this.second).post(new tasks.CallbackTask(this, (BillingStarter)this.first, code, 4));
    }

    /**
     * The lock on state and the registered flag make registration happen at most once per state.
     * The flag is set only after the register call returns, so a throwing call leaves it false.
     * API 33 and later go through ReceiverCompat; earlier versions use plain registerReceiver.
     * Both actions share one filter, so one receiver gets both broadcasts.
     */
    public final void registerPurchaseReceiver(final boolean b) {
        final IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        final Context context = (Context)this.first;
        context.getApplicationContext().getPackageName();
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        final ConnectionState state = (ConnectionState)this.second;
        synchronized (state) {
            if (!state.registered) {
                if (Build.VERSION.SDK_INT >= 33) {
                    compat.ReceiverCompat.register(context, (ConnectionState)state.owner.second, intentFilter);
                }
                else {
                    ((Context)state.owner.first).getApplicationContext().getPackageName();
                    context.registerReceiver((ConnectionState)state.owner.second, intentFilter);
                }
                state.registered = true;
            }
        }
    }

    /**
     * apply writes asynchronously. "Level" must match the key used wherever the level is read.
     */
    public final void saveLevel(final int n) {
        ((SharedPreferences.Editor)this.second).putInt("Level", n);
        ((SharedPreferences.Editor)this.second).apply();
    }

    /**
     * "TopScores" is also read by getTopScore; rename both together.
     */
    public final void saveTopScore(final int n) {
        ((SharedPreferences.Editor)this.second).putInt("TopScores", n);
        ((SharedPreferences.Editor)this.second).apply();
    }

    /**
     * Holds the lock on data.a while reading and replacing data.f. data.j is posted to the main
     * thread only when data.f held k_3 before this call, so repeated calls before the post runs
     * post once. Success completes the result and failure sets its error. Any other status, such
     * as PENDING, leaves the result untouched.
     */
    public final void setState(final status.Status state) {
        final androidx.lifecycle.x_2 data = (androidx.lifecycle.x_2)this.first;
        boolean wasUnset;
        synchronized (data.a) {
            wasUnset = data.f == androidx.lifecycle.x_2.k_3;
            data.f = state;
        }
        if (wasUnset) {
            executor.TaskRunner.getInstance().postToMainThread(data.j);
        }
        if (state instanceof work.SuccessStatus) {
            ((future.SettableResult)this.second).set((work.SuccessStatus)state);
        }
        else if (state instanceof work.FailureStatus) {
            ((future.SettableResult)this.second).setError(((work.FailureStatus)state).error);
        }
    }

    /**
     * The given padding is stored in k, and the padding applied adds j to it. For example, n = 4
     * with j.left = 2 applies a left padding of 6.
     */
    public final void updateContentPadding(final int n, final int n2, final int n3, final int n4) {
        ((CardView)this.second).k.set(n, n2, n3, n4);
        final CardView cardView = (CardView)this.second;
        CardView.a(cardView, n + cardView.j.left, n2 + cardView.j.top, n3 + cardView.j.right, n4 + cardView.j.bottom);
    }

    /**
     * The map in second is built on the first call and reused; null means not yet loaded. An empty
     * map is cached too, so a metadata failure is not retried. Flag 128 is
     * PackageManager.GET_META_DATA, needed for metaData to be filled.
     */
    public final CctBackendFactory getBackendFactory(final String s) {
        if (this.second == null) {
            final Context context = (Context)this.first;
            BaseBundle metaData;
            try {
                final PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    metaData = null;
                }
                else {
                    final ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    }
                    else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        metaData = null;
                    }
                }
            }
            catch (final PackageManager.NameNotFoundException ex) {
                Log.w("BackendRegistry", "Application info not found.");
                metaData = null;
            }
            Map backends;
            if (metaData == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            }
            else {
                final HashMap<String, String> map = new HashMap<String, String>();
                for (final String key : metaData.keySet()) {
                    final Object value = metaData.get(key);
                    // Only String values under keys starting with "backend:" count. substring(8)
                    // drops that 8-character prefix. For example, "backend:x" = "a, b" maps a to x
                    // and b to x. If two keys list the same name, the one visited later wins.
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty pieces, so "a," gives "a" and ""; the
                        // empty string is skipped below.
                        final String[] split = ((String)value).split(",", -1);
                        for (int length = split.length, i = 0; i < length; ++i) {
                            final String trim = split[i].trim();
                            if (!trim.isEmpty()) {
                                map.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                backends = map;
            }
            this.second = backends;
        }
        final String str = (String)((Map)this.second).get(s);
        if (str == null) {
            return null;
        }
        try {
            // A class that is not a CctBackendFactory subtype makes asSubclass throw
            // ClassCastException, which these catches do not cover. The other reflection failures
            // are logged and give null.
            return Class.forName(str).asSubclass(CctBackendFactory.class).getDeclaredConstructor((Class[])new Class[0]).newInstance(new Object[0]);
        }
        catch (final ClassNotFoundException ex2) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", str), (Throwable)ex2);
            return null;
        }
        catch (final IllegalAccessException | InstantiationException ex3) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", str), (Throwable)ex3);
            return null;
        }
        catch (final NoSuchMethodException | InvocationTargetException ex4) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", str), (Throwable)ex4);
            return null;
        }
    }

    /**
     * 0 when no top score was saved.
     */
    public final int getTopScore() {
        return ((SharedPreferences)this.first).getInt("TopScores", 0);
    }

    /**
     * false when the flag was never written.
     */
    public final boolean isProUser() {
        return ((SharedPreferences)this.first).getBoolean("pro", false);
    }

    /**
     * Builds the File once and reuses it. Only the path object is made; the directory is not
     * created here.
     */
    public final File getVolleyCacheDir() {
        if (this.first == null) {
            this.first = new File(((Context)this.second).getCacheDir(), "volley");
        }
        return (File)this.first;
    }

    /**
     * A NumberKeyListener is returned as is; any other listener is wrapped by the delegate.
     */
    public final KeyListener filterKeyListener(final KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener) ? ((EditingDelegate)((EditTextHelper)this.second).delegate).wrapKeyListener(keyListener) : keyListener;
    }

    /**
     * Kind 6 prints both bounds, kind 23 returns the stored display text, and any other kind uses
     * the identity form.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 6: {
                return "Bounds{lower=" + (layout.EdgeInsets)this.first + " upper=" + (layout.EdgeInsets)this.second + "}";
            }
            case 23: {
                return (String)this.first;
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * A null connection gives null without reaching the delegate.
     */
    public final InputConnection wrapInputConnection(InputConnection connection, final EditorInfo editorInfo) {
        final EditTextHelper helper = (EditTextHelper)this.second;
        InputConnection inputConnection;
        if (connection == null) {
            helper.getClass();
            inputConnection = null;
        }
        else {
            inputConnection = ((EditingDelegate)helper.delegate).wrapInputConnection(connection, editorInfo);
        }
        return inputConnection;
    }

    public static TaggedHolder newInstance2Anyway() {
        return new TaggedHolder(new fl(18), new fl(), 28);
    }
    
}
