/*
 * Plays a bundled mantra recording again and again up to a chosen count (11, 21, 51 or 108), while
 * showing its four lines, a frame animation, a banner and an interstitial ad. One MediaPlayer,
 * created in onCreate, is shared by every handler. Each count button installs a new completion
 * listener with its own counter, so a new selection counts again from 1. onPause registers a
 * phone-state listener that pauses playback during calls, and onDestroy unregisters it before
 * releasing the player. Back stops playback and returns to HomepageGayatriMantra.
 */
package com.evrivik.gayatrimantra.chanting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainPageMantra extends Activity {

	/**
	 * Count buttons; the selected one is drawn yellow and the other three cyan, and 11 starts
	 * selected.
	 */
	Button btn1_11t, btn2_21t, btn3_51t, btn4_108t, play_pause_btn;

	TextView t1, t2, t3, t4;
	TextView text_dis;
	MediaPlayer myplayer;
	ImageView img_maa;
	AnimationDrawable startAnimation;
	AdRequest adRequest;
	PhoneStateListener phoneStateListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_pg_mantra);

		btn1_11t = (Button) findViewById(R.id.b1_id);
		btn2_21t = (Button) findViewById(R.id.b2_id);
		btn3_51t = (Button) findViewById(R.id.b3_id);
		btn4_108t = (Button) findViewById(R.id.b4_id);
		play_pause_btn = (Button) findViewById(R.id.btn_play_pause_id);

		t1 = (TextView) findViewById(R.id.textv1);
		t2 = (TextView) findViewById(R.id.textv2);
		t3 = (TextView) findViewById(R.id.textv3);
		t4 = (TextView) findViewById(R.id.textv4);
		text_dis = (TextView) findViewById(R.id.txt_count_dis_id);
		img_maa = (ImageView) findViewById(R.id.imageView_display);
		
		img_maa.setBackgroundResource(R.drawable.images3);
		// This local shadows the field of the same name. The cast only works if R.drawable.images3
		// is an animation-list drawable.
		AnimationDrawable startAnimation = (AnimationDrawable) img_maa.getBackground();
		startAnimation.start();
		
		// MediaPlayer.create returns an already prepared player, so start() can be called without
		// calling prepare().
		myplayer = MediaPlayer.create(MainPageMantra.this,
				R.raw.gayatri_mantra);
		// The icon shows play_btnn while audio plays and pause_btnn while paused, as set by the
		// toggle below.
		play_pause_btn.setBackgroundResource(R.drawable.play_btnn);
		btn1_11t.setTextColor(Color.YELLOW);
		btn2_21t.setTextColor(Color.CYAN);
		btn3_51t.setTextColor(Color.CYAN);
		btn4_108t.setTextColor(Color.CYAN);

		t1.setText("OM BHUR BHUWAH SWAHA");
		t2.setText("TAT SAVITUR VARENYAM");
		t3.setText("BHARGO DEVASYA DHEEMAHI");
		t4.setText("DHIYO YO NAH PRACHODAYAT");

		/* banner ad */
		AdView ad = (AdView) findViewById(R.id.am_2_mantra_fw);
		adRequest = new AdRequest.Builder().build();
		ad.loadAd(adRequest);

		// ------------------Interstatial Code------------------------
		final InterstitialAd mInterstitialAd = new InterstitialAd(
				MainPageMantra.this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_ad_unit_id_mantra));
		mInterstitialAd.loadAd(adRequest);
		// The listener shows the interstitial as soon as it loads, even if the user is partway
		// through listening.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mInterstitialAd.show();
			}
		});

		// The first playback is counted as repetition 1, so the display starts at " 1" before
		// start().
		text_dis.setText(" 1");
		myplayer.start();

		/* replay the mantra until the selected count is reached */
		myplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			// The counter fields belong to this listener instance, so they persist across
			// completions.
			int numbercount = 11;
			int startcount = 0;

			@Override
			public void onCompletion(MediaPlayer mplayer) {
				// Example for 11: completions with startcount 0 to 9 replay the audio, and the
				// last of them sets the display to " 11". On the next completion 10 < 10 fails, so
				// playback stops after exactly 11 plays.
				if (startcount < numbercount - 1) {
					startcount++;
					mplayer.seekTo(0);
					mplayer.start();
					text_dis.setText(" " + (startcount + 1));
				}

			}

		});

		play_pause_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles playback. Pausing keeps the position, so start() resumes from that
				// point.
				if (myplayer.isPlaying()) {
					myplayer.pause();
					play_pause_btn.setBackgroundResource(R.drawable.pause_btnn);
				} else {
					play_pause_btn.setBackgroundResource(R.drawable.play_btnn);
					myplayer.start();
				}
			}
		});

		btn1_11t.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn1_11t.setTextColor(Color.YELLOW);
				btn2_21t.setTextColor(Color.CYAN);
				btn3_51t.setTextColor(Color.CYAN);
				btn4_108t.setTextColor(Color.CYAN);
				text_dis.setText(" 1");
				// start() continues from the current position. Only the listener swap below resets
				// the count, so any earlier listener and its counter are discarded.
				myplayer.start();
				play_pause_btn.setBackgroundResource(R.drawable.play_btnn);
				myplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					int numbercount = 11;
					int startcount = 0;

					@Override
					public void onCompletion(MediaPlayer mplayer) {
						if (startcount < numbercount - 1) {
							startcount++;
							mplayer.seekTo(0);
							mplayer.start();
							text_dis.setText(" " + (startcount + 1));
						}

					}

				});

			}
		});

		btn2_21t.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn1_11t.setTextColor(Color.CYAN);
				btn2_21t.setTextColor(Color.YELLOW);
				btn3_51t.setTextColor(Color.CYAN);
				btn4_108t.setTextColor(Color.CYAN);
				text_dis.setText(" 1");
				myplayer.start();
				play_pause_btn.setBackgroundResource(R.drawable.play_btnn);
				// Same scheme as the 11 button. With 21, replays continue until startcount reaches
				// 20 and the display reads " 21".
				myplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					int numbercount = 21;
					int startcount = 0;

					@Override
					public void onCompletion(MediaPlayer mplayer) {
						if (startcount < numbercount - 1) {
							startcount++;
							mplayer.seekTo(0);
							mplayer.start();
							text_dis.setText(" " + (startcount + 1));
						}

					}

				});

			}
		});

		btn3_51t.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn1_11t.setTextColor(Color.CYAN);
				btn2_21t.setTextColor(Color.CYAN);
				btn3_51t.setTextColor(Color.YELLOW);
				btn4_108t.setTextColor(Color.CYAN);
				text_dis.setText(" 1");
				myplayer.start();
				play_pause_btn.setBackgroundResource(R.drawable.play_btnn);

				myplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					// With 51, the last replay sets startcount to 50 and shows " 51".
					int numbercount = 51;
					int startcount = 0;

					@Override
					public void onCompletion(MediaPlayer mplayer) {
						if (startcount < numbercount - 1) {
							startcount++;
							mplayer.seekTo(0);
							mplayer.start();
							text_dis.setText(" " + (startcount + 1));
						}

					}

				});

			}
		});

		btn4_108t.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn1_11t.setTextColor(Color.CYAN);
				btn2_21t.setTextColor(Color.CYAN);
				btn3_51t.setTextColor(Color.CYAN);
				btn4_108t.setTextColor(Color.YELLOW);
				text_dis.setText(" 1");
				myplayer.start();
				play_pause_btn.setBackgroundResource(R.drawable.play_btnn);
				myplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					// With 108, 107 replays follow the first play, and the last one shows " 108".
					int numbercount = 108;
					int startcount = 0;

					@Override
					public void onCompletion(MediaPlayer mplayer) {
						if (startcount < numbercount - 1) {
							startcount++;
							mplayer.seekTo(0);
							mplayer.start();
							text_dis.setText(" " + (startcount + 1));
						}

					}

				});

			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();

		// Register our phone state Listener with telephony manager. The one listener serves the
		// screen until it is destroyed; registering it again only reports the current state.
		if (phoneStateListener == null) phoneStateListener = new PhoneStateListener() {
			// Registering reports the idle state at once, so idle resumes only what a call paused.
			boolean pausedByCall;

			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				// Ringing and off-hook both OR the playing flag into pausedByCall. For example,
				// ringing while playing sets it true, and the off-hook state that follows leaves
				// it true even though the player is already paused.
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					pausedByCall |= myplayer.isPlaying();
					myplayer.pause();
				} else if (state == TelephonyManager.CALL_STATE_IDLE) {
					// Idle resumes playback only when a call caused the pause, then clears the
					// flag for the next call.
					if (pausedByCall) myplayer.start();
					pausedByCall = false;

				} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
					pausedByCall |= myplayer.isPlaying();
					myplayer.pause();

				}
				super.onCallStateChanged(state, incomingNumber);
			}
		};

		TelephonyManager mgr = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		if (mgr != null) {
			// Registration first happens at the first pause, and the listener keeps receiving call
			// states after resume until onDestroy.
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TelephonyManager mgr = (TelephonyManager) this
				.getSystemService(TELEPHONY_SERVICE);
		if (mgr != null) {
			// The listener is unregistered before release() below, so no call-state callback can
			// touch a released player.
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		myplayer.release();
	}

	/* on back key */
	@Override
	public void onBackPressed() {

		// Stopping here silences the audio at once, rather than waiting for onDestroy to release
		// the player after finish().
		myplayer.stop();
		Intent in = new Intent(getApplicationContext(),
				HomepageGayatriMantra.class);
		startActivity(in);
		finish();
		super.onBackPressed();
	}

}
