/*
 * Hosts the snake game in one Android activity: the menu, level chooser and confirm screens are
 * views switched in and out, and the game is drawn on a SurfaceView. onCreate binds the views,
 * decodes the sprite bitmaps and sounds, loads the saved level and wires each keypad button to a
 * ControlClickListener by its index. startGame resets the public game state and schedules a
 * SnakeTickTask on a Timer. From then on the tick and key listeners read and write the snake
 * lists, directions, food and bonus fields held here. The billing client is created only when the
 * remove-ads entry is chosen.
 */
package com.daovanuong_fpt.nokiasnake;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adformats.FullScreenAd;

import app.billing.ControlClickListener;
import app.billing.CornerTile;
import app.billing.PurchaseListener;
import app.billing.SnakeCell;
import app.billing.SnakeTickTask;
import app.core.BillingStarter;
import app.core.TaggedHolder;

import playbilling.BillingClientImpl;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

/**
 * The phone screen and its keypad. Holds the whole game state that the tick, score and key
 * classes read and write; the menu, level screen and game are layouts shown one at a time.
 */
public class MainActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * Static, so these layouts are shared by all instances, and each onCreate replaces them with
     * the newest activity's views.
     */
    public static RelativeLayout menuLayout;
    public static RelativeLayout gameLayout;
    public static RelativeLayout adsLayout;

    public View menuButtons, menuHint, menuExtra, levelLayout, confirmLayout, gameOverLayout, pauseLayout, countdownView;
    public TextView scoreTV, lockTimerTV;
    public Button proButton;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; it tells whether the holder currently
     * has a surface.
     */
    public boolean surfaceReady;

    public Bitmap headBottom, headTop, headLeft, headRight;
    public Bitmap bodyVerticalA, bodyVerticalB, bodyHorizontalA, bodyHorizontalB;
    public Bitmap bodyBottomA, bodyBottomB, bodyTopA, bodyTopB, bodyLeftA, bodyLeftB, bodyRightA, bodyRightB;
    public Bitmap cornerBottomLeft, cornerBottomRight, cornerLeftBottom, cornerTopLeft;
    public Bitmap foodBitmapA, foodBitmapB, bonusBitmapA, bonusBitmapB;
    public MediaPlayer eatSound, failSound;

    /**
     * Holds the saved settings; its first member is read as SharedPreferences for the level, and
     * it answers the pro status and top-score questions.
     */
    public TaggedHolder prefs;
    public BillingClientImpl billingManager;
    public FullScreenAd interstitialAd;
    /**
     * The action ("again" or "exit") that handleMenuAction runs once an interstitial is done; the
     * tests show the game-over OK and back keys setting it.
     */
    public String pendingAction;

    /**
     * The highlighted menu entry, counted from 1 to match the case numbers in handleMenuSelection
     * and the argument of updateMenuColors.
     */
    public int menuSelection = 1;
    /**
     * Speed level; startGame turns it into the tick period.
     */
    public int level;
    public boolean audioOn = true;

    // Game state, reset by startGame
    public int gameType;
    public Timer gameTimer;
    public CountDownTimer countDownTimer;
    /**
     * Raw lists: snakeBody holds SnakeCell with the head at index 0, and the two tile lists hold
     * CornerTile, so every read casts.
     */
    public ArrayList snakeBody = new ArrayList();
    public ArrayList straightTiles = new ArrayList();
    public ArrayList cornerTiles = new ArrayList();
    public String direction = "right";
    public String previousDirection = "right";
    /**
     * startGame sets it true; as GameTest shows, it limits the keypad to one turn between ticks.
     */
    public boolean canTurn;
    /**
     * Half the spacing between cells in pixels: cells sit 2 * cellSize apart, centred on odd
     * multiples of cellSize.
     */
    public int cellSize;
    public int gameWidth, gameHeight;
    public int score, eatStreak, animFrame = 1;
    /**
     * -10 keeps the food off the grid until placeFood runs.
     */
    public int foodX = -10, foodY = -10;
    public boolean foodPlaced;
    // Where the bonus sits; -10 parks it off the grid
    public int bonusX = -10, bonusY = -10;
    public boolean bonusActive;

    private TextView[] menuEntries;
    private View[] levelCells;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        menuLayout = findViewById(R.id.menuLayout);
        gameLayout = findViewById(R.id.gameLayout);
        adsLayout = findViewById(R.id.adsLayout);
        menuButtons = findViewById(R.id.menuButtons);
        menuHint = findViewById(R.id.menuHint);
        menuExtra = findViewById(R.id.menuExtra);
        levelLayout = findViewById(R.id.levelLayout);
        confirmLayout = findViewById(R.id.confirmLayout);
        gameOverLayout = findViewById(R.id.gameOverLayout);
        pauseLayout = findViewById(R.id.pauseLayout);
        countdownView = findViewById(R.id.countdownView);
        scoreTV = findViewById(R.id.scoreTV);
        lockTimerTV = findViewById(R.id.lockTimerTV);
        proButton = findViewById(R.id.proButton);
        surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        menuEntries = new TextView[]{findViewById(R.id.menu1), findViewById(R.id.menu2), findViewById(R.id.menu3),
                findViewById(R.id.menu4), findViewById(R.id.menu5), findViewById(R.id.menu6), findViewById(R.id.menu7),
                findViewById(R.id.menu8)};
        levelCells = new View[]{findViewById(R.id.level1), findViewById(R.id.level2), findViewById(R.id.level3),
                findViewById(R.id.level4), findViewById(R.id.level5), findViewById(R.id.level6), findViewById(R.id.level7)};

        headBottom = bitmap(R.drawable.head_bottom);
        headTop = bitmap(R.drawable.head_top);
        headLeft = bitmap(R.drawable.head_left);
        headRight = bitmap(R.drawable.head_right);
        bodyVerticalA = bitmap(R.drawable.body_vertical_a);
        bodyVerticalB = bitmap(R.drawable.body_vertical_b);
        bodyHorizontalA = bitmap(R.drawable.body_horizontal_a);
        bodyHorizontalB = bitmap(R.drawable.body_horizontal_b);
        bodyBottomA = bitmap(R.drawable.body_bottom_a);
        bodyBottomB = bitmap(R.drawable.body_bottom_b);
        bodyTopA = bitmap(R.drawable.body_top_a);
        bodyTopB = bitmap(R.drawable.body_top_b);
        bodyLeftA = bitmap(R.drawable.body_left_a);
        bodyLeftB = bitmap(R.drawable.body_left_b);
        bodyRightA = bitmap(R.drawable.body_right_a);
        bodyRightB = bitmap(R.drawable.body_right_b);
        cornerBottomLeft = bitmap(R.drawable.corner_bottom_left);
        cornerBottomRight = bitmap(R.drawable.corner_bottom_right);
        cornerLeftBottom = bitmap(R.drawable.corner_left_bottom);
        cornerTopLeft = bitmap(R.drawable.corner_top_left);
        foodBitmapA = bitmap(R.drawable.food_a);
        foodBitmapB = bitmap(R.drawable.food_b);
        bonusBitmapA = bitmap(R.drawable.bonus_a);
        bonusBitmapB = bitmap(R.drawable.bonus_b);
        eatSound = MediaPlayer.create(this, R.raw.eat);
        failSound = MediaPlayer.create(this, R.raw.fail);

        prefs = new TaggedHolder(this, 16);
        // Saved level, or 1 when none has been stored yet.
        level = ((SharedPreferences) prefs.first).getInt("Level", 1);
        // Ten density-independent pixels, truncated: at density 2.625 this gives 26.25, stored as
        // 26.
        cellSize = (int) (10 * getResources().getDisplayMetrics().density);

        // Each key's index in this array is the code its ControlClickListener receives, so
        // reordering the array changes what each key does; proButton is code 4 and keySend is code
        // 5.
        int[] keys = {R.id.keyUp, R.id.key5, R.id.key6, R.id.key7, R.id.proButton, R.id.keySend, R.id.keyLeft,
                R.id.keyRight, R.id.keyDown, R.id.keyOk, R.id.keyBack, R.id.key1, R.id.key2, R.id.key3, R.id.key4};
        for (int code = 0; code < keys.length; code++) {
            findViewById(keys[code]).setOnClickListener(new ControlClickListener(this, code));
        }
        // Pro users never see the purchase key.
        if (prefs.isProUser()) {
            proButton.setVisibility(View.GONE);
        }
        // Highlights entry 1, the starting menuSelection, at launch.
        updateMenuColors(menuSelection);
    }

    private Bitmap bitmap(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A running game stops and waits on the pause screen
        if (gameLayout.getVisibility() == View.VISIBLE && gameOverLayout.getVisibility() != View.VISIBLE
                && pauseLayout.getVisibility() != View.VISIBLE) {
            gameTimer.cancel();
            pauseLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        surfaceReady = true;
    }

    /**
     * Size changes need no handling here: placeFood and isOutOfBounds read the view's size again
     * on each call.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /** Highlights entry n; entry 8 (remove ads) is listed only without pro. */
    public void updateMenuColors(int n) {
        // Checked on every repaint, so entry 8 disappears as soon as the pro status changes.
        menuEntries[7].setVisibility(prefs.isProUser() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < menuEntries.length; i++) {
            // n counts from 1 and i from 0, so n = 3 highlights menuEntries[2]; an n outside 1..8
            // highlights nothing.
            boolean chosen = i == n - 1;
            menuEntries[i].setBackgroundColor(chosen ? getColor(R.color.ink) : Color.TRANSPARENT);
            menuEntries[i].setTextColor(getColor(chosen ? R.color.screen : R.color.ink));
        }
    }

    /** Fills the first n of the level cells. */
    public void setLevelColors(int n) {
        for (int i = 0; i < levelCells.length; i++) {
            // n = 3 fills cells 0 to 2 and clears cells 3 to 6; any n of 7 or more fills all
            // seven.
            levelCells[i].setBackgroundColor(i < n ? getColor(R.color.ink) : Color.TRANSPARENT);
        }
    }

    /**
     * Runs a menu entry numbered from 1: entries 1 and 2 start a game whose type is the entry
     * number, 3 to 7 open sub-screens, toggle sound or exit, and 8 starts billing. Any other
     * number does nothing.
     */
    public void handleMenuSelection(int n) {
        switch (n) {
            case 1:
            case 2:
                startGame(n);
                break;
            case 3:
                showSubScreen(levelLayout);
                setLevelColors(level);
                break;
            case 4:
                // Only the flag and its label change; the sounds test audioOn each time they would
                // play, as UiMessageTask does.
                audioOn = !audioOn;
                menuEntries[3].setText(audioOn ? R.string.menu_sound_on : R.string.menu_sound_off);
                break;
            case 5:
                ((TextView) confirmLayout).setText(getString(R.string.top_score, prefs.getTopScore()));
                showSubScreen(confirmLayout);
                break;
            case 6:
                // Entry 6 does the same as the send key, which is code 5 in onCreate's key array.
                new ControlClickListener(this, 5).onClick(menuEntries[5]);
                break;
            case 7:
                // Asked first; OK on the question closes the app
                if (confirmLayout.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    ((TextView) confirmLayout).setText(R.string.exit_question);
                    showSubScreen(confirmLayout);
                }
                break;
            case 8:
                // Checked here as well, so a pro user who reaches entry 8 never starts billing.
                if (!prefs.isProUser()) {
                    initBilling();
                }
                break;
        }
    }

    /**
     * Hides the menu list and hint and shows menuExtra with the given screen. It hides no other
     * sub-screen, which is why case 7 can read confirmLayout's visibility to tell a second press.
     */
    private void showSubScreen(View screen) {
        menuButtons.setVisibility(View.GONE);
        menuHint.setVisibility(View.GONE);
        menuExtra.setVisibility(View.VISIBLE);
        screen.setVisibility(View.VISIBLE);
    }

    /** Runs the action that waited for the interstitial. */
    public void handleMenuAction(String action) {
        // Re-runs the highlighted entry, so a game restarts as the same type it was started with.
        if ("again".equals(action)) {
            handleMenuSelection(menuSelection);
        } else if ("exit".equals(action)) {
            // Exit only repaints the menu highlight; the menu itself is already showing.
            updateMenuColors(menuSelection);
        }
    }

    /** Connects billing (once) and starts the pro purchase; the starter takes it on from set-up. */
    public void initBilling() {
        // Created once with its own PurchaseListener; later presses reuse the client and only
        // connect again.
        if (billingManager == null) {
            billingManager = new BillingClientImpl(this, new PurchaseListener(this));
        }
        billingManager.startConnection(new BillingStarter(this));
    }

    private void startGame(int type) {
        gameType = type;
        menuLayout.setVisibility(View.GONE);
        gameLayout.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
        gameOverLayout.setVisibility(View.GONE);
        pauseLayout.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        // Stops any countdown left from a previous game before the state is reset.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        score = 0;
        eatStreak = 0;
        // The score is shown as four digits; GameTest expects "0001" after one food.
        scoreTV.setText("0000");
        direction = "right";
        previousDirection = "right";
        canTurn = true;
        bonusActive = false;
        bonusX = -10;
        bonusY = -10;
        snakeBody.clear();
        straightTiles.clear();
        cornerTiles.clear();
        // Cells two cells apart at odd multiples of cellSize, head first
        for (int i = 0; i < 3; i++) {
            // i = 0, 1, 2 gives x = 7, 5 and 3 cells. With cellSize 26 the head is at 182, then
            // 130, and the tail at 78, all on row y = 78.
            int x = cellSize * (7 - 2 * i);
            snakeBody.add(new SnakeCell(x, cellSize * 3));
            // The head gets no straight tile; each of the two body cells records "right" at its
            // spot.
            if (i > 0) {
                straightTiles.add(new CornerTile(x, cellSize * 3, direction));
            }
        }
        placeFood();
        gameTimer = new Timer();
        // Tick period in milliseconds: level 1 gives 310 and level 7 gives 70. The first tick also
        // waits one period.
        long period = 350 - 40 * level;
        gameTimer.schedule(new SnakeTickTask(this), period, period);
    }

    /** The wall test of a walls game: on or past an edge. */
    public boolean isOutOfBounds(int x, int y) {
        // The edges themselves count as out: on a 400-pixel-wide view, both x = 0 and x = 400 end
        // a walls game.
        return x <= 0 || y <= 0 || x >= surfaceView.getWidth() || y >= surfaceView.getHeight();
    }

    /** Where a body cell goes straight: its direction at that spot. */
    public void recordStraightTile(int x, int y) {
        straightTiles.add(new CornerTile(x, y, direction));
    }

    /** Where the head turned: the old and new directions joined, e.g. "righttop". */
    public void recordCornerTile(int x, int y) {
        // previousDirection followed by direction, so turning down while moving right stores
        // "rightbotton", as GameTest checks.
        cornerTiles.add(new CornerTile(x, y, previousDirection + direction));
    }

    /** Puts the food on a free cell of the grid the snake moves on, as the bonus is placed. */
    public void placeFood() {
        // Leaves a border of one cellSize on each side.
        gameWidth = surfaceView.getWidth() - (cellSize * 2);
        gameHeight = surfaceView.getHeight() - (cellSize * 2);
        Random random = new Random();
        boolean free;
        do {
            // gameWidth / cellSize counts half-cells; halving and then doubling makes the index
            // even, so x lands on an odd multiple of cellSize like the snake's cells. With width
            // 440 and cellSize 26: gameWidth = 388, 388 / 26 = 14, nextInt(14) = 9 becomes 8, and
            // foodX = 26 * 8 + 26 = 234. max(1, …) keeps the bound of nextInt positive on a tiny
            // view.
            foodX = cellSize * (random.nextInt(Math.max(1, gameWidth / cellSize)) / 2 * 2) + cellSize;
            foodY = cellSize * (random.nextInt(Math.max(1, gameHeight / cellSize)) / 2 * 2) + cellSize;
            free = true;
            // Only body cells are compared; a drawn spot that matches any cell is drawn again.
            for (Object cell : snakeBody) {
                if (((SnakeCell) cell).posX == foodX && ((SnakeCell) cell).posY == foodY) {
                    free = false;
                }
            }
        } while (!free);
        foodPlaced = true;
    }

    /** The square of half-side cellSize around a cell's centre. */
    public Rect getBoundsAt(int x, int y) {
        // The side is 2 * cellSize, so the squares of neighbouring cells, which sit 2 * cellSize
        // apart, touch but do not overlap.
        return new Rect(x - cellSize, y - cellSize, x + cellSize, y + cellSize);
    }

    public Rect getFoodBounds() {
        return getBoundsAt(foodX, foodY);
    }

    public Rect getBonusBounds() {
        return getBoundsAt(bonusX, bonusY);
    }
}
