/*
 * Each test lays out tiles by hand on a fresh Field bound to a launched FieldActivity, calls
 * check_all, and reads the lock flags and the collected message. Positions run row by row five
 * wide, so tile 7's neighbours are 2 above, 12 below, 6 left and 8 right.
 */
package ru.prinodor.divination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The edge rules that the match job rests on, on a field laid out by hand. */
@RunWith(RobolectricTestRunner.class)
public class FieldTest {
    private FieldActivity activity;
    private Field field;

    @Before
    public void layOut() {
        activity = Robolectric.buildActivity(FieldActivity.class).setup().get();
        field = new Field(activity);
        field.initExplanation();
        // Face down, and no two share a symbol.
        for (int i = 0; i < 20; i++)
            field.tiles[i] = new Tile("r" + i, "b" + i, "l" + i, "t" + i, i + 1);
    }

    private Tile up(int position, String right, String bottom, String left, String top) {
        Tile tile = new Tile(right, bottom, left, top, position + 1);
        tile.isHidden = false;
        return field.tiles[position] = tile;
    }

    private String line(int explanation) {
        // The shape in which message() lists each collected explanation: its text followed by a
        // newline.
        return activity.getString(explanation) + "\n";
    }

    @Test
    public void everyFacingSidePairMatchesAndIsCollected() {
        up(7, "Сос", "Лев", "Змея", "Ключ");
        // Locked neighbours are not checked themselves: tile 7 has to collect all four.
        up(2, "x", "Ключ", "x", "x").isLock = true;
        up(12, "x", "x", "x", "Лев").isLock = true;
        up(6, "Змея", "x", "x", "x").isLock = true;
        up(8, "x", "x", "Сос", "x").isLock = true;
        field.check_all();
        assertTrue(field.tiles[7].isLock);
        // The expected text fixes the collection order as top, bottom, left, right of tile 7.
        assertEquals(line(R.string.Ключ) + line(R.string.Лев) + line(R.string.Змея) + line(R.string.Сос),
                field.message());
    }

    @Test
    public void onlyFacingSidesOfTouchingTilesMatch() {
        up(7, "Сос", "Лев", "Змея", "Ключ");
        // Each of tile 7's symbols sits on a side of its neighbour that faces away from it, so no
        // pair of facing sides agrees.
        up(2, "x", "x", "x", "Ключ");
        up(12, "x", "Лев", "x", "x");
        up(6, "x", "x", "Змея", "x");
        up(8, "Сос", "x", "x", "x");
        // The end of one row and the start of the next do not touch.
        up(4, "Весы", "x", "x", "x");
        up(5, "x", "x", "Весы", "x");
        // Tile 19's only neighbours, 14 and 18, stay face down, so its four equal sides match
        // nothing.
        up(19, "y", "y", "y", "y");
        field.check_all();
        for (Tile tile : field.tiles)
            assertFalse(tile.isLock);
        assertEquals(activity.getString(R.string.nothingtosay), field.message());
    }

    @Test
    public void faceDownTileNeverMatches() {
        up(0, "Сос", "x", "x", "x");
        // Built directly rather than through up, so it stays face down while its left side faces
        // tile 0's right.
        field.tiles[1] = new Tile("x", "x", "Сос", "x", 2);
        field.check_all();
        assertFalse(field.tiles[0].isLock);
        field.tiles[1].isHidden = false;
        field.check_all();
        assertTrue(field.tiles[0].isLock && field.tiles[1].isLock);
    }

    @Test
    public void explanationIsCollectedOnceWithOneMagicSound() {
        up(0, "Сос", "x", "x", "x");
        up(1, "Сос", "x", "Сос", "x");
        up(2, "x", "x", "Сос", "x");
        field.check_all();
        // The second pass finds the same two matching edges and must add neither text nor another
        // magic sound.
        field.check_all();
        assertTrue(field.tiles[0].isLock && field.tiles[1].isLock && field.tiles[2].isLock);
        assertEquals(line(R.string.Сос), field.message());
        assertEquals(1, FieldActivityTest.played(R.raw.magic));
    }
}
