/*
 * Loads and scales the card artwork once into static arrays that tile views read by tile number.
 * init fills slots 1 to 20 of face and back from drawables named by prefix and number, and puton
 * draws the edge bitmap over each back image. init must run before any TileButton is built,
 * because those buttons read face and back directly.
 */
package ru.prinodor.divination;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

final class Resources {

    private static Bitmap edge;
    /**
     * Slot 0 is never filled, since tile numbers index from 1 to 20.
     */
    final static Bitmap[] face = new Bitmap[21];
    final static Bitmap[] back = new Bitmap[21];

    static void init(FieldActivity activity, Context context, int size) {
        edge = getBitmap(R.drawable.edge, size, activity);
        for (int i = 1; i <= 20; i++) {
            face[i] = getImage("fc" + i, size, activity, context);
            back[i] = puton(getImage("bg" + i, size, activity, context), edge);
        }

    }

    private static Bitmap getImage(String name, int size, FieldActivity activity, Context context) {
        return getBitmap(activity.getResources().getIdentifier(name,
                "drawable", context.getPackageName()), size, activity);
    }

    private static Bitmap getBitmap(int id, int size, FieldActivity activity) {
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(),
                id), size, size, false);
    }

    public static Bitmap puton( Bitmap a, Bitmap b ) {
        /* canvas stuff */
        Canvas canvas = new Canvas();
        canvas.setBitmap( a );
        Paint mPaint = new Paint();
        /* merging a and b */
        canvas.drawBitmap( b, 0,0, mPaint );
        mPaint.setXfermode( null );
        return a;
    }

}
