/*
 * Plays one of six French dialogue audio clips alongside its transcript: the user picks a clip
 * from a list, pauses or resumes it, and follows or drags its position on a seek bar. onCreate
 * binds the views in initialize, then initializeLogic loads the first clip, fills the six-row list
 * and starts a 100 ms timer task that mirrors the player position into the seek bar. A list tap
 * stores a one-letter key in shared preferences and, 100 ms later on the UI thread, swaps the
 * shared MediaPlayer field for the clip that key selects. The play/pause button also starts a 500
 * ms progress task and loads an interstitial ad, while a banner ad sits in linear7. Every timer
 * task and callback reads the single md field, so md must be assigned before any of them runs.
 */
package com.dalritix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen that hosts the player; Timer runs its tasks on a background thread, so each task here
 * hops back to the UI thread with runOnUiThread before touching views or the player.
 */
public class MusicActivity extends AppCompatActivity {
	
	/**
	 * One Timer thread carries every delayed and repeating task in this activity; onDestroy
	 * cancels it, which stops all of them at once, and any later schedule call on it would throw
	 * IllegalStateException.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout lin1;
	private LinearLayout linear6;
	private ScrollView vscroll1;
	private ListView list1;
	private LinearLayout linear5;
	private TextView textview3;
	private LinearLayout lin2;
	private TextView textview2;
	private ImageView imageview5;
	private TextView cu;
	private SeekBar seekbar2;
	private TextView du;
	private LinearLayout linear7;
	
	/**
	 * The single player read by the list, the button, the seek bar and every timer task; a clip
	 * change releases it and assigns a new one from MediaPlayer.create.
	 */
	private MediaPlayer md;
	/**
	 * Holds whichever task was built most recently, whether the one-shot clip swap or a repeating
	 * progress update.
	 */
	private TimerTask ti;
	/**
	 * The repeating progress task started by the last button tap, kept so the next tap can cancel
	 * it.
	 */
	private TimerTask playTask;
	/**
	 * Private preference file whose key "a" holds the selected dialogue as a letter from "a" to
	 * "f"; it is set to "a" at startup and rewritten on each list tap.
	 */
	private SharedPreferences data;
	private AlertDialog.Builder dia;
	
