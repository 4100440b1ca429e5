/*
 * Runs the second screen. It repeats the package-name and ad-unit checks, loads a banner and an
 * interstitial, and sets the bundled font on the title and three buttons. It then plays a bundled
 * raw video under a media controller. A share button sends fixed text through a chooser, and three
 * click handlers open the store listing, open the developer page, or confirm and then end the
 * process.
 */
package com.renlevel.manekhalef;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Main2Activity extends AppCompatActivity {

    /**
     * Held only so onCreate can set their typeface; no listener is attached to them in this class.
     */
    Button bttn1, bttn2, bttn3;

    MediaController mediaC;

    ImageButton shareButton;
    Intent shareintent;

    private AdView mAdView;

    private InterstitialAd mInterstitialAd;

    /**
     * The ad-unit check joins adUnitPart1 through adUnitPart10 in number order, and the package
     * check joins packagePart1 through packagePart5, so their interleaved declaration order does
     * not matter.
     */
    String adUnitPart1 = "ca-";
    String adUnitPart2 = "app-p";
    String packagePart1 = "com.r";
    String adUnitPart3 = "ub-00";
    String adUnitPart4 = "0000";
    String packagePart2 = "enl";
    String adUnitPart5 = "000";
    String adUnitPart6 = "00";
    String packagePart3 = "eve";
    String adUnitPart7 = "00000";
    String adUnitPart8 = "/0000";
    String packagePart4 = "l.mane";
    String adUnitPart9 = "000";
    String packagePart5 = "khalef";
    String adUnitPart10 = "000";
    /**
     * Must equal the joined adUnitPart pieces or onCreate crashes, so editing this id means
     * editing the pieces to match.
     */
    String inter = "ca-app-pub-0000000000000000/0000000000";

    TextView title;

    VideoView vv;

    /**
     * Share text: a title line, a newline, then this package's store link.
     */
    String sharebody = "مانخالف ياوطنا مانخالف | فهد بن فصـلا\n" +
            "https://play.google.com/store/apps/details?id=com.renlevel.manekhalef";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The package parts join to "com.renlevel.manekhalef". Under any other package name,
        // dereferencing the null string throws NullPointerException and the activity crashes right
        // after its layout is set.
        if (!getPackageName().equals(packagePart1 + packagePart2 + packagePart3 + packagePart4 + packagePart5)) {
            String nullstring = null;
            byte bytes[] = nullstring.getBytes();
        }
        // This check crashes in the same way when inter differs from the ten pieces joined in
        // order. It runs before any ads call, so a mismatched id never reaches the SDK.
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
        // One Typeface is loaded from assets and shared by all four views; a missing asset makes
        // createFromAsset throw, so onCreate fails.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/cairosemiBold.ttf");
        title.setTypeface(myCustomFont);
        bttn1=findViewById(R.id.bttn_2_1);
        bttn1.setTypeface(myCustomFont);
        bttn2=findViewById(R.id.bttn_2_2);
        bttn2.setTypeface(myCustomFont);
        bttn3=findViewById(R.id.bttn_3_1);
        bttn3.setTypeface(myCustomFont);


        shareButton=findViewById(R.id.shareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareintent=new Intent(Intent.ACTION_SEND);
                shareintent.setType("text/plain");
                shareintent.putExtra(Intent.EXTRA_SUBJECT, "My App");
                shareintent.putExtra(Intent.EXTRA_TEXT, sharebody);
                startActivity(Intent.createChooser(shareintent, "المشاركة عبر"));
            }
        });

        vv=findViewById(R.id.vv);
        mediaC=new MediaController(this);
        // The android.resource URI names the package and the raw resource id; the hard-coded
        // package must stay equal to the app's package for the video to resolve.
        Uri videopath=Uri.parse("android.resource://com.renlevel.manekhalef/"+R.raw.maneshrt);
        vv.setVideoURI(videopath);
        vv.requestFocus();
        // The controller is attached and then anchored to the video view so its bar appears over
        // it; start begins playback once the video is prepared.
        vv.setMediaController(mediaC);
        mediaC.setAnchorView(vv);
        vv.start();
    }


    public void bttnClick2(View view){
        Intent rate=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.renlevel.manekhalef"));
        startActivity(rate);
    }

    public void bttnClick3(View view){
        Intent otherapp=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=example-developer"));
        startActivity(otherapp);
    }

    /**
     * Asks before exiting; a new dialog is built on each click, and nothing happens until a button
     * is chosen.
     */
    public void bttnClick1(View view){

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle("مانخالف ياوطنا مانخالف | فهد بن فصـلا");
        alert.setMessage("هل حقا تريد الخروج؟");
        alert.setPositiveButton("نعم",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Sends the task to the back first, then kills this process so the app does not
                // keep running behind the launcher.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);

            }

        });

        alert.setNegativeButton("لا", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            // With false the task moves back only if this activity is the task root; otherwise the
            // call does nothing and the dialog just closes.
            moveTaskToBack(false);
            }
        });

        AlertDialog al = alert.create();
        al.show();
    }
}
