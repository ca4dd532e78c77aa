/*
 * Drives the app as a user would through Robolectric, starting MainMenu from the package's launch
 * intent and opening each day's Kanjiswitcher from the Intent the menu button fires. The helpers
 * find controls by layout position, send raw touch events, and count exact-colour pixels in
 * rendered views. The tests check the stored LANG preference, the flag swap, the entry window and
 * its ends, the stroke replay and the writing pad. Each day screen must be opened through openDay,
 * because the intent it builds is the one the menu queued.
 */
package com.smart.difference.kanjin5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a user does in the app, run through its own activities as the launcher and MainMenu start them. */
@RunWith(RobolectricTestRunner.class)
public class KanjiAppTest {
    /**
     * Child indexes in the button row under out_kanji, not resource ids.
     */
    private static final int PREV = 0, SEE = 1, WRITE = 2, NEXT = 3;
    /**
     * Exact ARGB values the pixel counts match: SHADOW for the grey pattern under the writing pad,
     * STROKE for drawn or replayed lines.
     */
    private static final int SHADOW = Color.rgb(190, 189, 183), STROKE = Color.rgb(78, 8, 8);

    /**
     * Returns null until MainMenu has stored a language, which the first test relies on.
     */
    private static String lang() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("LANG", null);
    }

    private static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * setup() runs the activity through create, start, resume and layout, so views have real sizes
     * when tests read them.
     */
    private static MainMenu startMenu() {
        return Robolectric.buildActivity(MainMenu.class, launchIntent()).setup().get();
    }

    private static Kanjiswitcher openDay(MainMenu menu, int buttonId) {
        menu.findViewById(buttonId).performClick();
        // Pops the Intent the click queued, so each openDay consumes exactly one started activity.
        Intent next = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(Kanjiswitcher.class, next).setup().get();
    }

    private static void touch(View v, int action, float x, float y) {
        // Both times are 0 and the action is as given, so ACTION_DOWN, MOVE and UP can be sent one
        // by one in any order.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
    }

    private static View button(Kanjiswitcher k, int button) {
        // The second child of out_kanji is the button row, indexed by PREV, SEE, WRITE or NEXT.
        return ((LinearLayout) ((LinearLayout) k.findViewById(R.id.out_kanji)).getChildAt(1)).getChildAt(button);
    }

    /**
     * Sends a down/up pair at the button's own origin, so it goes through the button's touch
     * handling rather than performClick.
     */
    private static void tap(Kanjiswitcher k, int button) {
        touch(button(k, button), MotionEvent.ACTION_DOWN, 0, 0);
        touch(button(k, button), MotionEvent.ACTION_UP, 0, 0);
    }

    /**
     * A negative dx moves left, which the tests expect to go to the next entry, and a positive dx
     * to the previous one.
     */
    private static void swipe(Kanjiswitcher k, float dx) {
        View flipper = k.findViewById(R.id.vflKanji);
        touch(flipper, MotionEvent.ACTION_DOWN, 300, 100);
        touch(flipper, MotionEvent.ACTION_UP, 300 + dx, 100);
    }

    /**
     * Reads from the flipper's current child, so it always reports the entry on screen.
     */
    private static TextView shown(Kanjiswitcher k, int id) {
        ViewFlipper flipper = k.findViewById(R.id.vflKanji);
        return flipper.getCurrentView().findViewById(id);
    }

    private static DrawKjView pad(Kanjiswitcher k) {
        // The drawing view is the first child of out_kanji, above the button row.
        return (DrawKjView) ((LinearLayout) k.findViewById(R.id.out_kanji)).getChildAt(0);
    }

    /**
     * Sleeps in real time, then runs pending main-looper work, until pt_numTemp catches up with
     * pt_num. It gives up after 100 rounds, about 20 seconds.
     */
    private static void replay(DrawKjView pad) throws InterruptedException {
        for (int i = 0; i < 100 && pad.pt_numTemp < pad.pt_num; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int pixels(View v, int color) {
        // Draws the laid-out view into a fresh bitmap. Only exact colour matches count, so blended
        // edge pixels are left out.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++)
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    private static boolean flagIs(MainMenu menu, int drawable) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) menu.findViewById(R.id.imgLan)).getDrawable()).getBitmap();
        // Uses sameAs to compare the shown flag pixel by pixel with the decoded resource.
        return shown.sameAs(BitmapFactory.decodeResource(menu.getResources(), drawable));
    }

    @Test
    public void launcherStartsTheMenuWithEightDaysAndTheOtherLanguagesFlag() {
        assertEquals(MainMenu.class.getName(), launchIntent().getComponent().getClassName());
        // LANG is read before the menu starts, showing that it is unset on a fresh install.
        assertEquals(null, lang());
        MainMenu menu = startMenu();
        int[] days = {R.id.imgbtnday1, R.id.imgbtnday2, R.id.imgbtnday3, R.id.imgbtnday4,
                R.id.imgbtnday5, R.id.imgbtnday6, R.id.imgbtnday7, R.id.imgbtnday8};
        for (int id : days) {
            View day = menu.findViewById(id);
            assertTrue(day.isShown() && day.getWidth() > 0);
        }
        // Starting the menu stores "vi", and the flag shown is the English one, the language a
        // click switches to.
        assertEquals("vi", lang());
        assertTrue(flagIs(menu, R.drawable.en_flg));
        // Back on the menu is expected to leave it running.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
    }

    @Test
    public void aDayOpensItsTenKanjiInVietnamese() {
        MainMenu menu = startMenu();
        Kanjiswitcher day1 = openDay(menu, R.id.imgbtnday1);
        ViewFlipper flipper = day1.findViewById(R.id.vflKanji);
        // Day 1 holds ten entries. Day 8 is checked below from its first (見) to its tenth child
        // (休).
        assertEquals(10, flipper.getChildCount());
        assertEquals("一", shown(day1, R.id.txtKanji).getText().toString());
        assertEquals("イチ、イツ", shown(day1, R.id.txtAmHan).getText().toString());
        assertEquals("một", shown(day1, R.id.txtYNghia).getText().toString());
        assertEquals("NHẤT", shown(day1, R.id.txtHanViet).getText().toString());
        assertTrue(shown(day1, R.id.txtHV).isShown());
        // No ad has loaded, and the ad container is expected to stay GONE.
        assertEquals(View.GONE, day1.findViewById(R.id.out_admob).getVisibility());

        Kanjiswitcher day8 = openDay(menu, R.id.imgbtnday8);
        assertEquals("見", shown(day8, R.id.txtKanji).getText().toString());
        assertEquals("KIẾN", shown(day8, R.id.txtHanViet).getText().toString());
        ViewFlipper last = day8.findViewById(R.id.vflKanji);
        assertEquals("休", ((TextView) last.getChildAt(9).findViewById(R.id.txtKanji)).getText().toString());
    }

    @Test
    public void theFlagSwitchesToEnglishAndBack() {
        MainMenu menu = startMenu();
        menu.findViewById(R.id.imgLan).performClick();
        assertEquals("en", lang());
        // The flag click stores "en" and queues exactly one MainMenu restart. The null check
        // proves no second activity was queued.
        Intent relaunch = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(shadowOf(menu).getNextStartedActivity() == null);

        MainMenu english = Robolectric.buildActivity(MainMenu.class, relaunch).setup().get();
        assertTrue(flagIs(english, R.drawable.vn_flg));
        Kanjiswitcher day3 = openDay(english, R.id.imgbtnday3);
        assertEquals("土", shown(day3, R.id.txtKanji).getText().toString());
        assertEquals("earth, soil", shown(day3, R.id.txtYNghia).getText().toString());
        // In English the Han-Viet reading and its label are hidden, not just left empty.
        assertEquals(View.GONE, shown(day3, R.id.txtHanViet).getVisibility());
        assertEquals(View.GONE, shown(day3, R.id.txtHV).getVisibility());

        english.findViewById(R.id.imgLan).performClick();
        assertEquals("vi", lang());
        Intent back = shadowOf(english).getNextStartedActivity();
        MainMenu vietnamese = Robolectric.buildActivity(MainMenu.class, back).setup().get();
        assertTrue(flagIs(vietnamese, R.drawable.en_flg));
    }

    @Test
    public void nextPrevAndSwipesMoveOneEntry() {
        Kanjiswitcher day2 = openDay(startMenu(), R.id.imgbtnday2);
        assertEquals("百", shown(day2, R.id.txtKanji).getText().toString());
        tap(day2, NEXT);
        assertEquals("千", shown(day2, R.id.txtKanji).getText().toString());
        assertEquals(View.VISIBLE, button(day2, PREV).getVisibility());
        tap(day2, PREV);
        assertEquals("百", shown(day2, R.id.txtKanji).getText().toString());
        // A 60-pixel swipe left acts like NEXT, and one to the right acts like PREV.
        swipe(day2, -60);
        assertEquals("千", shown(day2, R.id.txtKanji).getText().toString());
        swipe(day2, 60);
        assertEquals("百", shown(day2, R.id.txtKanji).getText().toString());
    }

    @Test
    public void theWindowStopsAtTheDaysFirstAndLastEntry() {
        Kanjiswitcher day1 = openDay(startMenu(), R.id.imgbtnday1);
        assertEquals(View.INVISIBLE, button(day1, PREV).getVisibility());
        // At the first entry a swipe right changes nothing.
        swipe(day1, 80);
        assertEquals("一", shown(day1, R.id.txtKanji).getText().toString());
        // A 50-pixel swipe left is not enough to move, while the 51-pixel swipes below each move
        // one entry. Nine of them go from 一 to 十.
        swipe(day1, -50);
        assertEquals("一", shown(day1, R.id.txtKanji).getText().toString());
        for (int i = 0; i < 9; i++) swipe(day1, -51);
        assertEquals("十", shown(day1, R.id.txtKanji).getText().toString());
        assertEquals(View.INVISIBLE, button(day1, NEXT).getVisibility());
        // At the last entry neither NEXT nor a swipe left moves past it.
        tap(day1, NEXT);
        swipe(day1, -80);
        assertEquals("十", shown(day1, R.id.txtKanji).getText().toString());
        // Ten PREV taps from the tenth entry need only nine moves, so the extra tap must do
        // nothing at the first entry.
        for (int i = 0; i < 10; i++) tap(day1, PREV);
        assertEquals("一", shown(day1, R.id.txtKanji).getText().toString());
        assertEquals(View.INVISIBLE, button(day1, PREV).getVisibility());
    }

    @Test
    public void seeReplaysEveryStrokeWithItsNumber() throws Exception {
        Kanjiswitcher day8 = openDay(startMenu(), R.id.imgbtnday8);
        // Seven NEXT taps move from day 8's first entry to its eighth, 書.
        for (int i = 0; i < 7; i++) tap(day8, NEXT);
        assertEquals("書", shown(day8, R.id.txtKanji).getText().toString());
        tap(day8, SEE);
        DrawKjView pad = pad(day8);
        assertEquals(57, pad.pt_num);
        int strokes = 0;
        // Each point takes four bytes. Points whose first byte is 2 are counted as stroke starts,
        // 10 of the 57 for 書.
        for (int i = 0; i < pad.pt_num; i++) if (pad.patternData[4 * i] == 2) strokes++;
        assertEquals(10, strokes);
        replay(pad);
        assertEquals(pad.pt_num, pad.pt_numTemp);
        // After replay the pad must show red, blue and stroke-coloured pixels, and STROKE matches
        // the replayed lines.
        assertTrue(pixels(pad, Color.RED) > 0 && pixels(pad, Color.BLUE) > 0 && pixels(pad, STROKE) > 0);

        // The test expects this code to give a pattern of zero points.
        assertEquals(0, day8.makepat((char) 0x8140, 120, new byte[4096]));
    }

    @Test
    public void writeShowsTheShadowUnderSeparateStrokesAndClearsThem() {
        Kanjiswitcher day1 = openDay(startMenu(), R.id.imgbtnday1);
        tap(day1, WRITE);
        DrawKjView pad = pad(day1);
        assertEquals(5, pad.pt_num);
        // Two separate down/up drags, the first with a move between them.
        touch(pad, MotionEvent.ACTION_DOWN, 60, 60);
        touch(pad, MotionEvent.ACTION_MOVE, 200, 60);
        touch(pad, MotionEvent.ACTION_UP, 250, 60);
        touch(pad, MotionEvent.ACTION_DOWN, 60, 200);
        touch(pad, MotionEvent.ACTION_UP, 250, 200);
        // A PathMeasure already sits on the first contour, so the count starts at 1 and each
        // nextContour adds one. Two drags give 2.
        PathMeasure contours = new PathMeasure(pad.path, false);
        int lines = 1;
        while (contours.nextContour()) lines++;
        assertEquals(2, lines);
        assertTrue(pixels(pad, SHADOW) > 0 && pixels(pad, STROKE) > 0);

        // A second WRITE tap empties the path and removes every stroke pixel, but the grey pattern
        // stays.
        tap(day1, WRITE);
        assertTrue(pad.path.isEmpty());
        assertTrue(pixels(pad, SHADOW) > 0);
        assertEquals(0, pixels(pad, STROKE));
    }

    @Test
    public void writeAfterSeeKeepsThePatternAndDropsTheStrokes() throws Exception {
        Kanjiswitcher day1 = openDay(startMenu(), R.id.imgbtnday1);
        tap(day1, SEE);
        DrawKjView pad = pad(day1);
        replay(pad);
        touch(pad, MotionEvent.ACTION_DOWN, 60, 60);
        touch(pad, MotionEvent.ACTION_UP, 250, 250);
        // WRITE after SEE clears the drawn path and seeflg but keeps 一's 5-point pattern as the
        // shadow.
        tap(day1, WRITE);
        assertTrue(pad.path.isEmpty());
        assertEquals(5, pad.pt_num);
        assertFalse(pad.seeflg);
        assertTrue(pixels(pad, SHADOW) > 0);
    }

    @Test
    public void resizePatFitsAndCentresThePatternOrLeavesItAlone() {
        Kanjiswitcher k = new Kanjiswitcher();
        // Two 4-byte points, (10,20) and (110,40): 100 wide by 20 tall. Scaling by 2 fills 200
        // across; the 40-pixel height is centred at (200-40)/2 = 80, giving y from 80 to 120.
        byte[] wide = {2, 0, 10, 20, 0, 0, 110, 40};
        int[] out = new int[8];
        assertTrue(k.ResizePat(out, wide, 2, 200));
        assertEquals(0, out[2]);
        assertEquals(80, out[3]);
        assertEquals(200, out[6]);
        assertEquals(120, out[7]);
        // The expected value's four bytes are 10, 20, 110 and 40, the two points' coordinates.
        assertEquals(0x0A146E28, k.GetPatArea(wide, 2, new Rect()));

        // The same shape turned on its side, so x is centred at 80 to 120 and y fills 0 to 200.
        byte[] tall = {2, 0, 20, 10, 0, 0, 40, 110};
        assertTrue(k.ResizePat(out, tall, 2, 200));
        assertEquals(80, out[2]);
        assertEquals(0, out[3]);
        assertEquals(120, out[6]);
        assertEquals(200, out[7]);

        int[] untouched = {7, 7, 7, 7, 7, 7, 7, 7};
        // A pattern with zero width, and one with zero points, both return false and leave the
        // output array as it was.
        assertFalse(k.ResizePat(untouched, new byte[] {2, 0, 30, 10, 0, 0, 30, 90}, 2, 200));
        assertFalse(k.ResizePat(untouched, wide, 0, 200));
        assertEquals(7, untouched[2]);
    }

    @Test
    public void backLeavesTheDayWithoutAnAd() {
        Kanjiswitcher day1 = openDay(startMenu(), R.id.imgbtnday1);
        // Unlike the menu, a day screen finishes on Back.
        day1.onBackPressed();
        assertTrue(day1.isFinishing());
    }
}
