/*
 * Tests the chanting screen, reached the way the home screen's mantra row reaches it, against a
 * shadow media player. `open` registers a fake track of `TRACK_MS` for the mantra resource and
 * builds the screen from the home row's intent. `completions` then advances main-looper time by
 * whole track lengths. The tests read the shown count, button colours and player state after
 * play/pause taps, call-state changes, lifecycle steps and back.
 */
package com.evrivik.gayatrimantra.chanting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainPageMantraTest {

	/**
	 * One track lasts 1000 ms of shadow time, so each 1000 ms of idling ends one play.
	 */
	static final int TRACK_MS = 1000;

	/** Opens the chanting screen as the home screen's mantra row does. */
	static ActivityController<MainPageMantra> open() {
		// The source is built from the package name and the raw resource id; the shadow player
		// needs info for this exact source to prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ "com.evrivik.gayatrimantra.chanting/" + R.raw.gayatri_mantra),
				new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
		HomepageGayatriMantra home = Robolectric.buildActivity(HomepageGayatriMantra.class).setup().get();
		return Robolectric.buildActivity(MainPageMantra.class,
				HomepageGayatriMantraTest.click(home, R.id.mantra_id)).setup();
	}

	static void completions(int count) {
		// The extra 100 ms moves past the last track boundary; for example, a count of 1 idles
		// 1100 ms and gives exactly one completion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(count * TRACK_MS + 100));
	}

	static String count(MainPageMantra chant) {
		// The shown count carries a leading space, as in " 1".
		return chant.text_dis.getText().toString();
	}

	@Test
	public void openingPlaysElevenTimesShowingTheCountAndLines() {
		MainPageMantra chant = open().get();
		assertTrue(chant.myplayer.isPlaying());
		assertEquals(" 1", count(chant));
		assertEquals("OM BHUR BHUWAH SWAHA", chant.t1.getText().toString());
		assertEquals("DHIYO YO NAH PRACHODAYAT", chant.t4.getText().toString());
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

		completions(1);
		assertEquals(" 2", count(chant));
		// Twenty more track lengths is more than the nine plays still needed, so the count must
		// stop at " 11" and the player must end.
		completions(20);
		assertEquals(" 11", count(chant));
		assertFalse(chant.myplayer.isPlaying());
	}

	@Test
	public void countButtonHighlightsItselfAndReplaysToItsNumber() {
		MainPageMantra chant = open().get();
		// After three completions the count reads " 4"; the click must reset it to " 1".
		completions(3);
		chant.btn2_21t.performClick();
		assertEquals(Color.YELLOW, chant.btn2_21t.getCurrentTextColor());
		for (Button other : new Button[] { chant.btn1_11t, chant.btn3_51t, chant.btn4_108t }) {
			assertEquals(Color.CYAN, other.getCurrentTextColor());
		}
		assertEquals(" 1", count(chant));

		// Thirty track lengths exceeds the 20 remaining plays, so playback ends at " 21".
		completions(30);
		assertEquals(" 21", count(chant));
		assertFalse(chant.myplayer.isPlaying());
	}

	@Test
	public void playPauseButtonTogglesPlaybackAndArt() {
		MainPageMantra chant = open().get();
		chant.play_pause_btn.performClick();
		assertFalse(chant.myplayer.isPlaying());
		// `getCreatedFromResId` names the drawable resource behind the background, so the test
		// checks the image and not only the playing state.
		assertEquals(R.drawable.pause_btnn, shadowOf(chant.play_pause_btn.getBackground()).getCreatedFromResId());

		chant.play_pause_btn.performClick();
		assertTrue(chant.myplayer.isPlaying());
		assertEquals(R.drawable.play_btnn, shadowOf(chant.play_pause_btn.getBackground()).getCreatedFromResId());
	}

	@Test
	public void callsPauseAndIdleResumesOnlyWhatACallPaused() {
		ActivityController<MainPageMantra> controller = open();
		MainPageMantra chant = controller.get();
		// Playback is first paused by the user; the lifecycle pause must leave it paused.
		chant.play_pause_btn.performClick();
		controller.pause();
		assertFalse(chant.myplayer.isPlaying());

		controller.resume();
		// A second tap restarts playback before the activity pauses again. Ringing then stops it,
		// idle starts it again, and off-hook stops it.
		chant.play_pause_btn.performClick();
		controller.pause();
		TelephonyManager telephony = (TelephonyManager) chant.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(chant.myplayer.isPlaying());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(chant.myplayer.isPlaying());
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(chant.myplayer.isPlaying());
	}

	@Test
	public void destroyReleasesThePlayerAndCallsNoLongerReachIt() {
		ActivityController<MainPageMantra> controller = open();
		// The player reaches END only once it has been released.
		MainPageMantra chant = controller.pause().resume().pause().stop().destroy().get();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(chant.myplayer).getState());
		// No assertion follows: the test passes only if the ringing state change after destroy
		// raises nothing.
		shadowOf(chant.myplayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		TelephonyManager telephony = (TelephonyManager) chant.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
	}

	@Test
	public void backStopsPlaybackAndReturnsHome() {
		MainPageMantra chant = open().get();
		chant.onBackPressed();
		// Back leaves the player stopped, not released, while the home screen is started and this
		// screen finishes.
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(chant.myplayer).getState());
		assertEquals(HomepageGayatriMantra.class.getName(),
				shadowOf(chant).getNextStartedActivity().getComponent().getClassName());
		assertTrue(chant.isFinishing());
	}
}
