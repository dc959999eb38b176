/*
 * Each test launches FieldActivity with Robolectric and reaches its tile grid and, by reflection,
 * its private Field. It then acts only by clicking views and running the main looper through
 * Start.idle. Sound counts come from the shadow of Sound's static SoundPool, and face and rotation
 * checks compare buttons with the Field's tiles. revealMatch sets tile shifts itself before
 * tapping.
 */
package ru.prinodor.divination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.util.DisplayMetrics;
import android.widget.GridLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** One test a job of ../shared/JOBS.md, through FieldActivity as the host launches it. */
@RunWith(RobolectricTestRunner.class)
public class FieldActivityTest {
    private ActivityController<FieldActivity> controller;
    private FieldActivity activity;
    private GridLayout grid;
    private Field field;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(FieldActivity.class).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.mainlayout);
        field = ReflectionHelpers.getField(activity, "field");
    }

    private TileButton button(int position) {
        // Positions run row by row over a grid five tiles wide, so a tile's right neighbour is
        // position + 1 and the one below is position + 5.
        return (TileButton) grid.getChildAt(position);
    }

    private void tap(int position) {
        button(position).performClick();
        Start.idle();
    }

    /** How often the sound has played since Sound.init. */
    static int played(int sound) {
        SoundPool pool = ReflectionHelpers.getStaticField(Sound.class, "soundPool");
        return shadowOf(pool).getResourcePlaybacks(sound).size();
    }

    private int side() {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // Expected tile side in pixels: a quarter of the shorter screen edge, so four tiles span
        // that edge in either orientation.
        return Math.min(screen.widthPixels, screen.heightPixels) / 4;
    }

    /**
     * Finds two touching tiles that share a symbol, dealing again until the field has such a pair,
     * turns them so that the symbol lies on their shared edge, and reveals both. Returns the two
     * positions and the symbol.
     */
    private Object[] revealMatch() {
        // Loops until a dealt field has a matching touching pair; each pass that finds none deals
        // again with shuffle.
        while (true) {
            // q is the right neighbour, or 20 when p ends a row, then the tile below; any q of 20
            // or more is skipped, so p = 4 tries only 9.
            for (int p = 0; p < 20; p++)
                for (int q : new int[]{p % 5 < 4 ? p + 1 : 20, p + 5})
                    for (int a = 0; q < 20 && a < 4; a++)
                        for (int b = 0; b < 4; b++) {
                            // Zeroing both shifts makes getSide(a) and getSide(b) read the
                            // unturned sides, so a and b name raw sides whatever earlier passes
                            // set.
                            field.tiles[p].shift = field.tiles[q].shift = 0;
                            String symbol = field.tiles[p].getSide(a);
                            if (!symbol.equals(field.tiles[q].getSide(b)))
                                continue;
                            // p lies left of q (side 0 against 2) or above it (side 1 against 3).
                            int side = q == p + 1 ? 0 : 1;
                            // Sets p's shift so its side number side reads symbol a, and q's so
                            // its facing side side + 2 reads b, with getSide(i) reading raw side
                            // (i + shift) % 4 as TileTest's cases bear out. For p = 3, q = 4, side
                            // 0, a = 2, b = 1 the shifts are 2 and 3, and (0 + 2) % 4 = 2, (2 + 3)
                            // % 4 = 1.
                            field.tiles[p].shift = (a - side + 4) % 4;
                            field.tiles[q].shift = (b - side - 2 + 8) % 4;
                            // Both tiles are face down after a deal, and FieldTest shows a
                            // face-down tile never matches, so both must be revealed.
                            tap(p);
                            tap(q);
                            return new Object[]{p, q, symbol};
                        }
            activity.findViewById(R.id.shuffle).performClick();
            Start.idle();
        }
    }

    @Test
    public void startLaysOutTwentyTilesFaceDown() {
        Start.idle();
        assertEquals(20, grid.getChildCount());
        for (int i = 0; i < 20; i++) {
            assertEquals(0, Start.faceUp(button(i)));
            assertEquals(side(), button(i).getDrawable().getIntrinsicWidth());
            // A shift of s shows as a rotation of -90 * s degrees brought into 0 to 359, so shift
            // 1 gives 270 and shift 3 gives 90.
            assertEquals(Math.floorMod(-90 * field.tiles[i].shift, 360), Start.rotation(button(i)));
            assertEquals(1, shadowOf(button(i)).getAnimations().size());
        }
        assertEquals(1, played(R.raw.shuffle));
        assertEquals("SDK initialized", ShadowLog.getLogsForTag("YandexMobileAds").get(0).msg);
    }

    @Test
    public void tapRevealsFace() {
        tap(7);
        assertEquals(1, played(R.raw.flip));
        assertEquals(field.tiles[7].number, Start.faceUp(button(7)));
        assertEquals(Math.floorMod(-90 * field.tiles[7].shift, 360), Start.rotation(button(7)));
    }

    @Test
    public void tapOnFaceRotatesIt() {
        tap(7);
        int shift = field.tiles[7].shift;
        int rotation = Start.rotation(button(7));
        // On a face-up tile a tap makes a quarter turn: shift drops by one mod 4 and rotation
        // grows by 90, so shift 1 at 270 degrees becomes shift 0 at 0.
        tap(7);
        assertEquals(2, played(R.raw.flip));
        assertEquals((shift + 3) % 4, field.tiles[7].shift);
        assertEquals((rotation + 90) % 360, Start.rotation(button(7)));
        assertEquals(field.tiles[7].number, Start.faceUp(button(7)));
    }

    @Test
    public void matchLocksBothAndCollectsTheExplanation() {
        Object[] match = revealMatch();
        assertTrue(field.tiles[(int) match[0]].isLock);
        assertTrue(field.tiles[(int) match[1]].isLock);
        assertTrue(played(R.raw.magic) > 0);
        // The explanation is the string resource named by the symbol itself; the shown text must
        // hold it as a whole line ending in a newline.
        String explanation = activity.getString(activity.getResources().getIdentifier(
                (String) match[2], "string", activity.getPackageName()));
        assertTrue(Start.explain(activity).contains(explanation + "\n"));
    }

    @Test
    public void lockedTileDoesNotTurn() {
        int position = (int) revealMatch()[0];
        int shift = field.tiles[position].shift;
        int rotation = Start.rotation(button(position));
        tap(position);
        assertEquals(1, played(R.raw.stop));
        assertEquals(shift, field.tiles[position].shift);
        assertEquals(rotation, Start.rotation(button(position)));
    }

    @Test
    public void shuffleDealsAgain() {
        revealMatch();
        TileButton first = button(0);
        activity.findViewById(R.id.shuffle).performClick();
        Start.idle();
        assertEquals(20, grid.getChildCount());
        assertNotSame(first, button(0));
        for (int i = 0; i < 20; i++) {
            assertEquals(0, Start.faceUp(button(i)));
            assertTrue(field.tiles[i].isHidden);
            assertFalse(field.tiles[i].isLock);
        }
        // One shuffle sound at launch and one here; revealMatch's own deals can add more, hence at
        // least two.
        assertTrue(played(R.raw.shuffle) >= 2);
        // A new deal clears the collected explanations, so the text falls back to nothingtosay.
        assertEquals(activity.getString(R.string.nothingtosay), Start.explain(activity));
    }

    @Test
    public void explainShowsNothingToSayBeforeAnyMatch() {
        tap(0);
        assertEquals(activity.getString(R.string.nothingtosay), field.message());
        assertEquals(field.message(), Start.explain(activity));
    }

    @Test
    public void screenChangeMeasuresAgainWithoutRebuilding() {
        tap(0);
        RuntimeEnvironment.setQualifiers("w600dp-h400dp-land");
        // The same instance after the change means the activity was not recreated, yet it must
        // measure the new side and keep tile 0 face up.
        controller.configurationChange();
        assertSame(activity, controller.get());
        assertEquals(side(), (int) ReflectionHelpers.getField(activity, "side_size"));
        assertEquals(100, side());
        assertEquals(field.tiles[0].number, Start.faceUp(button(0)));
    }
}
