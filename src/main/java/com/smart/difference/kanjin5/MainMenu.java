/*
 * Main menu activity that applies the saved language before building its layout, then sends each
 * tap either to Kanjiswitcher with a day group offset or to a language toggle. The language code
 * is kept in default shared preferences under "LANG". onCreate sets the locale before
 * setContentView so the layout loads resources in that language. The flag tap flips between "vi"
 * and "en", stores the choice and relaunches the app's launch activity so the new locale is read
 * again on creation.
 */
package com.smart.difference.kanjin5;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class MainMenu extends Activity implements View.OnClickListener {
    private ImageView imgDay1;
    private ImageView imgDay2;
    private ImageView imgDay3;
    private ImageView imgDay4;
    private ImageView imgDay5;
    private ImageView imgDay6;
    private ImageView imgDay7;
    private ImageView imgDay8;
    private ImageView imgLanguage;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(MainMenu.this);

		// "vi" is the default when no language has been saved yet.
		String lang = pref.getString("LANG", "vi");
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;

		getBaseContext().getResources().updateConfiguration(config, null);

        // Writes back the value just read, so the key exists after the first launch.
        SharedPreferences.Editor editor = pref.edit();
		editor.putString("LANG", lang);
		editor.commit();

        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mainmenu);

        imgDay1 = (ImageView)findViewById(R.id.imgbtnday1);
        imgDay1.setOnClickListener(this);
        imgDay2 = (ImageView)findViewById(R.id.imgbtnday2);
        imgDay2.setOnClickListener(this);
        imgDay3 = (ImageView)findViewById(R.id.imgbtnday3);
        imgDay3.setOnClickListener(this);
        imgDay4 = (ImageView)findViewById(R.id.imgbtnday4);
        imgDay4.setOnClickListener(this);
        imgDay5 = (ImageView)findViewById(R.id.imgbtnday5);
        imgDay5.setOnClickListener(this);
        imgDay6 = (ImageView)findViewById(R.id.imgbtnday6);
        imgDay6.setOnClickListener(this);
        imgDay7 = (ImageView)findViewById(R.id.imgbtnday7);
        imgDay7.setOnClickListener(this);
        imgDay8 = (ImageView)findViewById(R.id.imgbtnday8);
        imgDay8.setOnClickListener(this);
        imgLanguage = (ImageView)findViewById(R.id.imgLan);
        Bitmap b;
        Resources res = getResources();

        // The flag shows the language a tap switches to
        if(lang.equals("vi"))
            b = BitmapFactory.decodeResource(res, R.drawable.en_flg);
        else
            b = BitmapFactory.decodeResource(res, R.drawable.vn_flg);
        imgLanguage.setImageBitmap(b);
        imgLanguage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Each day button maps to a multiple of ten, e.g. imgDay3 gives 20, which is sent to
        // Kanjiswitcher as "DayGroupID"; a view matching none of the checks keeps 0.
        int dayGroupID = 0;
        if(v == imgDay1)
            dayGroupID = 0;
        else if(v == imgDay2)
            dayGroupID = 10;
        else if(v == imgDay3)
            dayGroupID = 20;
        else if(v == imgDay4)
            dayGroupID = 30;
        else if(v == imgDay5)
            dayGroupID = 40;
        else if(v == imgDay6)
            dayGroupID = 50;
        else if(v == imgDay7)
            dayGroupID = 60;
        else if(v == imgDay8)
            dayGroupID = 70;
        else if(v == imgLanguage){

            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(MainMenu.this);
            Configuration conf = getBaseContext()
                    .getResources().getConfiguration();
            String localeName = "";

            String lang = pref.getString("LANG", "vi");

            // Only two codes are used: any stored value other than "vi" switches to "vi".
            if (lang.equals("vi"))
                localeName = "en";
            else
                localeName = "vi";

            Locale locale = new Locale(localeName);

            Locale.setDefault(locale);
            conf.locale = locale;
            // Unlike onCreate, this changes the live configuration and passes the current display
            // metrics.
            getBaseContext()
                    .getResources()
                    .updateConfiguration(
                            conf,
                            getBaseContext().getResources()
                                    .getDisplayMetrics());

            // The new code is saved before the relaunch so the next onCreate reads it.
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("LANG", localeName);
            editor.commit();

            // Relaunch the app so the new language takes effect
            Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName() );
            // CLEAR_TOP finishes any activities above the launch activity if it is already in the
            // task.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);

            // Returning here skips the Kanjiswitcher launch below.
            return;
        }

        Intent i = new Intent(this, Kanjiswitcher.class);
        i.putExtra("DayGroupID", dayGroupID);
        startActivity(i);
    }
    /**
     * The empty override means the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
