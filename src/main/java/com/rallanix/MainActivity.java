/*
 * Runs the drum screen: the DrumSet, a row of control buttons and a SoundUpdater shown at the top
 * left while it works. onCreate hides the buttons, routes vibration requests from the drums back
 * here, starts the updater and restores the vibration setting. When the updater reports,
 * onUpdateFinished creates a PcmMusicPlayer or an AudioPlayer as the controller, with this
 * activity as its callback and the drum set as its listener for sound events. onPlaybackStarted
 * then removes the updater, shows the buttons and attaches their click handlers. Pause, resume and
 * destroy are passed to the controller once it exists, and the drums are laid out again on every
 * resume.
 */
package com.rallanix;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralbezo.utility.SoundUpdater;
import com.ralbezo.widget.ImageToggleButton;

import app.usage.UsageTracker;
import fennelor.kidspaint.MainRoute;
import fennelor.kidspaint.R;
import fennelor.kidspaint.business.common.ad.AdScheduler;
import fennelor.kidspaint.business.common.ad.v3.InterstitialCoverManager;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.usage.UsageDimension;

public class MainActivity extends BaseActivity implements
		DrumSet.VibeListener, IAudioTrackManager.PlaybackCallback, SoundUpdater.UpdateCallback {
	@SuppressWarnings("unused")
	private static final String TAG = "ParticlesActivity";

	/**
	 * Null until onUpdateFinished; the lifecycle methods check for null, while the click handlers
	 * that use it are attached in onPlaybackStarted.
	 */
	private IAudioTrackManager controller = null;

	private ImageToggleButton songButton;
	private ImageToggleButton drumButton;
	private ImageToggleButton stopButton;
	private ImageToggleButton fillinButton;
	private ImageToggleButton vibeButton;
	private ImageToggleButton exitButton;

	private LinearLayout buttonLayout;
	private DrumSet drumSet;
	private SoundUpdater updater;

	private Animation songAnim;
	private Animation drumAnim;
	private Animation stopAnim;

	private SharedPreferences prefs;
	private Vibrator vibrator;
	/**
	 * Read from the "vibe" preference (default true) and left false if setting up the vibrator
	 * throws.
	 */
	private boolean vibeEnabled = false;

	@Override
	public void vibrate() {
		// Drum hits reach here through DrumSet.onHit; vibration errors are ignored.
		if (vibeEnabled) {
			try {
				vibrator.vibrate(50);
			} catch (Exception ex) {
			}
		}
	}

	@Override
	public void onStopped() {
		// runOnUiThread lets the button change happen on the UI thread whichever thread calls
		// back.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fillinButton.setChecked(false);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back does the same as the exit button.
		InterstitialCoverManager.tryShowCoverOnClick(this, true);

		MainRoute.INSTANCE.exitDialog(this);
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because inflating the layout builds the DrumSet, which
		// loads its bitmaps through AssetLoader.
		com.ralbezo.utility.AssetLoader.init(this);

		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// set content view.
		setContentView(R.layout.activity_dagu);

		// hide layer.
		buttonLayout = (LinearLayout)findViewById(R.id.btnLayout);
		// Kept hidden until onPlaybackStarted has attached the button handlers.
		buttonLayout.setVisibility(View.INVISIBLE);

		// set drum set.
		drumSet = (DrumSet)findViewById(R.id.drumSet);
		drumSet.setVibeCallback(this);

		// buttons.
		songButton  = (ImageToggleButton) findViewById(R.id.btnSong);
		drumButton  = (ImageToggleButton) findViewById(R.id.btnDrum);
		stopButton  = (ImageToggleButton) findViewById(R.id.btnStop);
		fillinButton = (ImageToggleButton) findViewById(R.id.btnFillin);
		vibeButton  = (ImageToggleButton) findViewById(R.id.btnVibe);
		exitButton  = (ImageToggleButton) findViewById(R.id.btnExit);

		songButton.setChecked(false);
		drumButton.setChecked(false);
		// The screen starts in the stopped state.
		stopButton.setChecked(true);
		fillinButton.setChecked(false);
		exitButton.setChecked(false);

		// sound updater.
		updater = new SoundUpdater(this);
		// The updater reports back through onUpdateFinished.
		updater.startUpdate(this);
		// put into left top of layout.
	    RelativeLayout parentLayout = (RelativeLayout)buttonLayout.getParent();

		// No rules are added, so the updater sits at the parent's top left, five button sizes wide
		// and one high.
		RelativeLayout.LayoutParams pm = new RelativeLayout.LayoutParams(
				getResources().getDimensionPixelSize(R.dimen.button_m_size) * 5,
						getResources().getDimensionPixelSize(R.dimen.button_m_size));
		parentLayout.addView(updater, pm);

		// create preferences.
		prefs = getSharedPreferences(getPackageName(), 0);
		try {
			// set vibrator.
			vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
			// A test vibration: if the vibrator is missing or fails, the catch below hides the
			// vibe button, vibeEnabled stays false and no toggle listener is set.
			vibrator.vibrate(50);
			vibeEnabled = prefs.getBoolean("vibe", true);
			vibeButton.setChecked(vibeEnabled);

			vibeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					SharedPreferences.Editor ed = prefs.edit();
					ed.putBoolean("vibe", isChecked);
					// Stored before vibeEnabled changes. The following vibrate gives feedback
					// only when switching on.
					ed.commit();

					vibeEnabled = isChecked;
					// trigger vibrate.
					vibrate();
				}
			});
		}  catch (Exception ex) {
			vibeButton.setVisibility(View.INVISIBLE);
			// Zero width keeps the hidden button from taking room in the row.
			vibeButton.getLayoutParams().width = 0;
		}

		// listen exit button.
		exitButton.setOnClickListener(new NullSafeClickEffectListener(this) {
			@Override
			public void onEffectClick(View view) {
				InterstitialCoverManager.tryShowCoverOnClick(MainActivity.this, true);

				MainRoute.INSTANCE.exitDialog(MainActivity.this);
			}
		});

		InterstitialCoverManager.prepareCover(this);
	}

	@Override
	protected void onDestroy() {

		// release resources.
		drumSet.release();
		// stop player.
		if (controller != null) {
			controller.onStop();
		}

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (controller != null) {
			controller.onPause();
		}

		// Pausing also ends the hi-hat loop; the drum button stays as it was.
		drumSet.stopLoop();

		super.onPause();

		UsageTracker tracker = UsageTracker.getInstance(this);

		// Tracking stops here and starts again in onResume, so only time in the foreground is
		// counted.
		tracker.stopTracking(UsageDimension.RELAX);
	}

	@Override
	protected void onResume() {
		super.onResume();

		UsageTracker tracker = UsageTracker.getInstance(this);

		tracker.startTracking(UsageDimension.RELAX);

		if (controller != null) {
			controller.onResume();
		}

		// layout.
		drumSet.layoutDrums(getResources().getDisplayMetrics().widthPixels);
	}

	@Override
	public void onUpdateFinished(boolean hasPCM) {
		// has pcm data?.
		if (hasPCM) {
			// With PCM data the buttons are set up at once; with the AudioPlayer they appear only
			// when onPlaybackStarted is invoked.
			controller = new PcmMusicPlayer(this);
			controller.setCallback(this);
			// The drum set receives the controller's sound events and animates the matching drums.
			controller.setListener(drumSet);
			onPlaybackStarted();
		} else {
			controller = new AudioPlayer(this);
			controller.setCallback(this);
			controller.setListener(drumSet);
		}
	}

	@Override
	public void onPlaybackStarted() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// remove updater.
				RelativeLayout parentLayout = (RelativeLayout)buttonLayout.getParent();

				// The updater is removed and dropped for good; System.gc below is only a request
				// to the runtime.
				parentLayout.removeView(updater);
				updater = null;

				// release memory.
				System.gc();

				// show layer.
				buttonLayout.setVisibility(View.VISIBLE);

				// animation.
				float sizeIcon = getResources().getDimensionPixelSize(R.dimen.button_m_size);
		    	// Each button pops from 80% to full size about a pivot at half the button size,
		    	// e.g. 48,48 for a 96 px button, over 500 ms; the anticipate-overshoot curve dips
		    	// first and then overshoots before settling.
		    	songAnim = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, sizeIcon / 2, sizeIcon / 2);
		    	songAnim.setDuration(500);
		    	songAnim.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.anticipate_overshoot_interpolator));
				drumAnim = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, sizeIcon / 2, sizeIcon / 2);
				drumAnim.setDuration(500);
		    	drumAnim.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.anticipate_overshoot_interpolator));
				stopAnim = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, sizeIcon / 2, sizeIcon / 2);
				stopAnim.setDuration(500);
		    	stopAnim.setInterpolator(AnimationUtils.loadInterpolator(getApplicationContext(), android.R.anim.anticipate_overshoot_interpolator));

				// listeners.
				// play song.
				songButton.setOnClickListener(new ClickEffectListener(MainActivity.this) {
					@Override
					public void onEffectClick(View view) {
						songButton.setChecked(true);
						stopButton.setChecked(false);
						songButton.startAnimation(songAnim);

						// Before the controller is ready a click still updates the buttons and
						// animation but starts nothing.
						if (controller.isReady()) {
							controller.nextStream();
						}

						// Starting a song also schedules an ad.
						AdScheduler.scheduleShow(MainActivity.this, true);
					}
				});

				// play drum only.
				drumButton.setOnClickListener(new ClickEffectListener(MainActivity.this) {
					@Override
					public void onEffectClick(View view) {
						drumButton.setChecked(true);
						stopButton.setChecked(false);
						drumButton.startAnimation(drumAnim);

						if (controller.isReady()) {
							controller.loadBackground();
						}

						// The hi-hat loop starts whether or not the controller was ready.
						drumSet.startLoop();
					}
				});
				// stop playing.
				stopButton.setOnClickListener(new ClickEffectListener(MainActivity.this) {
					@Override
					public void onEffectClick(View view) {
						songButton.setChecked(false);
						drumButton.setChecked(false);
						stopButton.setChecked(true);
						stopButton.startAnimation(stopAnim);

						if (controller.isReady()) {
							controller.onStop();
						}

						// The hi-hat loop stops whether or not the controller was ready.
						drumSet.stopLoop();
					}
				});

				// fill-in.
				fillinButton.setOnClickListener(new ClickEffectListener(MainActivity.this) {
					@Override
					public void onEffectClick(View view) {
						fillinButton.setChecked(true);
						// No readiness check here; the button stays checked until onStopped clears
						// it.
						controller.startIntro();
					}
				});
			}
		});
	}

	@Override
	public void onFocusLost() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When playback loses focus, the buttons return to the stopped state and the
				// hi-hat loop ends.
				drumButton.setChecked(false);
				songButton.setChecked(false);
				stopButton.setChecked(true);
				drumSet.stopLoop();
			}
		});
	}

	@Override
	public void onIntroStarted() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// An intro marks drum-only mode and starts the hi-hat loop.
				drumButton.setChecked(true);
				drumSet.startLoop();
			}
		});
	}
}
