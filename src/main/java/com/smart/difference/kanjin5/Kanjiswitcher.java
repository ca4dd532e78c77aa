/*
 * Shows a run of ten kanji entries from a text asset in a flipper, with swipe and arrow
 * navigation, a drawing pad the user can trace on, and an animated stroke preview. The start index
 * comes from the launching intent, and the language preference decides which entry file is read
 * and which fields are shown. onCreate must run the locale setup before initKanjiSpell and
 * makeView, which read flgIsVn. The dictionary must also be handed to the native library before
 * any makepat call. The Shift-JIS code of the current entry goes through makepat and ResizePat
 * into the drawing view, and a timer then reveals the points one at a time.
 */
package com.smart.difference.kanjin5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class Kanjiswitcher extends Activity implements OnTouchListener {
	static {
		System.loadLibrary("kanjipro");
	}

	/**
	 * Called once, from initDictionary, with the whole dictionary asset buffer; this happens in
	 * onCreate before any touch can reach makepat.
	 */
	public native int init(Context context, byte[] array);

	public native int setsubdata(int grade, byte[] array, int len);

	public native int getlevel(int level, char[] array);

	/**
	 * Fills array with pattern records of four bytes each and returns how many records were
	 * written; the touch handler stores that count in view.pt_num and ResizePat reads bytes 2 and
	 * 3 of each record as x and y.
	 */
	public native int makepat(char code, int ptsize, byte[] array);

	public native int getext(char code, byte[] array);

	private final static int KANJI_MAX_NUM = 80;
	
	private Context mCtxt;
	private List<KanjiObject> kjObList = new ArrayList<KanjiObject>();

	private DrawKjView view;

	private Rect outRect = new Rect();
	private ViewFlipper kjSwitcher;
	private Timer timer = null;
	/**
	 * Trimmed character string of the entry currently shown; it is refreshed on every flip and
	 * turned into a Shift-JIS code when See or Write is released.
	 */
	private String wCode = null;
	/**
	 * Raw screen X of the last ACTION_DOWN on the flipper, compared on ACTION_UP to detect a
	 * swipe.
	 */
	private float firstTouch;

	private LinearLayout kjDraw;
	private LinearLayout layout;
	private ImageView imgSee;
	private ImageView imgWrite;
	private ImageView imgPrev;
	private ImageView imgNext;
	/**
	 * Index in kjObList of the entry on screen, kept between iDayGroupID and iDayGroupID + 9 so it
	 * matches the flipper child being displayed.
	 */
	private int kjIndex = 0;

	/**
	 * First entry index of the ten-entry window, taken from the intent extra with 0 as the
	 * default.
	 */
	private int iDayGroupID = 0;

	private Animation inFromRightAnimation;
	private Animation inFromLeftAnimation;
	private Animation outToRightAnimation;
	private Animation outToLeftAnimation;
	private Handler handler = new Handler();
	private float dpiRate = 0;
	private float fontSize = 20;
	/**
	 * Side of the square drawing pad in pixels, and below it the target size for resized patterns;
	 * onCreate rescales both from these starting values.
	 */
	private int dpValue = 200;
	private int dpKanji = 160;
	private boolean flgIsVn = false;
	private AdView adView;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kanji_switcher);
		Intent intent = getIntent();
		iDayGroupID = intent.getIntExtra("DayGroupID", 0);
		kjIndex = iDayGroupID;
		Display display = getWindowManager().getDefaultDisplay();
		Point disSize = getDisplaySize(display);
		dpiRate = getResources().getDisplayMetrics().density;		
		// The pad is 200 dp, capped at a quarter of the screen height; for example, density 2 and
		// height 1280 give 400 > 320, so dpValue is 320 and dpKanji is 230.
		if (dpValue * dpiRate > (disSize.y / 4)) {
			dpValue = disSize.y / 4;
		} else {
			dpValue = (int) (dpValue * dpiRate);
		}
		// Patterns are resized 90 pixels smaller than the pad.
		dpKanji = dpValue - 90;
		fontSize = fontSize * dpiRate;
		
		//Localization
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The stored language (default "vi") becomes the default locale and is pushed into the
		// base context's resources, so the resource lookups and the flgIsVn test below follow the
		// preference.
		String lang = prefs.getString("LANG", "vi");			
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, null);

		String langcode = this.getResources().getConfiguration().locale.getLanguage();
		if (langcode.equals("vi"))
		    flgIsVn = true;
		
		//Admob
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");	
		layout = (LinearLayout)findViewById(R.id.out_admob);    		
		// The banner container stays hidden until the ad listener reports a loaded ad.
		layout.setVisibility(View.GONE);
		layout.addView(adView);
		
		mCtxt = getApplicationContext();
		// The dictionary must reach the native library, and kjObList must be filled, before the
		// list is indexed a few lines below.
		initDictionary();
		initKanjiSpell();

		kjSwitcher = (ViewFlipper) findViewById(R.id.vflKanji);
		wCode = kjObList.get(iDayGroupID).getKjchar().trim();
		// For the entry at index 0 the first character of the trimmed string is dropped, and the
		// shortened text is stored back, so the flipper shows it that way too.
		if (iDayGroupID == 0) {
			wCode = wCode.substring(1);
			kjObList.get(iDayGroupID).setKjChar(wCode);
		}
		// One detail view is built for each of the ten entries iDayGroupID through iDayGroupID +
		// 9, so the list must hold at least iDayGroupID + 10 entries; child order matches kjIndex,
		// which keeps showNext and showPrevious in step with it.
		for (int i = 0; i < 10; i++) {
			kjSwitcher.addView(makeView(kjObList.get(iDayGroupID + i)), i);
		}
		kjSwitcher.setOnTouchListener(this);

		kjDraw = (LinearLayout) findViewById(R.id.out_kanji);
		Point size = new Point(dpValue, dpValue);
		view = new DrawKjView(this, size, dpiRate);
		// Finger input on the pad is collected into the view's path: DOWN starts a new subpath,
		// while MOVE and UP extend it with straight segments. Returning true keeps the rest of the
		// gesture coming to this listener.
		view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float x = event.getX();
				float y = event.getY();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					view.path.moveTo(x, y);
					view.invalidate();
					break;
				case MotionEvent.ACTION_MOVE:
					view.path.lineTo(x, y);
					view.invalidate();
					break;
				case MotionEvent.ACTION_UP:
					view.path.lineTo(x, y);
					view.invalidate();
					break;
				}
				return true;
			}
		});
		kjDraw.addView(view, new LinearLayout.LayoutParams(dpValue, dpValue));
		Resources r = getResources();
		Bitmap bmpSee = BitmapFactory.decodeResource(r, R.mipmap.see);
		Bitmap bmpWrte = BitmapFactory.decodeResource(r, R.mipmap.write);
		Bitmap bmpPrv = BitmapFactory.decodeResource(r, R.mipmap.prev);
		Bitmap bmpNxt = BitmapFactory.decodeResource(r, R.mipmap.next);
		LinearLayout layoutMain = new LinearLayout(this);
		layoutMain.setOrientation(LinearLayout.HORIZONTAL);
		imgSee = new ImageView(this);
		imgSee.setImageBitmap(bmpSee);
		imgWrite = new ImageView(this);
		imgWrite.setImageBitmap(bmpWrte);
		imgPrev = new ImageView(this);
		imgPrev.setImageBitmap(bmpPrv);
		imgNext = new ImageView(this);
		imgNext.setImageBitmap(bmpNxt);
		layoutMain.addView(imgPrev);
		layoutMain.addView(imgSee);
		layoutMain.addView(imgWrite);
		layoutMain.addView(imgNext);
		layoutMain.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		kjDraw.addView(layoutMain);
		kjDraw.setGravity(Gravity.BOTTOM | Gravity.CENTER);
		imgSee.setOnTouchListener(this);
		imgWrite.setOnTouchListener(this);
		imgPrev.setOnTouchListener(this);
		imgNext.setOnTouchListener(this);

		// kjIndex starts at the window's first entry, so there is nothing to go back to yet.
		imgPrev.setVisibility(ImageView.INVISIBLE);
		imgSee.setPadding(0, 5, 0, 0);
		setAnimations();		
		
		//AdMob	 	
		AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);			    
	    // The banner container becomes visible only once an ad has loaded.
	    adView.setAdListener(new AdListener() {
	    	@Override
	    	public void onAdLoaded() {
		    	layout.setVisibility(View.VISIBLE);
		    }
	    });
	    
	    // The interstitial is requested here and shown only on back press, and only if it has
	    // finished loading by then.
	    mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    AdRequest interAdRequest = new AdRequest.Builder().build();
	    mInterstitialAd.loadAd(interAdRequest);
					
	}	
	
	public void initDictionary() {
		// The asset is read with a single read call into a fixed-size buffer, and the buffer is
		// passed to the native init.
		byte[] dic = new byte[583680];
		AssetManager mAsset = getResources().getAssets();
		try (InputStream input = mAsset.open("kanji.dic")) {
			input.read(dic);
			init(mCtxt, dic);
		} catch (IOException e) {
		}
	}

	public void initKanjiSpell() {
		AssetManager mAsset = getResources().getAssets();
		InputStream input;
		InputStreamReader isReader;
		BufferedReader breader;
		String str = "";
		try {
			//Localization
			if (flgIsVn) {				
				input = mAsset.open("kanjipro.txt");				
			} else {				
				input = mAsset.open("kanjipro_en.txt");				
			}
		
			isReader = new InputStreamReader(input, "UTF-8");
			breader = new BufferedReader(isReader);

			// Each line holds seven fields separated by ';', stored in this order: the character
			// untrimmed, five trimmed fields, and everything after the sixth ';' as the last
			// field.
			while ((str = breader.readLine()) != null) {
				KanjiObject kjObject = new KanjiObject();
				int start = 0;
				int end = str.indexOf(';', start);
				kjObject.setKjChar(str.substring(start, end));
				start = end + 1;
				end = str.indexOf(';', start);
				kjObject.setkjAmHan(str.substring(start, end).trim());
				start = end + 1;
				end = str.indexOf(';', start);
				kjObject.setkjExAmHan(str.substring(start, end).trim());
				start = end + 1;
				end = str.indexOf(';', start);
				kjObject.setkjAmNhat(str.substring(start, end).trim());
				start = end + 1;
				end = str.indexOf(';', start);
				kjObject.setkjExAmNhat(str.substring(start, end).trim());

				start = end + 1;
				end = str.indexOf(';', start);
				kjObject.setYNghia(str.substring(start, end).trim());
				start = end + 1;
				kjObject.setHanViet(str.substring(start).trim());
				kjObList.add(kjObject);
			}
			breader.close();

		} 	catch (IOException e) {
		}
	}
	
	public View makeView(KanjiObject kjObject) {
		LayoutInflater inf = LayoutInflater.from(this);
		View v = inf.inflate(R.layout.kanji_detail, null);
		// With a null entry, the inflated layout is returned with none of its text filled in.
		if (kjObject != null) {
			TextView textViewKj = (TextView) v.findViewById(R.id.txtKanji);
			TextView txtHanViet = (TextView) v.findViewById(R.id.txtHanViet);
			TextView txtHV = (TextView) v.findViewById(R.id.txtHV);
			// Outside Vietnamese mode the two views tied to the last entry field are hidden and
			// never filled.
			if (!flgIsVn) {
				txtHanViet.setVisibility(View.GONE);
				txtHV.setVisibility(View.GONE);
			}
			TextView txtYNghia = (TextView) v.findViewById(R.id.txtYNghia);
			TextView txtAmHan = (TextView) v.findViewById(R.id.txtAmHan);
			TextView txtExAmHan = (TextView) v.findViewById(R.id.txtExAmHan);
			TextView txtAmNhat = (TextView) v.findViewById(R.id.txtAmNhat);
			TextView txtExAmNhat = (TextView) v.findViewById(R.id.txtExAmNhat);

			textViewKj.setText(kjObject.getKjchar());
			if (flgIsVn)
				txtHanViet.setText(kjObject.getHanViet());			
			txtYNghia.setText(kjObject.getYNghia());
			txtAmHan.setText(kjObject.getkjAmHan());
			txtExAmHan.setText(kjObject.getkjExAmHan());
			txtAmNhat.setText(kjObject.getkjAmNhat());
			txtExAmNhat.setText(kjObject.getkjExAmNhat());
		}
		return v;
	}
	
	/**
	 * Shared handler for the four buttons and the flipper. ACTION_DOWN swaps a button to its
	 * pressed image, or records the starting X on the flipper. ACTION_UP restores the image and
	 * acts. Returning true keeps ACTION_UP coming to this listener.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		Resources r = getResources();
		Bitmap bitmap;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (v == imgSee) {
				bitmap = BitmapFactory.decodeResource(r, R.mipmap.see_down);
				imgSee.setImageBitmap(bitmap);
		
			} else if (v == imgWrite) {
				bitmap = BitmapFactory.decodeResource(r, R.mipmap.write_down);
				imgWrite.setImageBitmap(bitmap);
		
			} else if (v == imgPrev) {
				bitmap = BitmapFactory.decodeResource(r, R.mipmap.prev_down);
				imgPrev.setImageBitmap(bitmap);
		
			} else if (v == imgNext ) {
				bitmap = BitmapFactory.decodeResource(r, R.mipmap.next_down);
				imgNext.setImageBitmap(bitmap);
		
			} else {
				firstTouch = event.getRawX();
			}
			break;

		case MotionEvent.ACTION_UP:
			if (v == imgSee) {
				bitmap = BitmapFactory.decodeResource(r, R.mipmap.see);
				imgSee.setImageBitmap(bitmap);
				if (wCode != null) {
					view.writeflg = false;
					// See mode: pt_numTemp restarts at 0, and the timer then raises it step by
					// step toward pt_num.
					view.seeflg = true;
					view.pt_numTemp = 0;
					byte[] data = null;

					try {
						data = wCode.getBytes("Shift-JIS");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// The 16-bit code is built from two Shift-JIS bytes, high byte first; when the
					// first byte equals 63, bytes 1 and 2 are used instead of 0 and 1.
					if (data[0] != 63) {
						view.wCode = (char) ((data[0] << 8) & 0xff00);
						view.wCode |= (char) (data[1] & 0xff);
					} else {
						view.wCode = (char) ((data[1] << 8) & 0xff00);
						view.wCode |= (char) (data[2] & 0xff);
					}
					
					// The pattern is requested at size 120 and then scaled into patternDataInt so
					// that it fits a dpKanji square.
					view.pt_num = makepat(view.wCode, 120, view.patternData);
					ResizePat(view.patternDataInt, view.patternData, view.pt_num, dpKanji);										
					startTimer();
				}
			} else if (v == imgWrite) {
				bitmap = BitmapFactory.decodeResource(r, R.mipmap.write);
				imgWrite.setImageBitmap(bitmap);
				if (wCode != null) {
					// Write mode prepares the same scaled pattern, but with seeflg false and no
					// timer; it clears the user's path so tracing starts fresh.
					view.writeflg = false;
					view.seeflg = false;
					view.pt_numTemp = 0;
					byte[] data = null;

					try {
						data = wCode.getBytes("Shift-JIS");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					if (data[0] != 63) {
						view.wCode = (char) ((data[0] << 8) & 0xff00);
						view.wCode |= (char) (data[1] & 0xff);
					} else {
						view.wCode = (char) ((data[1] << 8) & 0xff00);
						view.wCode |= (char) (data[2] & 0xff);
					}
										
					view.pt_num = makepat(view.wCode, 120, view.patternData);
					ResizePat(view.patternDataInt, view.patternData, view.pt_num, dpKanji);
					view.path.reset();
					view.invalidate(outRect);
					kjDraw.invalidate();
				}
			} else if (v == imgPrev) {
				bitmap = BitmapFactory.decodeResource(r, R.mipmap.prev);
				imgPrev.setImageBitmap(bitmap);
				// Moves back only while above the window's first entry, and hides Prev once the
				// first entry is reached; any step back makes Next visible again.
				if (iDayGroupID < kjIndex) {
					kjSwitcher.setInAnimation(inFromLeftAnimation);
					kjSwitcher.setOutAnimation(outToRightAnimation);
					kjSwitcher.showPrevious();
					kjIndex--;
					wCode = kjObList.get(kjIndex).getKjchar().trim();
					imgNext.setVisibility(ImageView.VISIBLE);
				}
				if (kjIndex == iDayGroupID) {
					imgPrev.setVisibility(ImageView.INVISIBLE);
				}
				view.writeflg = true;
				view.invalidate(outRect);
				kjDraw.invalidate();
			} else if (v == imgNext) {
				bitmap = BitmapFactory.decodeResource(r, R.mipmap.next);
				imgNext.setImageBitmap(bitmap);
				// Moves forward only while below the last of the ten entries, iDayGroupID + 9, and
				// hides Next once it is reached.
				if (iDayGroupID + 9 > kjIndex) {
					kjSwitcher.setInAnimation(inFromRightAnimation);
					kjSwitcher.setOutAnimation(outToLeftAnimation);
					kjSwitcher.showNext();
					kjIndex++;
					wCode = kjObList.get(kjIndex).getKjchar().trim();
					imgPrev.setVisibility(ImageView.VISIBLE);
				}
				if (kjIndex == iDayGroupID + 9) {
					imgNext.setVisibility(ImageView.INVISIBLE);
				}
				view.writeflg = true;
				view.invalidate(outRect);
				kjDraw.invalidate();
			} else {
				// A swipe needs more than 50 raw pixels of horizontal travel between DOWN and UP.
				// Rightward goes to the previous entry and leftward to the next, with the same
				// bounds as the buttons; shorter moves only redraw.
				if (event.getRawX() - firstTouch > 50) {													
					if (iDayGroupID < kjIndex) {
						kjSwitcher.setInAnimation(inFromLeftAnimation);
						kjSwitcher.setOutAnimation(outToRightAnimation);
						kjSwitcher.showPrevious();
						kjIndex--;
						wCode = kjObList.get(kjIndex).getKjchar().trim();
						imgNext.setVisibility(ImageView.VISIBLE);
					}
					if (kjIndex == iDayGroupID) {
						imgPrev.setVisibility(ImageView.INVISIBLE);
					}
				} else if (firstTouch - event.getRawX() > 50) {											
					if (iDayGroupID + 9 > kjIndex) {
						kjSwitcher.setInAnimation(inFromRightAnimation);
						kjSwitcher.setOutAnimation(outToLeftAnimation);
						kjSwitcher.showNext();
						kjIndex++;
						wCode = kjObList.get(kjIndex).getKjchar().trim();
						imgPrev.setVisibility(ImageView.VISIBLE);
					}
					if (kjIndex == iDayGroupID + 9) {
						imgNext.setVisibility(ImageView.INVISIBLE);
					}
				}
				view.writeflg = true;
				view.invalidate(outRect);
				kjDraw.invalidate();
			}
			break;
		}
		return true;
	}
	
	public void startTimer() {
		// Any earlier animation timer is cancelled first, so only one timer ever advances
		// pt_numTemp.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer(true);
		// Every 50 ms the tick is posted to the main-thread handler so that view state changes and
		// invalidation happen on the UI thread; with pt_num 40 the preview completes in about two
		// seconds, and the timer then cancels itself.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {				
				handler.post(new Runnable() {					
					@Override
					public void run() {						
						if (view.pt_numTemp >= view.pt_num) {
							killTimer();
						} else {
							view.pt_numTemp++;
							view.invalidate(outRect);
							kjDraw.invalidate();
						}
					}

				});
			}
		}, 0, 50);
	}
	
	/**
	 * Cancels the timer most recently created by startTimer; it is called from that timer's own
	 * tick once every point is shown.
	 */
	public void killTimer() {
		timer.cancel();
	}
	
	protected void setAnimations() {
		inFromRightAnimation = AnimationUtils.loadAnimation(this, R.anim.right_in);
		inFromLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.left_in);
		outToRightAnimation = AnimationUtils.loadAnimation(this, R.anim.right_out);
		outToLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.left_out);
	}
	
	@Override
	public void onDestroy() {
		if (adView != null) {			
			adView.destroy(); 
		}
		super.onDestroy();
	}
	
	// Bounding area of pattern data.
	public int GetPatArea(byte[] data, int count, Rect rect) {
	    int i, l, t, r, b;

	    l = t = 240;
	    r = b = 0;

	    for(i = 0; i < count; i++) {
	        if(l > data[i*4 + 2]) l = data[i*4 + 2];
	        if(t > data[i*4 + 3]) t = data[i*4 + 3];
	        if(r < data[i*4 + 2]) r = data[i*4 + 2];
	        if(b < data[i*4 + 3]) b = data[i*4 + 3];
	    }

	    rect.left = l;
	    rect.top = t;
	    rect.right = r;
	    rect.bottom = b;
	    return ((l<<24) + (t<<16) + (r<<8) + b);
	}

	// Resize pattern data.
	public boolean ResizePat(final int[] resized, final byte[] pattern, int count, int wsize) {
	    int i, ox, oy, rate;
	    Rect rct = new Rect(0,0,0,0);

	    GetPatArea(pattern, count, rct);
	    // From here on, rct.right and rct.bottom hold the box's width and height rather than its
	    // far edges.
	    rct.right = rct.right - rct.left;
	    rct.bottom = rct.bottom - rct.top;

	    // With no points or a zero-width or zero-height box, resized is left untouched and false is
	    // returned, which also keeps the divisions below from dividing by zero.
	    if(count == 0 || rct.right <= 0 || rct.bottom <= 0) {
	    	return false;
	    }

	    // The scale is 16.16 fixed point and is set by the longer side, with the shorter side
	    // centred. For example, a 60 x 30 box and wsize 120 give rate 131072 (2.0), ox 0 and oy
	    // (120 - 60) / 2 = 30, so a point 15 right of the box's left edge maps to x 30.
	    if(rct.right > rct.bottom) {
	        rate = (wsize<<16) / rct.right;
	        ox = 0;
	        oy = (wsize - ((rct.bottom*rate)>>16)) / 2;

	    } else {
	        rate = (wsize<<16) / rct.bottom;
	        ox = (wsize - ((rct.right*rate)>>16)) / 2;
	        oy = 0;
	    }

	    for(i = 0; i < count; i++) {	    	
	    	// The first two bytes of each record are copied unchanged; only the coordinates are
	    	// shifted to the box origin, scaled and offset.
	    	resized[i*4 + 0] = pattern[i*4 +0];
	    	resized[i*4 + 1] = pattern[i*4 +1];
	        resized[i*4 + 2] = (((pattern[i*4 + 2] - rct.left)*rate)>>16) + ox;
	        resized[i*4 + 3] = (((pattern[i*4 + 3] - rct.top)*rate)>>16) + oy;
	    }

	    return true;
	}
	
	private Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}
	
	public void onBackPressed() {
        // Shows the interstitial only if it has loaded, and finishes the activity either way.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
        	mInterstitialAd.show();		    	
		}
		finish();
	}
}
