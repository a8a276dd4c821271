package com.evrivik.gayatrimantra.chanting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore;

public class HomepageGayatriMantra extends Activity {

	/**
	 * Clickable tiles; every tile handler plays buttonClickeffect on the clicked view before
	 * acting.
	 */
	LinearLayout select, rate_app, share_app, recomm_apps;
	AdRequest adRequest;
	/**
	 * One alpha fade, from fully opaque (1) to 20% (0.2), reused by all four tile handlers.
	 */
	private AlphaAnimation buttonClickeffect;

	TextView app1_baahu_rfa, app2_mp3cutter_rfa, app3_shivapooja_rfa;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage_mantra);

		select = (LinearLayout) findViewById(R.id.mantra_id);
		rate_app = (LinearLayout) findViewById(R.id.rate_app_id);
		share_app = (LinearLayout) findViewById(R.id.share_app_id);
		recomm_apps = (LinearLayout) findViewById(R.id.recomm_apps_id);

		app1_baahu_rfa = (TextView) findViewById(R.id.app1_id);
		app2_mp3cutter_rfa = (TextView) findViewById(R.id.app2_id);
		app3_shivapooja_rfa = (TextView) findViewById(R.id.app3_id);

		// A single Animation instance from R.anim.zoomin is set on all three promotions, so they
		// share one timing.
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		app1_baahu_rfa.setAnimation(anim);
		app2_mp3cutter_rfa.setAnimation(anim);
		app3_shivapooja_rfa.setAnimation(anim);

		/* ANIMATION */
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);

		/* banner ad */
		AdView ad = (AdView) findViewById(R.id.am_1_mantra_fw);
		// Built with no targeting options and kept in a field, though only this banner uses it.
		adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		/* Interstital Ad */
		MobileCore.init(this, "YOUR_MOBILECORE_DEVELOPER_HASH",
				MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		// Shown right after init with a null listener, so nothing here reacts to the
		// interstitial's outcome.
		MobileCore.showInterstitial(this, null);

		/* select pg stotra */

		select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(buttonClickeffect);
				Intent in = new Intent(getApplicationContext(),
						MainPageMantra.class);
				startActivity(in);
				// Finishing removes the home screen from the back stack; returning to it relies on
				// MainPageMantra starting it again.
				finish();

			}
		});

		/* share as apps */
		share_app.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(buttonClickeffect);
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/*");
				share.putExtra(Intent.EXTRA_TITLE, "Gayatri Mantra Chanting");
				share.putExtra(
						Intent.EXTRA_TEXT,
						"Gayatri Mantra Chanting"
								+ "\n"
								+ "https://play.google.com/store/apps/details?id=com.evrivik.gayatrimantra.chanting");
				startActivity(Intent.createChooser(share, "share"));

			}
		});

		/* rate as app */
		rate_app.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(buttonClickeffect);
				// The https store URL goes to whatever app handles that link, a browser or a store
				// app.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ "com.evrivik.gayatrimantra.chanting"));
				startActivity(intent);

			}
		});

		/* recommended apps */
		recomm_apps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id="
								+ "Example+Developer"));
				 startActivity(intent);

			}
		});
		
		/*app1baahubali rfa*/
		app1_baahu_rfa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent j = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.evrivik.baahubaliphotosuits"));
				startActivity(j);
				
			}
		});
		
		/*app2_mp3cutter_rfa*/
		app2_mp3cutter_rfa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent k = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.evrivik.mp3cutter.free"));
				startActivity(k); 
				
			}
		});
	
		
		/*app_lord shiva temple*/
		app3_shivapooja_rfa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent l = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.evrivik.lordshivatemple.free"));
				startActivity(l);
				
			}
		});
		
	}
	
	/*RECOMMENDED APPS*/
	@Override
	public void onBackPressed() {
		Intent in = new Intent(getApplicationContext(),
				RecommendedAppsActivity.class);
		startActivity(in);
		finish();
		// finish() has already closed this screen, so after the super call RecommendedAppsActivity
		// is the only screen left.
		super.onBackPressed();
		
	};

}
