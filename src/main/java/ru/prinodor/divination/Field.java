/*
 * Lays out twenty picture tiles on a grid of five columns and four rows, reshuffles them on
 * request and collects a text reading from the symbols that match across neighbouring edges.
 * shuffle() resets, reorders and randomly turns the tiles and empties the reading, check_all()
 * then compares each free tile's four sides with its neighbours, and message() joins the collected
 * texts. Explanation texts come from the activity's string resources, so initExplanation() must
 * run after the activity exists and before check_all().
 */
package ru.prinodor.divination;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class Field {
    /**
     * Grid in row-major order: index = row * cols + column, so with 20 tiles and 5 columns the
     * rows run 0 to 3.
     */
    public final Tile[] tiles;
    private final FieldActivity context;
    private final int cols = 5;
    /**
     * Explanation texts in the order their matches were first found, with no duplicates; cleared
     * on every shuffle.
     */
    private final ArrayList<String> prediction = new ArrayList<>();
    /**
     * Maps a side symbol to its explanation text; stays null until initExplanation() runs, and
     * compare() reads it.
     */
    private Map<String, String> explanation;
    /**
     * Each entry lists four side symbols and a number; the same symbol can appear on several
     * tiles, which is what lets neighbouring edges match.
     */
    private static final Tile[] tiles_template = {
            new Tile("Солнце", "Сос", "Цепь", "Дорога", 1),
            new Tile("Столб", "Молния", "Подкова", "Дорога", 2),
            new Tile("Замок", "Утка", "Ножи", "Книга", 3),
            new Tile("Цветок", "Корона", "Солнце", "Часы", 4),
            new Tile("Мельница", "Лодка", "Человек", "Ножи", 5),
            new Tile("Кольцо", "Колокол", "Змея", "Якорь", 6),
            new Tile("Якорь", "Столб", "Месяц", "Сердце", 7),
            new Tile("Птичка", "Елка", "Лев", "Рюмка", 8),
            new Tile("Елка", "Сос", "Парашют", "Утка", 9),
            new Tile("Ключ", "Лев", "Замок", "Колокол", 10),
            new Tile("Книга", "Деньги", "Молния", "Змея", 11),
            new Tile("Лодка", "Конверт", "Кольцо", "Подсвечник", 12),
            new Tile("Парашют", "Корона", "Венок", "Мельница", 13),
            new Tile("Крест", "Подсвечник", "Сердце", "Костер", 14),
            new Tile("Месяц", "Цепь", "Птичка", "Флаг", 15),
            new Tile("Череп", "Ключ", "Конверт", "Венок", 16),
            new Tile("Флаг", "Весы", "Маска", "Костер", 17),
            new Tile("Подкова", "Стрелы", "Маска", "Часы", 18),
            new Tile("Рюмка", "Череп", "Цветок", "Весы", 19),
            new Tile("Крест", "Стрелы", "Деньги", "Человек", 20)
    };

    public Field(FieldActivity context) {
        // clone() copies the array only, so shuffling reorders this field's array while the Tile
        // objects themselves are the same instances held by the static template.
        tiles = tiles_template.clone();
        this.context = context;
    }

    /**
     * Builds the map only once; later calls keep the first map, so the texts are not fetched
     * again.
     */
    public void initExplanation() {
        if (explanation == null)
            explanation = new HashMap<String, String>() {{
                put("Венок", getString(R.string.Венок));
                put("Весы", getString(R.string.Весы));
                put("Деньги", getString(R.string.Деньги));
                put("Дорога", getString(R.string.Дорога));
                put("Елка", getString(R.string.Елка));
                put("Замок", getString(R.string.Замок));
                put("Змея", getString(R.string.Змея));
                put("Ключ", getString(R.string.Ключ));
                put("Книга", getString(R.string.Книга));
                put("Колокол", getString(R.string.Колокол));
                put("Кольцо", getString(R.string.Кольцо));
                put("Конверт", getString(R.string.Конверт));
                put("Корона", getString(R.string.Корона));
                put("Костер", getString(R.string.Костер));
                put("Крест", getString(R.string.Крест));
                put("Лев", getString(R.string.Лев));
                put("Лодка", getString(R.string.Лодка));
                put("Маска", getString(R.string.Маска));
                put("Мельница", getString(R.string.Мельница));
                put("Месяц", getString(R.string.Месяц));
                put("Молния", getString(R.string.Молния));
                put("Ножи", getString(R.string.Ножи));
                put("Парашют", getString(R.string.Парашют));
                put("Подкова", getString(R.string.Подкова));
                put("Подсвечник", getString(R.string.Подсвечник));
                put("Птичка", getString(R.string.Птичка));
                put("Рюмка", getString(R.string.Рюмка));
                put("Сердце", getString(R.string.Сердце));
                put("Солнце", getString(R.string.Солнце));
                put("Сос", getString(R.string.Сос));
                put("Столб", getString(R.string.Столб));
                put("Стрелы", getString(R.string.Стрелы));
                put("Утка", getString(R.string.Утка));
                put("Флаг", getString(R.string.Флаг));
                put("Цветок", getString(R.string.Цветок));
                put("Цепь", getString(R.string.Цепь));
                put("Часы", getString(R.string.Часы));
                put("Человек", getString(R.string.Человек));
                put("Череп", getString(R.string.Череп));
                put("Якорь", getString(R.string.Якорь));
            }};
    }

    private void reset_tiles() {
        for (Tile tile : tiles)
            tile.reset();
    }

    /**
     * Makes five passes, each swapping every position with a random one, then gives each tile a
     * random shift from 0 to 3.
     */
    private void shuffle_tiles() {
        Random random = new Random();
        for (int count = 0; count < 5; ++count)
            for (int i = 0, len = tiles.length; i < len; ++i) {
                int randomIndex = random.nextInt(len);
                Tile temp = tiles[randomIndex];
                tiles[randomIndex] = tiles[i];
                tiles[i] = temp;

            }
        for (Tile t : tiles)
            t.shift = random.nextInt(4);
    }

    /**
     * Reports whether side f_pos of one tile shows the same symbol as side s_pos of another, and
     * records that symbol's explanation on a match.
     */
    private boolean compare(int first_plain, int f_pos, int second_plain, int s_pos) {
        Tile first = tiles[first_plain], second = tiles[second_plain];
        String f_side = first.getSide(f_pos), s_side = second.getSide(s_pos);
        // A hidden tile never counts as a match, so it adds nothing to the reading.
        if (first.isHidden || second.isHidden)
            return false;

        boolean is_equal = f_side.equals(s_side);
        String explain = explanation.get(f_side);
        // contains() keeps each explanation once, so the magic sound plays only for a symbol not
        // matched before since the last shuffle.
        if (is_equal && !prediction.contains(explain))
        {
            Sound.playMagic(context);
            prediction.add(explain);
        }

        return is_equal;
    }

    /**
     * Converts a flat index to (column, row): index 7 gives (2, 1), and pair2plain(2, 1) gives 7
     * back.
     */
    private Pair<Integer, Integer> plain2pair(int pos) {
        return new Pair<>(pos % cols, pos / cols);
    }

    private int pair2plain(int x, int y) {
        return y * cols + x;
    }

    /**
     * Checks the up to four neighbours that exist; a top-row tile skips the upper check and a
     * rightmost tile (x = 4) skips the right one.
     */
    private boolean check_tile(int plain) {
        var pos = plain2pair(plain);

        int y = pos.second;
        int x = pos.first;

        boolean result = false;

        if (y > 0) {
            // compare: this | over
            int top_plain = pair2plain(x, y - 1);
            result = compare(plain, Tile.top, top_plain, Tile.bottom);
        }

        if (y < 3) {
            // compare: this| under
            int bot_plain = pair2plain(x, y + 1);
            // compare() is placed before "|| result" so it runs even when an earlier side already
            // matched, and every matching edge adds its explanation.
            result = compare(plain, Tile.bottom, bot_plain, Tile.top) || result;
        }

        if (x > 0) {
            // compare: left |this
            int left_plain = pair2plain(x - 1, y);
            result = compare(plain, Tile.left, left_plain, Tile.right) || result;
        }

        if (x < 4) {
            // compare: this| right
            int right_plain = pair2plain(x + 1, y);
            result = compare(plain, Tile.right, right_plain, Tile.left) || result;
        }

        return result;
    }

    /**
     * The order matters: tiles are reset before they are reordered, and the reading is emptied so
     * explanations from the previous layout disappear.
     */
    public void shuffle() {
        Sound.playShuffle(context);
        reset_tiles();
        shuffle_tiles();
        prediction.clear();
    }

    /**
     * The index i follows the array position, because check_tile() needs the grid position of each
     * tile.
     */
    public void check_all() {
        int i = 0;
        for (Tile t : tiles) {
            // Locked and hidden tiles are skipped; a free tile becomes locked as soon as any of
            // its sides matches a neighbour.
            if (!t.isLock && !t.isHidden)
                t.isLock = check_tile(i);
            ++i;
        }
    }

    /**
     * Puts each collected explanation on its own line; with no matches it returns the
     * "nothingtosay" string instead.
     */
    public String message() {
        StringBuilder message_builder = new StringBuilder();

        for (String line : prediction) {
            message_builder.append(line).append("\n");
        }

        if (message_builder.length() == 0)
            message_builder = new StringBuilder(getString(R.string.nothingtosay));

        return message_builder.toString();
    }

    /**
     * Goes through the activity's resources, so it only works once the activity has been created.
     */
    private String getString(final int resourceId)
    {
        return this.context.getResources().getString(resourceId);
    }
}
