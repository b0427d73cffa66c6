/*
 * Helpers the game tests call in place of a device. launch builds the activity through setup, so
 * it is created, started and resumed, and press clicks a view by id. startGame and dropCanvas call
 * surfaceCreated with a SurfaceHolder backed by a Bitmap or by nothing. Tests that call startGame
 * tick the game themselves, because its timer is cancelled.
 */
package com.daovanuong_fpt.nokiasnake;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the host's part for the tests: starts the manifest's launcher activity with media info
 * registered, presses keypad buttons and hands the game a drawing surface over a Bitmap.
 */
public final class AppHarness {
    private AppHarness() {
    }

    public static MainActivity launch() throws Exception {
        return launchController().get();
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launchController() throws Exception {
        // Registered before the activity is built, so any MediaPlayer it prepares finds media info
        // instead of failing on an unknown source in Robolectric's shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Context context = RuntimeEnvironment.getApplication();
        // The class to start is read from the manifest's launcher entry, and the cast relies on it
        // being a MainActivity.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> start = Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity((Class<MainActivity>) start, launcher).setup();
    }

    public static void press(MainActivity activity, int id) {
        // performClick runs the view's click listener synchronously on the test thread.
        activity.findViewById(id).performClick();
    }

    /** Starts a game from the menu key and stops its timer, so the test runs the ticks. */
    public static void startGame(MainActivity activity, int key) {
        press(activity, key);
        // The cancel follows the press that started the game. surfaceCreated is then given a
        // bitmap the size of the surface view.
        activity.gameTimer.cancel();
        SurfaceHolder holder = new BitmapHolder(Bitmap.createBitmap(activity.surfaceView.getWidth(),
                activity.surfaceView.getHeight(), Bitmap.Config.ARGB_8888));
        activity.surfaceCreated(holder);
    }

    /** Hands the game a surface that gives no canvas, as while the surface is changing. */
    public static void dropCanvas(MainActivity activity) {
        // A null bitmap makes lockCanvas return null.
        activity.surfaceCreated(new BitmapHolder(null));
    }

    private static final class BitmapHolder implements SurfaceHolder {
        private final Bitmap bitmap;

        BitmapHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Each lock gives a new Canvas over the same bitmap, so the drawing stays in the bitmap
         * for tests to inspect.
         */
        @Override public Canvas lockCanvas() { return bitmap == null ? null : new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) {
            // Unlocking a null canvas throws, so drawing code must not unlock when lockCanvas gave
            // null.
            if (canvas == null) {
                throw new IllegalArgumentException("canvas was not locked");
            }
        }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Surface getSurface() { return null; }
        /**
         * Needs a bitmap, and the holder from dropCanvas has none.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
    }
}
