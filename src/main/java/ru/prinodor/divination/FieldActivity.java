/*
 * Shows the tile field, rebuilds one TileButton per Field tile on every shuffle and opens
 * ExplainActivity with the reading text. onCreate sets the layout, buttons and ad SDK, measures
 * the screen to get the tile size and passes it to Resources, loads the explanations and deals the
 * first layout. Buttons appear in a chain of short random animations: three start at once, and
 * each finished animation starts up to three more until every button has been taken.
 */
package ru.prinodor.divination;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.ImageButton;

import com.yandex.mobile.ads.common.MobileAds;

import java.util.ArrayList;
import java.util.Random;

public class FieldActivity extends Activity implements Animation.AnimationListener {
    private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
    /**
     * Intent extra key under which explain() passes the reading text.
     */
    public static final String MESSAGE = "com.example.divination.explain";

    /**
     * Animation resources; startButtonAnim() picks one of them at random for each button.
     */
    final int[] anims = {R.anim.from_middle, R.anim.to_middle, R.anim.rotate};
    /**
     * Buttons still waiting to be animated in the current deal; getNextButton() removes them one
     * by one.
     */
    private final ArrayList<TileButton> btns = new ArrayList<>();
    private final Field field = new Field(this);
    private GridLayout mainLayout;
    /**
     * Tile side length in pixels, a quarter of the shorter screen side, passed to
     * Resources.init().
     */
    private int side_size = 0;
    private Random random = new Random();

    private void initAd() {
        MobileAds.initialize(getApplicationContext(), () -> Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized"));
    }

    private void initButton() {
        ImageButton btnExplain = findViewById(R.id.explane);
        btnExplain.setOnClickListener(this::explain);
        ImageButton btnShuffle = findViewById(R.id.shuffle);
        btnShuffle.setOnClickListener(this::shuffle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Sound.init(this);

        // requestWindowFeature() has to come before setContentView(), and the view lookups in
        // initButton() and initSize() need the content view already set.
        initDisplay();
        initButton();
        initAd();

        initSize();

        Resources.init(this, getApplicationContext(), side_size);
        // Needs to run before shuffle(), since the field reads its explanation map when tiles are
        // checked.
        field.initExplanation();
        shuffle();
    }

    /**
     * Window bounds minus the navigation bar and display cutout insets, counted whether or not
     * those bars are shown.
     */
    private Size getDisplaySize() {
        WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
        WindowInsets windowInsets = windowMetrics.getWindowInsets();
        Insets insets = windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());

        int insetsWidth = insets.right + insets.left;
        int insetsHeight = insets.top + insets.bottom;

        Rect realBounds = windowMetrics.getBounds();
        return new Size(realBounds.width() - insetsWidth, realBounds.height() - insetsHeight);
    }

    private void initDisplay() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.divination_field);
    }

    private void initSize() {
        mainLayout = findViewById(R.id.mainlayout);

        Size scr = getDisplaySize();
        // For a usable area of 1080 x 2274 the side is 1080 / 4 = 270 pixels.
        side_size = Math.min(scr.getWidth(), scr.getHeight()) / 4;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initSize();
    }

    /**
     * Removes and returns a random button so that each one is animated only once per deal; returns
     * null once the list is empty.
     */
    private TileButton getNextButton() {
        int size = btns.size();

        if (size == 0)
            return null;

        final int index = size > 1 ? random.nextInt(size) : 0;

        TileButton button = btns.get(index);
        btns.remove(index);

        return button;
    }

    private void startButtonAnim(TileButton button) {
        if (button != null) {
            Animation anim = AnimationUtils.loadAnimation(button.getContext(), anims[random.nextInt(anims.length)]);
            // A fixed 70 ms replaces the resource's duration, which keeps the chain over twenty
            // buttons short.
            anim.setDuration(70L);
            anim.setAnimationListener(this);
            button.startAnimation(anim);
        }
    }

    /**
     * Rebuilds every view from the freshly shuffled tiles, and clearing btns keeps buttons from
     * the previous deal out of the animation chain.
     */
    private void shuffle() {
        field.shuffle();
        mainLayout.removeAllViews();
        random = new Random();
        btns.clear();
        for (int i = 0, len = field.tiles.length; i < len; ++i) {
            Tile t = field.tiles[i];
            TileButton btn = new TileButton(t, field, mainLayout.getContext());
            btns.add(btn);
            mainLayout.addView(btn);
        }
        startButtonAnim(getNextButton());
        startButtonAnim(getNextButton());
        startButtonAnim(getNextButton());
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        startButtonAnim(getNextButton());
        startButtonAnim(getNextButton());
        startButtonAnim(getNextButton());
    }

    private void shuffle(View view) {
        shuffle();
    }

    /**
     * Hands the current reading to ExplainActivity as the MESSAGE extra, with request code 0.
     */
    void explain(View view) {
        Intent intent = new Intent(this, ExplainActivity.class);
        intent.putExtra(MESSAGE, field.message());
        startActivityForResult(intent, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