	/**
	 * Scratch values for the time labels, recomputed on every seek bar change; they are doubles
	 * but only ever hold whole numbers, because the division that fills them is integer division.
	 */
	private double currentMinutes = 0;
	private double currentSeconds = 0;
	private double durationMinutes = 0;
	private double durationSeconds = 0;
	/**
	 * Six single-entry maps; the adapter uses only the list size, since row labels come from the
	 * row position.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private Intent in = new Intent();
	private AdView bannerAd;
	private InterstitialAd interstitialAd;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.music);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds views, opens the preference file and attaches the listeners; those listeners use md,
	 * which is first assigned in initializeLogic, so they depend on onCreate having finished
	 * before any user input.
	 */
	private void initialize(Bundle _savedInstanceState) {
		lin1 = (LinearLayout) findViewById(R.id.lin1);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		list1 = (ListView) findViewById(R.id.list1);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		textview3 = (TextView) findViewById(R.id.textview3);
		lin2 = (LinearLayout) findViewById(R.id.lin2);
		textview2 = (TextView) findViewById(R.id.textview2);
		imageview5 = (ImageView) findViewById(R.id.imageview5);
		cu = (TextView) findViewById(R.id.cu);
		seekbar2 = (SeekBar) findViewById(R.id.seekbar2);
		du = (TextView) findViewById(R.id.du);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		dia = new AlertDialog.Builder(this);
		
		list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				
				// Rows 0 through 5 map to letters "a" through "f"; for example, tapping the third
				// row (position 2) stores "c". commit writes synchronously, so the new key is in
				// place before the delayed task reads it.
				if (_position == 0) {
					data.edit().putString("a", "a").commit();
				}
				if (_position == 1) {
					data.edit().putString("a", "b").commit();
				}
				if (_position == 2) {
					data.edit().putString("a", "c").commit();
				}
				if (_position == 3) {
					data.edit().putString("a", "d").commit();
				}
				if (_position == 4) {
					data.edit().putString("a", "e").commit();
				}
				if (_position == 5) {
					data.edit().putString("a", "f").commit();
				}
				// The swap runs 100 ms after the tap on the timer thread and then moves to the UI
				// thread; it reads the key back from preferences instead of using _position, so
				// the clip follows whatever key is stored when it runs.
				ti = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (data.getString("a", "").equals("a")) {
									// The current player is reset only while it is playing, and
									// released in any case. The field is then replaced by a new
									// player for the chosen clip, which starts at once.
									if (md.isPlaying()) {
										md.reset();
									}
									md.release();
									textview2.setText("– Bonjour Monsieur, vous vous appelez comment s’il vous plaît ?\n– Je m’appelle Monsieur Delpêche.\n– Vous pouvez l’épeler s’il vous plaît ?\n– Bien sûr : D, e, l, p, e accent circonflexe, c, h, e.\n– Merci. Et quel est votre prénom s’il vous plaît ?\n– Fabien.\n– Merci. Vous êtes français ?\n– Euh… Non.\n– Vous êtes d’où ?\n– Je suis canadien.\n– Vous parlez très bien français !\n– Merci !\n– Alors… Quelle est votre date de naissance M. Delpêche ?\n– Je suis né le 24 mars 1965.\n– Donc, voyons… vous avez quel âge …?\n– J’ai 47 ans.\n– Vous ne les faites pas.\n– Merci !\n– Quel est votre état civil ? Vous êtes célibataire, marié, divorcé, veuf ?\n– Je suis divorcé.\n– Très bien… Vous avez des enfants ?\n– Oui, j’ai deux enfants. Une fille de 12 ans et un garçon de 9 ans.\n– Vous faites quoi dans la vie monsieur Delpêche ?\n– Je suis ingénieur.\n– Très bien… Quelle est votre adresse s’il vous plaît ?\n– J’habite à Paris, au 45 rue Vaugirad, 2e étage, porte B.\n– Le code postal s’il vous plaît ?\n– 75006.\n– Merci. Quel est votre numéro de téléphone ?\n– Mon portable ou mon fixe ?\n– Les deux.\n– Alors le portable c’est 06-00-00-00-01 et le fixe c’est 01-00-00-00-02.\n– Vous avez une adresse e-mail ?\n– Oui, c’est\u00a0contact23@courriel.example.\n– Qu’est-ce que vous aimez faire pendant votre temps libre, vous avez des hobbies ?\n– J’aime la musique et le sport.\n– Très bien. Alors voyons, vous cherchez une femme d’environ 30 ans, mince, plutôt blonde, sympathique et sportive…");
									// MediaPlayer.create returns an already prepared player, which
									// is why start can follow on the next line without a prepare
									// call.
									md = MediaPlayer.create(getApplicationContext(), R.raw.francais1);
									md.start();
								}
								// Branches "b" through "f" repeat the "a" steps with their own
								// transcript and raw resource; the key equals at most one letter,
								// so at most one swap happens per run.
								if (data.getString("a", "").equals("b")) {
									if (md.isPlaying()) {
										md.reset();
									}
									md.release();
									textview2.setText("Au restaurant\n\n– Bonjour !\n– Bonjour ! C’est pour déjeuner, pour deux personnes.\n– Très bien. Vous avez une réservation ?\n– Oui, au nom de Delaure.\n– Très bien, suivez-moi s’il vous plaît. Voilà !\n– Merci.\n– Je vous donne la carte.Vous allez prendre un apéritif pour commencer ?\n– Oui, volontiers. Un kirsch pour moi et toi chérie ?\n– Un coktail de fruits exotiques.\n– Voilà.\n– Merci.\n– Vous avez choisi ?\n– Oui, je vais prendre la salade du chef au foie gras et l’entrecôte à la provençale.\n– Et pour moi, le foie gras en entrée et le poisson à la sauce au vin blanc.\n– Très bien, la cuisson pour l’entrecôte : bleue, saignante, à point, très cuite ?\n– À point s’il vous plaît.\n– Très bien et pour les boissons ?\n– Une bouteille de vin rouge et une bouteille d’eau minérale.\n– Très bien, merci… Voilà !\n– C’est bon !\n– Oui, très bon !\n– Vous avez fini ?\n– Oui.\n– Pour les desserts, je vous donne la carte…\n– Pour moi, la tarte tatin.\n– Et pour moi, juste un café.\n– Un café crème, un café noir ?\n– Un café noir s’il vous plaît.\n– Parfait !\n– L’addition s’il vous plaît !\n– Voilà, vous payez comment ?\n– Tu as du liquide ?\n– Non je vais payer avec la carte Visa.\n– Merci.\n– On laisse un pourboire, non ?\n– Oui, laisse, cinq euros.\n– Merci ! Au revoir et à bientôt !\n– Au revoir !\n\n");
									md = MediaPlayer.create(getApplicationContext(), R.raw.dialogue2);
									md.start();
								}
								if (data.getString("a", "").equals("c")) {
									if (md.isPlaying()) {
										md.reset();
									}
									md.release();
									textview2.setText("– Bonjour, je peux vous aider ?\n– Bonjour ! Nous avons réservé une chambre pour une semaine, pour deux personnes.\n– Oui, au nom de… ?\n– Au nom de Bellecoure.\n– Oui, en effet, vous avez la chambre 234. Vous pouvez me donner un passeport s’il vous plaît ?\n– Voilà.\n– Merci. Vous avez des valises ?\n– Oui, elles sont dans la voiture.\n– Très bien, j’appelle une personne pour vous aider à porter les valises. L’ascenseur est là, juste au bout du couloir. Voici les clés. Le petit déjeuner est servi à partir de sept heures et demie jusqu’à dix heures. Si vous avez besoin de quoi que ce soit, il vous suffit d’appeler le 1.1.1.\n– Merci beaucoup !\n– De rien, à bientôt !");
									md = MediaPlayer.create(getApplicationContext(), R.raw.dialogue3);
									md.start();
								}
								if (data.getString("a", "").equals("d")) {
									if (md.isPlaying()) {
										md.reset();
									}
									md.release();
									textview2.setText("– Bonjour, je voudrais partir à Barcelone du 12 au 23 juillet.\n\n– Oui, vous voulez partir comment ? En train, en bus, en avion ?\n\n– En train si c’est possible.\n\n– Vous voulez partir le matin, l’après-midi, de nuit ?\n\n– Le matin.\n\n– Et vous voulez réserver une chambre d’hôtel ?\n\n– Oui, dans le centre de Barcelone. Un hôtel une ou deux étoiles.\n\n– Très bien. Alors, voilà : départ, Paris, gare Montparnasse le 12 à 10 h du matin et arrivée à Barcelone à 18 h 45. Vous avez un changement à la frontière, près de Perpignan de 23 minutes. Retour le 23 juillet à 11 h 25 et arrivée à Paris Montparnasse à 18 h 20 avec un changement de 32 minutes à la frontière.\n\n– Et pour l’hôtel ?\n\n– Alors pour l’hôtel, nous avons une offre. C’est l’hôtel “La Playa del Mar”, près des “Ramblas”, deux étoiles, petits-déjeuners compris, une chambre simple pour une personne, pour donc… onze nuits à 42 euros la nuit plus le train, le tout pour 643 euros. Vous avez aussi une visite guidée de la ville en bus gratuite.\n\n– Ah très bien ! Voici ma carte Visa.\n\n– Merci…\n\n");
									md = MediaPlayer.create(getApplicationContext(), R.raw.dialogue4);
									md.start();
								}
								if (data.getString("a", "").equals("e")) {
									if (md.isPlaying()) {
										md.reset();
									}
									md.release();
									textview2.setText("– Bonsoir Juliette !\n– Bonsoir ! Comment s’est passée votre soirée ?\n– Très bien ! Nous sommes allés au cinéma, le film était très drôle ! Puis nous sommes allés dans un restaurant italien très bon ! Comment ça s’est passé avec les enfants ?\n– Très bien ! Au début, quand vous êtes partis, Nicolas a un peu pleuré mais on a joué aux voitures et il s’est calmé.\n– Et Charlotte ? Elle n’a pas pleuré ?\n– Non, Charlotte, elle est grande maintenant. Elle a été très sage ! Elle est très gentille avec son petit frère.\n– Ils ont bien mangé ?\n– Oui, pour le dîner, je leur ai préparé une omelette au jambon, du riz, une soupe et pour le dessert je leur ai donné les glaces que vous m’aviez préparées. Ils étaient ravis !\n– Très bien ! Et ils se sont couchés à quelle heure ?\n– Après le dîner, on a regardé un dessin animé à la télé puis ils se sont lavé les dents, on a lu un livre et ils ont éteint à neuf heures moins le quart.\n– Parfait ! À propos, vous êtes libre jeudi prochain. Nous sommes invités chez des amis à dîner.\n– Oui, pas de problèmes, jeudi, je peux.\n– Parfait ! Alors on vous attend à sept heures du soir à la maison d’accord ?\n– D’accord.\n– Je vais vous payer… Tenez.\n– Merci !\n– Vous voulez que je vous raccompagne Juliette ?\n– Non merci, je rentre à vélo. Au revoir !\n– Oui, à jeudi alors !\n");
									md = MediaPlayer.create(getApplicationContext(), R.raw.dialogue5);
									md.start();
								}
								if (data.getString("a", "").equals("f")) {
									if (md.isPlaying()) {
										md.reset();
									}
									md.release();
									textview2.setText("– Bonjour Monsieur !\n– Bonjour Madame ! Je viens d’arriver à Paris. Je suis ici pour trois jours, qu’est-ce que vous me conseillez de faire ?\n– Trois jours ! Voyons voir… Trois jours pour visiter Paris, c’est peu !\n– Oui, je sais mais je dois repartir en Belgique vendredi.\n– Aujourd’hui, vous pouvez visiter la tour Eiffel et les Champs-Élysées, déjeuner dans un restaurant près de l’arc de triomphe puis visiter les Invalides par exemple.\n– Très bien et demain ?\n– Je vous conseille d’aller voir le Quartier latin et Montmartre et vous pourrez visiter le Sacré-Cœur. Le jour suivant, vous pouvez visiter le château de Versailles c’est vraiment extraordinaire !\n– Parfait ! Et pour faire des courses, des achats, où sont les boutiques ?\n– Juste à côté ! Prenez à gauche en sortant de l’office de tourisme, puis continuez tout droit rue de la Paix et vous verrez les magasins.\n– Merci. Et pour me déplacer ? Je n’ai pas de voiture.\n– Je vous conseille le métro c’est le plus pratique mais vous pouvez aussi utiliser le bus, les taxis et même le RER si vous allez un peu loin.\n– Vous avez un plan de métro ?\n– Oui, bien sûr, tenez. Pour aller jusqu’à la tour Eiffel, prenez le métro à cette station et descendez ici.\n– Merci beaucoup Madame.\n– Et vous avez déjà un hôtel ?\n– Oui, oui, je loge à l’hôtel de la Loire, c’est tout près d’ici.\n– Ah, oui, il est très bien. Eh bien, bon séjour à Paris !\n– Merci ! Au revoir !");
									md = MediaPlayer.create(getApplicationContext(), R.raw.dialogue6);
									md.start();
								}
							}
						});
					}
				};
				// One-shot schedule: the task runs once, 100 ms from now, and is not repeated.
				_timer.schedule(ti, 100);
			}
		});
		
		// Toggles playback; the icon shows the state the tap leads to, icon_3 after a pause and
		// the pause outline while playing.
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (md.isPlaying()) {
					md.pause();
					imageview5.setImageResource(R.drawable.icon_3);
				}
				else {
					md.start();
					imageview5.setImageResource(R.drawable.ic_pause_circle_outline_black);
				}
				// Writes position and duration into the seek bar only while the clip plays, so a
				// paused clip leaves the bar where it stopped.
				ti = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (md.isPlaying()) {
									seekbar2.setProgress(md.getCurrentPosition());
									seekbar2.setMax(md.getDuration());
								}
							}
						});
					}
				};
				// Each tap replaces the previous tap's repeating task with this one, at a 500 ms
				// period on the shared timer.
				if (playTask != null) {
					playTask.cancel();
				}
				playTask = ti;
				_timer.scheduleAtFixedRate(ti, 500, 500);
				// A new interstitial is built and loaded on every tap; the listener shows it as
				// soon as it loads and passes any load error text to SketchwareUtil.showMessage.
				interstitialAd = new InterstitialAd(MusicActivity.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
				InterstitialAdListener adListener = new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(Ad _ad) {
						
					}
					
					@Override
					public void onInterstitialDismissed(Ad _ad) {
						
					}
					
					@Override
					public void onError(Ad _ad, AdError _error) {
						SketchwareUtil.showMessage(getApplicationContext(), _error.getErrorMessage());
					}
					
					@Override
					public void onAdLoaded(Ad _ad) {
						// Shows the ad held in the field at the moment loading finishes, with no
						// wait for a later user action.
						interstitialAd.show();
					}
					
					@Override
					public void onAdClicked(Ad _ad) {
						
					}
					
					@Override
					public void onLoggingImpression(Ad _ad) {
						
					}
				};
				// Loading is asynchronous; the listener callbacks above arrive later, after
				// onClick has returned.
				interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
			}
		});
		
		seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _seekBar, int _progress, boolean _fromUser) {
				// Labels are read from the player, not from _progress, so they refresh whenever
				// the bar changes, whether the timer or the user moved it. Worked example: a
				// position of 125,000 ms gives 125 whole seconds, 125 / 60 = 2 minutes and 125 %
				// 60 = 5 seconds, shown as "2:5", since seconds are not zero-padded.
				currentMinutes = md.getCurrentPosition() / 1000 / 60;
				currentSeconds = md.getCurrentPosition() / 1000 % 60;
				durationMinutes = md.getDuration() / 1000 / 60;
				durationSeconds = md.getDuration() / 1000 % 60;
				cu.setText(String.valueOf((long)(currentMinutes)).concat(":".concat(String.valueOf((long)(currentSeconds)))));
				du.setText(String.valueOf((long)(durationMinutes)).concat(":".concat(String.valueOf((long)(durationSeconds)))));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _seekBar) {
				// Seeks one second before the thumb; with progress at 30,000 ms the player jumps
				// to 29,000 ms. The same seek is repeated when the finger lifts, so playback
				// resumes from wherever the drag ended.
				md.seekTo(seekbar2.getProgress() - 1000);
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _seekBar) {
				md.seekTo(seekbar2.getProgress() - 1000);
			}
		});
	}
	
	/**
	 * Shows the first transcript and creates a player for the francais1 clip without starting it;
	 * playback begins only once the button is tapped.
	 */
	private void initializeLogic() {
		textview2.setText("– Bonjour Monsieur, vous vous appelez comment s’il vous plaît ?\n– Je m’appelle Monsieur Delpêche.\n– Vous pouvez l’épeler s’il vous plaît ?\n– Bien sûr : D, e, l, p, e accent circonflexe, c, h, e.\n– Merci. Et quel est votre prénom s’il vous plaît ?\n– Fabien.\n– Merci. Vous êtes français ?\n– Euh… Non.\n– Vous êtes d’où ?\n– Je suis canadien.\n– Vous parlez très bien français !\n– Merci !\n– Alors… Quelle est votre date de naissance M. Delpêche ?\n– Je suis né le 24 mars 1965.\n– Donc, voyons… vous avez quel âge …?\n– J’ai 47 ans.\n– Vous ne les faites pas.\n– Merci !\n– Quel est votre état civil ? Vous êtes célibataire, marié, divorcé, veuf ?\n– Je suis divorcé.\n– Très bien… Vous avez des enfants ?\n– Oui, j’ai deux enfants. Une fille de 12 ans et un garçon de 9 ans.\n– Vous faites quoi dans la vie monsieur Delpêche ?\n– Je suis ingénieur.\n– Très bien… Quelle est votre adresse s’il vous plaît ?\n– J’habite à Paris, au 45 rue Vaugirad, 2e étage, porte B.\n– Le code postal s’il vous plaît ?\n– 75006.\n– Merci. Quel est votre numéro de téléphone ?\n– Mon portable ou mon fixe ?\n– Les deux.\n– Alors le portable c’est 06-00-00-00-01 et le fixe c’est 01-00-00-00-02.\n– Vous avez une adresse e-mail ?\n– Oui, c’est\u00a0contact23@courriel.example.\n– Qu’est-ce que vous aimez faire pendant votre temps libre, vous avez des hobbies ?\n– J’aime la musique et le sport.\n– Très bien. Alors voyons, vous cherchez une femme d’environ 30 ans, mince, plutôt blonde, sympathique et sportive…");
		md = MediaPlayer.create(getApplicationContext(), R.raw.francais1);
		// Starting after 300 ms and repeating every 100 ms, this task sets the bar maximum on
		// every tick, even while paused, but moves the thumb only while the clip plays.
		ti = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						seekbar2.setMax(md.getDuration());
						if (md.isPlaying()) {
							seekbar2.setProgress(md.getCurrentPosition());
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(ti, 300, 100);
		{
			// Each map holds a single entry keyed by its own row number with the value "song"; the
			// adapter never reads these contents.
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("1", "song");
			listmap.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("2", "song");
			listmap.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("3", "song");
			listmap.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("4", "song");
			listmap.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("5", "song");
			listmap.add(_item);
		}
		
		{
			HashMap<String, Object> _item = new HashMap<>();
			_item.put("6", "song");
			listmap.add(_item);
		}
		
		list1.setAdapter(new List1Adapter(listmap));
		((BaseAdapter)list1.getAdapter()).notifyDataSetChanged();
		list1.setAdapter(new List1Adapter(listmap));
		((BaseAdapter)list1.getAdapter()).notifyDataSetChanged();
		// Sets the key to "a" so the stored selection agrees with the francais1 clip already
		// loaded into md.
		data.edit().putString("a", "a").commit();
		// White box with a 2-pixel black border and square corners; the same drawable object is
		// set on both lin2 and linear5.
		GradientDrawable boxBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#ffffff"),Color.parseColor("#ffffff")});
		boxBackground.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
		boxBackground.setStroke(2, Color.parseColor("#000000"));
		lin2.setElevation(6);
		lin2.setBackground(boxBackground);
		linear5.setElevation(6);
		linear5.setBackground(boxBackground);
		// The same asset font is loaded into four text views; each call builds a separate Typeface
		// from fonts/cairo.ttf.
		cu.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cairo.ttf"), Typeface.NORMAL);
		du.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cairo.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cairo.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cairo.ttf"), Typeface.NORMAL);
		// The Audience Network SDK is initialized before the 50 dp banner is created, added to
		// linear7 and loaded.
		AudienceNetworkAds.initialize(this);
		bannerAd = new AdView(this,"YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		linear7.addView(bannerAd);
		bannerAd.loadAd();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		md.reset();
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nothing of the activity is left running: the timer stops and the banner is destroyed.
		// Updates the timer has already posted still run, so the player is released after them.
		_timer.cancel();
		bannerAd.destroy();
		new Handler(getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				md.release();
			}
		});
	}
	/**
	 * Gives the view a solid-colour background with rounded corners and an elevation of 5. The
	 * colour string goes through Color.parseColor, which throws IllegalArgumentException for an
	 * unknown colour, and the radius is truncated to whole pixels, so 12.7 becomes 12.
	 */
	public void _setCornerRadius (final View _view, final double _radius, final String _color) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((int)_radius);
		_view.setBackground(gd);
		_view.setElevation(5);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Serves the rows of list1; each row's label is picked by its position, and the map at that
	 * position is never read.
	 */
	public class List1Adapter extends BaseAdapter {
		
		/**
		 * Keeps the list it was given rather than a copy, so size changes in listmap show up in
		 * getCount.
		 */
		ArrayList<HashMap<String, Object>> _data;
		
		public List1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// The row position doubles as the row id.
			return _index;
		}
		
		@Override
		public View getView(int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				// Inflating with a null parent means the layout parameters of the row's root
				// element are not applied.
				_view = _inflater.inflate(R.layout.musical, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			final ImageView imageview1 = (ImageView) _view.findViewById(R.id.imageview1);
			
			// Positions 0 through 5 each get a fixed label; any other position keeps whatever text
			// the row view already had.
			if (_position == 0) {
				textview1.setText("الحوار الأول");
			}
			if (_position == 1) {
				textview1.setText("الحوار الثاني ");
			}
			if (_position == 2) {
				textview1.setText("الحوار الثالث ");
			}
			if (_position == 3) {
				textview1.setText("الحوار الرابع");
			}
			if (_position == 4) {
				textview1.setText("الحوار الخامس");
			}
			if (_position == 5) {
				textview1.setText("الحوار السادس");
			}
			// Same white bordered box as the player panels, built fresh for each row that is
			// bound.
			GradientDrawable boxBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.parseColor("#ffffff"),Color.parseColor("#ffffff")});
			boxBackground.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
			boxBackground.setStroke(2, Color.parseColor("#000000"));
			linear1.setElevation(6);
			linear1.setBackground(boxBackground);
			
			return _view;
		}
	}
}
