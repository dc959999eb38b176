/*
 * Draws one Tile as a button and turns taps into state changes. A locked tile only plays a sound,
 * a hidden tile flips to its face, and a shown tile turns a quarter turn; every tap then asks the
 * field to check all tiles again. The flip is two animations, with the image swapped to the face
 * between them.
 */
package ru.prinodor.divination;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

public class TileButton extends ImageButton implements View.OnClickListener,
        Animation.AnimationListener {

    private final Tile tile;
    private final Field field;
    private final Animation animFlip;
    private final Bitmap face;
    /**
     * Kept as a running total rather than a value from 0 to 270, so each rotation animates forward
     * 90 degrees instead of spinning back.
     */
    private float angle = 0;

    public TileButton(Tile tile, Field field, Context context) {
        super(context);
        this.tile = tile;
        this.field = field;
        face = Resources.face[tile.number];
        setImageBitmap(Resources.back[tile.number]);
        prerotate();
        setPadding(0, 0, 0, 0);
        setOnClickListener(this);
        setScaleType(ImageView.ScaleType.FIT_XY);
        animFlip = AnimationUtils.loadAnimation(getContext(), R.anim.to_middle);
        animFlip.setAnimationListener(this);
    }

    private void rotate() {
        tile.rotate();
        angle += 90;
        animate().rotation(angle).setInterpolator(new AccelerateDecelerateInterpolator());
    }

    private void turn() {
        tile.isHidden = false;
        startAnimation(animFlip);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == animFlip) {
            setImageBitmap(face);
            prerotate();
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.from_middle));
        }
    }

    private void prerotate() {
        // Sets the angle from the tile's state, so shift 3 gives -270, which looks the same as the
        // 90 degrees reached by one rotate from 0.
        angle = tile.shift * -90;
        setRotation(angle);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onClick(View view) {
        if (tile.isLock) {
            Sound.playLock(getContext());
        } else {
            if (tile.isHidden) {
                Sound.playFlip(getContext());
                turn();
            } else {
                Sound.playFlip(getContext());
                rotate();
            }
        }
        field.check_all();
    }
}
