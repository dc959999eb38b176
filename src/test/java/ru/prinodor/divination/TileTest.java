/*
 * Checks on one tile that getSide reads through the shift and that each rotate steps the shift
 * down by one modulo 4, from 0 to 3 to 2.
 */
package ru.prinodor.divination;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TileTest {

    @Test
    public void getSideFollowsShiftAndRotateWraps() {
        Tile tile = new Tile("right", "bottom", "left", "top", 1);
        assertEquals("top", tile.getSide(Tile.top));
        tile.rotate();
        assertEquals(3, tile.shift);
        assertEquals("left", tile.getSide(Tile.top));
        assertEquals("top", tile.getSide(Tile.right));
        tile.rotate();
        assertEquals(2, tile.shift);
        assertEquals("right", tile.getSide(Tile.left));
    }
}
