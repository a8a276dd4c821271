/*
 * Resolves the MAIN/LAUNCHER activity through the package manager, checks that it is the home
 * screen, then builds it from that same launch intent and checks that its four rows are on screen.
 */
package com.evrivik.gayatrimantra.chanting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity comes up. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherStartsHomeWithItsRows() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// The flag value 0 asks for the best match; with no match this returns null and the next
		// line fails.
		ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
		assertEquals(HomepageGayatriMantra.class.getName(), info.activityInfo.name);

		Activity home = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch)
				.setup().get();
		for (int row : new int[] { R.id.mantra_id, R.id.rate_app_id, R.id.share_app_id,
				R.id.recomm_apps_id }) {
			// `isShown` needs the view and all of its ancestors to be visible.
			assertTrue(home.findViewById(row).isShown());
		}
	}
}
