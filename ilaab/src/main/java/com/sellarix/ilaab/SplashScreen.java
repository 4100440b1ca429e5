/*
 * Shows the launch splash. After the package-name check, it sets the bundled font on the text,
 * runs one animation on both the text and the image, and starts a thread that waits three seconds.
 * The thread then opens MainActivity and finishes the splash so Back does not return to it.
 */
package com.sellarix.ilaab;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashScreen extends AppCompatActivity {

    private ImageView iv;
    private TextView tv;
    String packagePart1 = "com.s";
    String packagePart2 = "ell";
    String packagePart3 = "arix.i";
    String packagePart4 = "la";
    String packagePart5 = "ab";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The parts join to "com.sellarix.ilaab". Under any other package name, the null dereference
        // throws NullPointerException here.
        if (!getPackageName().equals(packagePart1 + packagePart2 + packagePart3 + packagePart4 + packagePart5)) {
            String nullstring = null;
            byte bytes[] = nullstring.getBytes();
        }

        // Declared final so the anonymous thread can capture it.
        final Intent i=new Intent(getApplicationContext(), MainActivity.class);

        tv=findViewById(R.id.tv);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/cairosemiBold.ttf");
        tv.setTypeface(myCustomFont);
        iv=findViewById(R.id.iv);

        Animation myanim= AnimationUtils.loadAnimation(this,R.anim.mytransition);
        tv.startAnimation(myanim);
        // The same Animation object drives both views, so they animate in step.
        iv.startAnimation(myanim);

        Thread timer=new Thread()
        {
            public void run()
            {
                try {
                    // Sleeping on a separate thread leaves the UI thread free to run the
                    // animation.
                    sleep(3000);
                }catch (InterruptedException e)
                {
                    e.printStackTrace();
                }finally {
                    startActivity(i);
                    finish();
                }


            }

        };
        timer.start();


    }
}
