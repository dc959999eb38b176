/*
 * Holds one tile's four side labels plus its rotation, lock and hidden state. Rotating never
 * reorders sides; it only changes the offset that getSide adds.
 */
package ru.prinodor.divination;

public class Tile {
    public static final int right = 0;
    public static final int bottom = 1;
    public static final int left = 2;
    public static final int top = 3;

    public final int number;
    public Boolean isLock = false;
    public Boolean isHidden = true;
    public int shift = 0;
    private final String [] sides = new String[4];

    public Tile(String right, String bottom, String left, String top, int num) {
        sides[0]=right;
        sides[1]=bottom;
        sides[2]=left;
        sides[3]=top;
        number = num;
    }
    
    public void reset() {shift = 0; isLock = false; isHidden = true;}

    public String getSide(int num ) {
        // Maps a screen side through shift modulo 4: after one rotate, shift is 3, so
        // getSide(right) returns the stored top label.
        int n = num + shift;
        while (n > 3) {
            n = n - 4;
        }
        return sides[n];
    }

    public void rotate() {
        shift--;
        if (shift < 0) shift = 3;
    }

}
