/*
 * Runs the first interactive screen. It repeats the package and ad-unit checks, loads a banner and
 * an interstitial, and sets the bundled font on the title, button and checkbox. check1 shows a
 * ready interstitial and then swaps in a freshly loading one, and bttnClick1 opens Main2Activity
 * only when the box is ticked. Both handlers share mInterstitialAd, so what bttnClick1 can show
 * depends on check1's last swap.
 */
package com.sellarix.ilaab;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    TextView title;
    Button bttn1;
    String packagePart1 = "com.s";
    CheckBox checkbox;

    private AdView mAdView;

    private InterstitialAd mInterstitialAd;

    String adUnitPart1 = "ca-";
    String adUnitPart2 = "app-p";
    String packagePart2 = "ell";
    String adUnitPart3 = "ub-00";
    String packagePart3 = "arix.i";
    String adUnitPart4 = "0000";
    String adUnitPart5 = "000";
    String packagePart4 = "la";
    String adUnitPart6 = "00";
    String packagePart5 = "ab";
    String adUnitPart7 = "00000";
    /**
     * Must equal adUnitPart1 through adUnitPart10 joined in order, or onCreate crashes.
     */
    String inter = "ca-app-pub-0000000000000000/0000000000";
    String adUnitPart8 = "/0000";
    String adUnitPart9 = "000";
    String adUnitPart10 = "000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The package parts join to "com.sellarix.ilaab". Under any other package name, the null
        // dereference throws NullPointerException.
        if (!getPackageName().equals(packagePart1 + packagePart2 + packagePart3 + packagePart4 + packagePart5)) {
            String nullstring = null;
            byte bytes[] = nullstring.getBytes();
        }
        // This check runs before any ads call, so a mismatched id crashes here instead of being
        // requested.
        if (!(inter.equals(adUnitPart1 + adUnitPart2 + adUnitPart3 + adUnitPart4 + adUnitPart5
                + adUnitPart6 + adUnitPart7 + adUnitPart8 + adUnitPart9 + adUnitPart10))) {
            String nullstring = null;
            byte bytes[] = nullstring.getBytes();
        }
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(inter);

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        title=findViewById(R.id.text1);
            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/cairosemiBold.ttf");
            title.setTypeface(myCustomFont);
        bttn1=findViewById(R.id.bttn_1_1);
        bttn1.setTypeface(myCustomFont);
        checkbox=findViewById(R.id.checkboxplay);
        checkbox.setTypeface(myCustomFont);

    }


    public void check1(View view){
        // Shows the current ad only if it has loaded, then always replaces it, because a shown
        // interstitial can't be shown again. For example, if the ad is ready when the box is
        // ticked, it appears, and an immediate bttnClick1 then finds the new ad still loading and
        // shows nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(inter);

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void bttnClick1(View view){

        // An unticked box makes the click do nothing.
        if (checkbox.isChecked()) {
            Intent myintent = new Intent(MainActivity.this, Main2Activity.class);
            startActivity(myintent);
            // The next screen is started first, so a loaded ad appears over it.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
