package at.fensadex.shaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import at.fensadex.shaker.ui.activity.BaseBetslipActivity;
import at.fensadex.shaker.ui.activity.LottoNormalBetslipActivity;
import at.fensadex.shaker.ui.activity.ShakingActivity;
import at.fensadex.shaker.util.Utility;
import at.talterio.lottoshaker.LottoShaker;
import at.talterio.lottoshaker.UserData;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.math.Vector3;
import com.fasterxml.jackson.core.type.TypeReference;
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip;
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/**
 * Issue 15: ShakingActivity runs LottoShaker (real libGDX core and Bullet) through the AndroidApplication
 * stand-in. The tests shake the accelerometer stand-in, let the balls settle and the drawn ones rise, tap
 * "next" and read the tip returned under "tips". A landscape phone screen, as the game is laid out for;
 * a plain Application where no injected screen takes part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w640dp-h360dp-land")
public class ShakingActivityTest {

    /** As from the game choice's shaker button: the betslip opens the shaker, and shows the tip it returns. */
    @Test
    @Config(application = LottoShakerApplication.class)
    public void lottoTipGoesIntoTheBetslip() throws InterruptedException {
        StandInServer.start();
        StandInServer.reset();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LottoNormalBetslipActivity.class)
                .putExtra("betslipAction", BaseBetslipActivity.getSHAKER_TIP());
        LottoNormalBetslipActivity betslip = Robolectric.buildActivity(LottoNormalBetslipActivity.class, open).setup().get();
        for (int i = 0; i < 200 && betslip.presenter.getBetslip() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowActivity.IntentForResult shaker = shadowOf(betslip).getNextStartedActivityForResult();
        assertEquals("LOTTO", shaker.intent.getStringExtra(ShakingActivity.Companion.getEXTRA_GAME()));

        shadowOf(betslip).receiveResult(shaker.intent, Activity.RESULT_OK, shake(shaker.intent));
        shadowOf(Looper.getMainLooper()).idle();

        List<LottoNormalTip> tips = betslip.presenter.getBetslip().getTips();
        assertEquals(1, tips.size());
        List<Integer> numbers = tips.get(0).getTips();
        assertEquals(6, numbers.size());
        assertEquals(6, numbers.stream().distinct().filter(n -> n >= 1 && n <= 45).count());
        assertArrayEquals(shown.toArray(), numbers.toArray());
        RecyclerView list = betslip.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String row = numbers.stream().map(String::valueOf).collect(Collectors.joining(" "));
        assertTrue(texts(list).contains(row));
    }

    @Test
    public void euroMillionsReturnsFiveNumbersAndTwoStars() {
        Intent result = shake("EUROMILLIONS");
        List<EuroNormalTip> tips = Utility.INSTANCE.getObjFromJson(
                new TypeReference<List<EuroNormalTip>>() { }, result.getStringExtra("tips"));
        assertEquals(1, tips.size());
        List<Integer> numbers = tips.get(0).getTips(), stars = tips.get(0).getStars();
        assertEquals(5, numbers.stream().distinct().filter(n -> n >= 1 && n <= 50).count());
        assertEquals(2, stars.stream().distinct().filter(n -> n >= 1 && n <= 12).count());
        List<Integer> returned = new ArrayList<>(numbers);
        returned.addAll(stars);
        assertArrayEquals(shown.toArray(), returned.toArray());
    }

    /**
     * The EuroMillions balls start at depths spread in tenths over the drum, not at two; the screen closed
     * while they are in play, the game lets go of its world and bodies.
     */
    @Test
    public void euroMillionsBallsSpreadThenClosedMidGame() {
        ActivityController<ShakingActivity> controller = Robolectric.buildActivity(ShakingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShakingActivity.class)
                        .putExtra(ShakingActivity.Companion.getEXTRA_GAME(), "EUROMILLIONS")).setup();
        Set<Float> depths = new HashSet<>();
        for (UserData ball : UserData.balls) depths.add(ball.getInstance().transform.getTranslation(new Vector3()).z);
        controller.pause().stop().destroy();
        assertTrue(depths.toString(), depths.size() > 2);
        assertEquals(0, UserData.data.size);
    }

    /** The figures the game showed (its balls, then its stars). */
    private List<Integer> shown;

    /** Shakes the phone, waits for the figures, taps "next"; the result ShakingActivity finishes with. */
    private Intent shake(String game) {
        return shake(new Intent(RuntimeEnvironment.getApplication(), ShakingActivity.class)
                .putExtra(ShakingActivity.Companion.getEXTRA_GAME(), game));
    }

    private Intent shake(Intent intent) {
        ActivityController<ShakingActivity> controller = Robolectric.buildActivity(ShakingActivity.class, intent).setup();
        ShakingActivity activity = controller.get();
        // a second of shaking: x and y swing by 15 m/s^2 from one frame to the next
        for (int i = 0; i < 60; i++) {
            AndroidApplication.setAccelerometer(i % 2 == 0 ? 15f : 0f, i % 2 == 0 ? -15f : 0f, 9.81f);
            frame();
        }
        AndroidApplication.setAccelerometer(0f, 0f, 9.81f);
        // "next" (bottom right) only answers once the drawn balls have risen; tap it now and then
        int width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
        float x = width * 3 / 4f, y = height - 100 - height * 0.06f;
        for (int i = 1; i < 1500 && !activity.isFinishing(); i++) {
            if (i % 30 == 0) {
                activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
            frame();
        }
        assertTrue("the game ended", activity.isFinishing());
        shown = new ArrayList<>(Arrays.asList(((LottoShaker) Gdx.app.getApplicationListener()).figures));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        controller.pause().stop().destroy();
        return result;
    }

    /** The texts a view shows, each followed by a space. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AndroidApplication.FRAME_MILLIS));
    }
}
