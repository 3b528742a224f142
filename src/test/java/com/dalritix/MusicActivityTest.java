/*
 * Robolectric tests that drive MusicActivity through its list, play button, seek bar, back key and
 * public helpers, and check the transcript, the clip the player holds and its state, the icons,
 * toasts and stored letter. Before each test every raw clip is registered with the shadow
 * MediaPlayer under its own length, so the activity's player can be prepared; reflection then
 * reads the private player and Timer fields. The activity's Timer ticks on its own thread, so
 * tests sleep and then idle the main looper to apply what it posted. After each test the timer is
 * cancelled.
 */
package com.dalritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
	
	/**
	 * Clips in list order, each registered with length 125000 + i * 1000 ms, so 125000 for the
	 * first and 130000 for the sixth; rows 2 and 5 are expected to play entries 2 and 5.
	 */
	private static final int[] CLIPS = {R.raw.francais1, R.raw.dialogue2, R.raw.dialogue3, R.raw.dialogue4, R.raw.dialogue5, R.raw.dialogue6};
	
	private ActivityController<MusicActivity> controller;
	private MusicActivity activity;
	
	@Before
	public void start() {
		// Robolectric's MediaPlayer knows only the clips it is told of: each gets its own length.
		for (int i = 0; i < CLIPS.length; i++) {
			// The second argument is a zero preparation delay, so a clip is prepared as soon as it
			// is asked to be.
			ShadowMediaPlayer.addMediaInfo(source(CLIPS[i]), new ShadowMediaPlayer.MediaInfo(125000 + i * 1000, 0));
		}
		// setup() takes the activity through create, start and resume, so its views, player and
		// timer exist before any test body runs.
		controller = Robolectric.buildActivity(MusicActivity.class).setup();
		activity = controller.get();
	}
	
	@After
	public void stopTimer() throws Exception {
		// The activity's Timer thread would go on posting to the next test's main looper.
		timer().cancel();
	}
	
	/**
	 * The player's data source is compared with this URI, so it must match the form the activity
	 * uses for its clips.
	 */
	private static DataSource source(int clip) {
		return DataSource.toDataSource("android.resource://com.dalritix/" + clip);
	}
	
	/**
	 * Read anew after each row click, because choosing a row puts a new player in this field.
	 */
	private MediaPlayer player() throws Exception {
		Field md = MusicActivity.class.getDeclaredField("md");
		md.setAccessible(true);
		return (MediaPlayer) md.get(activity);
	}
	
	private Timer timer() throws Exception {
		Field timer = MusicActivity.class.getDeclaredField("_timer");
		timer.setAccessible(true);
		return (Timer) timer.get(activity);
	}
	
	/** Lets the activity's Timer run for a while, then runs what it posted to the UI thread. */
	private static void waitForTimer(long millis) throws InterruptedException {
		// Real time must pass, since the Timer thread is not driven by the looper; idling alone
		// would miss its ticks.
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}
	
	@Test
	public void startShowsDialogueOneWithSixRowsAndBanner() throws Exception {
		TextView transcript = view(R.id.textview2);
		assertTrue(transcript.getText().toString().startsWith("– Bonjour Monsieur, vous vous appelez comment"));
		ListView list = view(R.id.list1);
		assertEquals(6, list.getAdapter().getCount());
		View row = list.getAdapter().getView(5, null, list);
		assertEquals("الحوار السادس", ((TextView) row.findViewById(R.id.textview1)).getText().toString());
		// At start the "data" preferences hold "a" under key "a"; choosing a row overwrites it
		// with that row's letter, as row 2 gives "c".
		assertEquals("a", activity.getSharedPreferences("data", 0).getString("a", null));
		assertEquals(1, FirebaseApp.getApps(activity).size());
		LinearLayout banner = view(R.id.linear7);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		
		MediaPlayer md = player();
		assertEquals(source(R.raw.francais1), shadowOf(md).getDataSource());
		assertFalse(md.isPlaying());
		// After 400 ms the timer has ticked and set the seek bar's maximum to the first clip's
		// length, 125000.
		waitForTimer(400);
		assertEquals(125000, ((SeekBar) view(R.id.seekbar2)).getMax());
	}
	
	@Test
	public void choosingARowStoresItsLetterThenShowsAndPlaysThatDialogue() throws Exception {
		MediaPlayer first = player();
		ListView list = view(R.id.list1);
		// Position 2 is the third row.
		list.performItemClick(null, 2, 2);
		assertEquals("c", activity.getSharedPreferences("data", 0).getString("a", null));
		// The switch of clip is only checked after the timer has run, so the test waits and idles
		// first.
		waitForTimer(250);
		// The clip that was made but not playing is released, not left behind.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(((TextView) view(R.id.textview2)).getText().toString().contains("vous avez la chambre 234"));
		MediaPlayer md = player();
		assertEquals(source(R.raw.dialogue3), shadowOf(md).getDataSource());
		assertTrue(md.isPlaying());
		
		// A clip still playing is stopped and released before the next one starts.
		list.performItemClick(null, 5, 5);
		waitForTimer(250);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(md).getState());
		assertEquals(source(R.raw.dialogue6), shadowOf(player()).getDataSource());
		assertTrue(player().isPlaying());
	}
	
	@Test
	public void playPauseTogglesTheClipAndIconAndAsksForAnInterstitial() throws Exception {
		ImageView button = view(R.id.imageview5);
		button.performClick();
		MediaPlayer md = player();
		assertTrue(md.isPlaying());
		assertEquals(R.drawable.ic_pause_circle_outline_black, shadowOf(button.getDrawable()).getCreatedFromResId());
		// The interstitial's load ends in an error, and its message is expected as the latest
		// toast.
		assertEquals("No ad could be loaded: there is no ad network.", ShadowToast.getTextOfLatestToast());
		
		// The seek bar follows the playing clip.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		waitForTimer(600);
		assertEquals(md.getCurrentPosition(), ((SeekBar) view(R.id.seekbar2)).getProgress());
		assertTrue(md.getCurrentPosition() >= 3000);
		
		button.performClick();
		assertFalse(md.isPlaying());
		assertEquals(R.drawable.icon_3, shadowOf(button.getDrawable()).getCreatedFromResId());
	}
	
	@Test
	public void seekingWritesUnpaddedTimesAndSeeksASecondBeforeTheThumb() throws Exception {
		SeekBar bar = view(R.id.seekbar2);
		// Set by hand so the test need not wait for the timer.
		bar.setMax(125000);
		bar.setProgress(62000);
		// Starting a touch at 62000 seeks the player to the thumb minus 1000, that is 61000.
		shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(61000, player().getCurrentPosition());
		bar.setProgress(63000);
		// 1:1 matches the player's 61000 ms (1 min 1 s) and 2:5 the 125000 ms length (2 min 5 s):
		// seconds carry no leading zero.
		assertEquals("1:1", ((TextView) view(R.id.cu)).getText().toString());
		assertEquals("2:5", ((TextView) view(R.id.du)).getText().toString());
	}
	
	@Test
	public void backResetsTheClipAndFinishes() throws Exception {
		MediaPlayer md = player();
		md.start();
		activity.onBackPressed();
		// Back returns the player to IDLE, which is a reset, not a release.
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(md).getState());
		assertTrue(activity.isFinishing());
		
		// Once the activity is gone, its timer no longer runs and the player is released.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(md).getState());
		try {
			// A cancelled Timer throws IllegalStateException on schedule, so reaching fail means
			// it is still live.
			timer().schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 0);
			fail("the timer still takes tasks");
		} catch (IllegalStateException cancelled) {
		}
	}
	
	@Test
	public void publicHelpers() {
		View view = view(R.id.textview3);
		// A radius of 7.9 comes out as 7, so its fraction is dropped; the colour string becomes
		// opaque 0xff336699 and elevation 5 is set.
		activity._setCornerRadius(view, 7.9, "#336699");
		GradientDrawable background = (GradientDrawable) view.getBackground();
		assertEquals(0xff336699, background.getColor().getDefaultColor());
		assertEquals(7f, background.getCornerRadius(), 0f);
		assertEquals(5f, view.getElevation(), 0f);
		
		HashSet<Integer> seen = new HashSet<>();
		// 500 draws must all lie in 1..6 and reach every value, showing both bounds are inclusive.
		for (int i = 0; i < 500; i++) {
			int n = activity.getRandom(1, 6);
			assertTrue(n >= 1 && n <= 6);
			seen.add(n);
		}
		assertEquals(6, seen.size());
		
		ListView list = view(R.id.list1);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		list.setItemChecked(4, true);
		list.setItemChecked(3, false);
		// Row 3 was unchecked again, so only 1 and 4 remain, in ascending order and as Doubles.
		assertEquals(new ArrayList<>(Arrays.asList(1.0, 4.0)), activity.getCheckedItemPositionsToArray(list));
		
		// getDip scales by the display density, so 10 dp is density * 10 pixels.
		assertEquals(activity.getResources().getDisplayMetrics().density * 10, activity.getDip(10), 0.001f);
	}
}
