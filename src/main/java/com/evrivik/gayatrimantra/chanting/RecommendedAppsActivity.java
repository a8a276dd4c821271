package com.evrivik.gayatrimantra.chanting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Recommended apps, opened by the home screen's back key. Its row opens the developer's store
 * page; back leaves the app.
 */
public class RecommendedAppsActivity extends Activity {

	LinearLayout recomm_row;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommended_apps);

		recomm_row = (LinearLayout) findViewById(R.id.recomm_row_id);
		recomm_row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id="
								+ "Example+Developer"));
				startActivity(intent);
			}
		});
	}
}
