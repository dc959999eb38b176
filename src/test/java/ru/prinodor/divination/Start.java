package ru.prinodor.divination;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The README's start command, not run by the plain test command: Robolectric launches
 * FieldActivity, the taps in the property taps (grid positions 0-19, shuffle, explane) are
 * performed in order, and what the screen then shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        FieldActivity activity = Robolectric.buildActivity(FieldActivity.class).setup().get();
        GridLayout grid = activity.findViewById(R.id.mainlayout);
        String explanation = null;
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.equals("shuffle"))
                activity.findViewById(R.id.shuffle).performClick();
            else if (tap.equals("explane"))
                explanation = explain(activity);
            else if (!tap.isEmpty())
                grid.getChildAt(Integer.parseInt(tap)).performClick();
            idle();
        }
        StringBuilder screen = new StringBuilder("Field (tile number/rotation in degrees, -- face down):\n");
        for (int i = 0; i < grid.getChildCount(); i++) {
            TileButton button = (TileButton) grid.getChildAt(i);
            int number = faceUp(button);
            screen.append(number == 0 ? "   --  " : String.format("%3d/%-3d", number, rotation(button)))
                    .append(i % 5 == 4 ? "\n" : " ");
        }
        if (explanation != null)
            screen.append("Explanation:\n").append(explanation);
        System.out.println(screen);
    }

    /** Lets the main looper run what is due in the next two seconds, animations included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The number of the tile whose face the button shows, or 0 while it shows a back. */
    static int faceUp(TileButton button) {
        for (int number = 1; number <= 20; number++)
            if (((BitmapDrawable) button.getDrawable()).getBitmap() == Resources.face[number])
                return number;
        return 0;
    }

    static int rotation(TileButton button) {
        return Math.floorMod(Math.round(button.getRotation()), 360);
    }

    /** Presses explane and returns the text that the ExplainActivity it starts shows. */
    static String explain(FieldActivity activity) {
        activity.findViewById(R.id.explane).performClick();
        ExplainActivity explain = Robolectric.buildActivity(ExplainActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        return ((TextView) explain.findViewById(R.id.textView)).getText().toString();
    }
}
