/*
 * Drives the home screen through Robolectric and checks where each tap, back press and creation
 * step leads. Each test builds a fresh, resumed home activity, and clicks go through the shared
 * helper `click`, which taps a view and returns the intent that the tap started. Store links are
 * compared exactly, while the share text is only checked by its ending.
 */
package com.evrivik.gayatrimantra.chanting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomepageGayatriMantraTest {

	static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Example+Developer";

	/**
	 * JUnit makes a new test instance per test, so each test gets its own home activity already
	 * taken through create, start and resume.
	 */
	HomepageGayatriMantra home = Robolectric.buildActivity(HomepageGayatriMantra.class).setup().get();

	/**
	 * Also used by the chanting-screen test; it returns null if the tap starts nothing.
	 */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// The shadow hands out started intents in order and consumes each one, so repeated clicks
		// each get back their own intent.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void mantraRowOpensChantingScreenAndClosesHome() {
		Intent in = click(home, R.id.mantra_id);
		assertEquals(MainPageMantra.class.getName(), in.getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void shareRowOffersStoreLinkInChooser() {
		Intent chooser = click(home, R.id.share_app_id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real share intent inside it as an extra.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/*", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("store/apps/details?id=com.evrivik.gayatrimantra.chanting"));
	}

	@Test
	public void storeRowsAndAppLinksOpenTheirPages() {
		int[] ids = { R.id.rate_app_id, R.id.recomm_apps_id, R.id.app1_id, R.id.app2_id, R.id.app3_id };
		// Entries pair with `ids` by index: the rate row expects an https page, while the three
		// app links expect the market scheme.
		String[] pages = { "https://play.google.com/store/apps/details?id=com.evrivik.gayatrimantra.chanting",
				DEVELOPER_PAGE, "market://details?id=com.evrivik.baahubaliphotosuits",
				"market://details?id=com.evrivik.mp3cutter.free",
				"market://details?id=com.evrivik.lordshivatemple.free" };
		for (int i = 0; i < ids.length; i++) {
			Intent view = click(home, ids[i]);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(pages[i], view.getDataString());
		}
	}

	@Test
	public void createRequestsBannerAndInterstitial() {
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		// Each MobileCore call writes one log line, so two lines mean two MobileCore calls during
		// creation.
		assertEquals(2, ShadowLog.getLogsForTag("MobileCore").size());
	}

	@Test
	public void backOpensRecommendedAppsWhoseRowOpensDeveloperPage() {
		home.onBackPressed();
		Intent in = shadowOf(home).getNextStartedActivity();
		assertEquals(RecommendedAppsActivity.class.getName(), in.getComponent().getClassName());
		assertTrue(home.isFinishing());

		// The activity is built with the intent that the back press started, as if the system had
		// delivered it.
		Activity recommended = Robolectric.buildActivity(RecommendedAppsActivity.class, in).setup().get();
		assertEquals(DEVELOPER_PAGE, click(recommended, R.id.recomm_row_id).getDataString());
	}
}
