/*
 * Runs the question test. onCreate makes this activity the click listener of the three answer
 * buttons, loads thirty questions from string resources and shuffles them. The public field
 * position indexes that list. Each answer tap fades the layout, advances position and calls
 * setContent. setContent shows the next question and its counter, or opens LoadingActivity and
 * finishes once position passes the last index. setContent also replaces the one shared
 * interstitial at indices 1, 11 and 21, and onClick shows it when leaving indices 9, 19 and 28, so
 * each ad gets several questions' time to load.
 */
package com.dalbemex.happytest.whatdino;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements OnClickListener itself, so a single onClick handles all three answer buttons and can
 * tell them apart only by view id.
 */
public class TestActivity extends AppCompatActivity implements View.OnClickListener {

    // Ads:
    private InterstitialAd mInterstitial;

    // ArrayLists<> container for Questions:
    public ArrayList<Question> questions = new ArrayList<Question>();

    // Position in ArrayList<>:
    public int position = 0;

    /**
     * Questions must be filled and shuffled before the first setContent, because setContent
     * indexes the list and compares against its size. With an empty list, setContent(0) would go
     * straight to LoadingActivity.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);


        // Answer buttons:
        final Button answerButtonOne = findViewById(R.id.buttonOne);
        final Button answerButtonTwo = findViewById(R.id.buttonTwo);
        final Button answerButtonThree = findViewById(R.id.buttonThree);
        // Registering once here is enough. setContent only changes button text, so these listeners
        // stay in place for every question.
        answerButtonOne.setOnClickListener(this);
        answerButtonTwo.setOnClickListener(this);
        answerButtonThree.setOnClickListener(this);

        // Questions with their three answers:

        questions.add(new Question(getResources().getString(R.string.question1), getResources().getString(R.string.answer11), getResources().getString(R.string.answer12),getResources().getString(R.string.answer13)));
        // Each line follows one pattern: questionN with answers N1, N2 and N3. For example,
        // question12 uses answer121, answer122 and answer123, which go to buttons one to three.
        questions.add(new Question(getResources().getString(R.string.question2),getResources().getString(R.string.answer21), getResources().getString(R.string.answer22),getResources().getString(R.string.answer23)));
        questions.add(new Question(getResources().getString(R.string.question3),getResources().getString(R.string.answer31), getResources().getString(R.string.answer32),getResources().getString(R.string.answer33)));
        questions.add(new Question(getResources().getString(R.string.question4),getResources().getString(R.string.answer41), getResources().getString(R.string.answer42),getResources().getString(R.string.answer43)));
        questions.add(new Question(getResources().getString(R.string.question5),getResources().getString(R.string.answer51), getResources().getString(R.string.answer52),getResources().getString(R.string.answer53)));
        questions.add(new Question(getResources().getString(R.string.question6),getResources().getString(R.string.answer61), getResources().getString(R.string.answer62),getResources().getString(R.string.answer63)));
        questions.add(new Question(getResources().getString(R.string.question7),getResources().getString(R.string.answer71), getResources().getString(R.string.answer72),getResources().getString(R.string.answer73)));
        questions.add(new Question(getResources().getString(R.string.question8),getResources().getString(R.string.answer81), getResources().getString(R.string.answer82),getResources().getString(R.string.answer83)));
        questions.add(new Question(getResources().getString(R.string.question9),getResources().getString(R.string.answer91), getResources().getString(R.string.answer92),getResources().getString(R.string.answer93)));
        questions.add(new Question(getResources().getString(R.string.question10),getResources().getString(R.string.answer101), getResources().getString(R.string.answer102),getResources().getString(R.string.answer103)));
        questions.add(new Question(getResources().getString(R.string.question11),getResources().getString(R.string.answer111), getResources().getString(R.string.answer112),getResources().getString(R.string.answer113)));
        questions.add(new Question(getResources().getString(R.string.question12),getResources().getString(R.string.answer121), getResources().getString(R.string.answer122),getResources().getString(R.string.answer123)));
        questions.add(new Question(getResources().getString(R.string.question13),getResources().getString(R.string.answer131), getResources().getString(R.string.answer132),getResources().getString(R.string.answer133)));
        questions.add(new Question(getResources().getString(R.string.question14),getResources().getString(R.string.answer141), getResources().getString(R.string.answer142),getResources().getString(R.string.answer143)));
        questions.add(new Question(getResources().getString(R.string.question15),getResources().getString(R.string.answer151), getResources().getString(R.string.answer152),getResources().getString(R.string.answer153)));
        questions.add(new Question(getResources().getString(R.string.question16),getResources().getString(R.string.answer161), getResources().getString(R.string.answer162),getResources().getString(R.string.answer163)));
        questions.add(new Question(getResources().getString(R.string.question17),getResources().getString(R.string.answer171), getResources().getString(R.string.answer172),getResources().getString(R.string.answer173)));
        questions.add(new Question(getResources().getString(R.string.question18),getResources().getString(R.string.answer181), getResources().getString(R.string.answer182),getResources().getString(R.string.answer183)));
        questions.add(new Question(getResources().getString(R.string.question19),getResources().getString(R.string.answer191), getResources().getString(R.string.answer192),getResources().getString(R.string.answer193)));
        questions.add(new Question(getResources().getString(R.string.question20),getResources().getString(R.string.answer201), getResources().getString(R.string.answer202),getResources().getString(R.string.answer203)));
        questions.add(new Question(getResources().getString(R.string.question21),getResources().getString(R.string.answer211), getResources().getString(R.string.answer212),getResources().getString(R.string.answer213)));
        questions.add(new Question(getResources().getString(R.string.question22),getResources().getString(R.string.answer221), getResources().getString(R.string.answer222),getResources().getString(R.string.answer223)));
        questions.add(new Question(getResources().getString(R.string.question23),getResources().getString(R.string.answer231), getResources().getString(R.string.answer232),getResources().getString(R.string.answer233)));
        questions.add(new Question(getResources().getString(R.string.question24),getResources().getString(R.string.answer241), getResources().getString(R.string.answer242),getResources().getString(R.string.answer243)));
        questions.add(new Question(getResources().getString(R.string.question25),getResources().getString(R.string.answer251), getResources().getString(R.string.answer252),getResources().getString(R.string.answer253)));
        questions.add(new Question(getResources().getString(R.string.question26),getResources().getString(R.string.answer261), getResources().getString(R.string.answer262),getResources().getString(R.string.answer263)));
        questions.add(new Question(getResources().getString(R.string.question27),getResources().getString(R.string.answer271), getResources().getString(R.string.answer272),getResources().getString(R.string.answer273)));
        questions.add(new Question(getResources().getString(R.string.question28),getResources().getString(R.string.answer281), getResources().getString(R.string.answer282),getResources().getString(R.string.answer283)));
        questions.add(new Question(getResources().getString(R.string.question29),getResources().getString(R.string.answer291), getResources().getString(R.string.answer292),getResources().getString(R.string.answer293)));
        // Thirty entries in all, so the counter total reads 30 and the last valid position is 29.
        questions.add(new Question(getResources().getString(R.string.question30),getResources().getString(R.string.answer301), getResources().getString(R.string.answer302),getResources().getString(R.string.answer303)));

        // Shuffle() of ArrayLists<> Questions:
        Collections.shuffle(questions);


        // setContent() of first Question:
        setContent(position);
    }

    /**
     * Shows the question at currentQuestion, which must be zero or more. Any value at or above
     * questions.size() ends the test instead. Ad loading is keyed on the same index, so it happens
     * whether or not a question is shown.
     */
    public void setContent(int currentQuestion)
    {
        // Interstitials are loaded here and shown later in onClick()
        if (currentQuestion == 1)
        {
            // Each load creates a new InterstitialAd and drops the reference to the previous one,
            // so onClick can show only the most recent one. This first ad is loaded at index 1 and
            // shown when leaving index 9.
            mInterstitial = new InterstitialAd(this);
            mInterstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");

            // Uses a default request with no extra options. The ad arrives asynchronously, which
            // is why onClick checks isLoaded before showing it.
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitial.loadAd(adRequest);
        }
        // Second ad: loaded while index 11 (question 12) is shown, and shown when the tap leaves
        // index 19 (question 20).
        if (currentQuestion == 11)
        {
            mInterstitial = new InterstitialAd(this);
            mInterstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitial.loadAd(adRequest);
        }
        // Third ad: loaded at index 21 and shown when leaving index 28, one question before the
        // end.
        if (currentQuestion == 21)
        {
            mInterstitial = new InterstitialAd(this);
            mInterstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_3");

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitial.loadAd(adRequest);
        }

        // Indices 0 to size-1 show a question. The tap on the last question raises position to 30,
        // which takes the else branch.
        if(currentQuestion < questions.size())
        {
            TextView questionTextView = findViewById(R.id.questionText);
            TextView currentQuestionTextView = findViewById(R.id.currentQuestion);
            final Button answerButtonOne = findViewById(R.id.buttonOne);
            final Button answerButtonTwo = findViewById(R.id.buttonTwo);
            final Button answerButtonThree = findViewById(R.id.buttonThree);
            // The counter is one-based. At currentQuestion 0 with 30 questions, it reads the
            // question label, a space and then "1/30".
            currentQuestionTextView.setText(getResources().getString(R.string.question) +" "+ (currentQuestion+1) + "/" + (questions.size()));
            questionTextView.setText(questions.get(currentQuestion).getQuestion());
            answerButtonOne.setText(questions.get(currentQuestion).getAnswerOne());
            answerButtonTwo.setText(questions.get(currentQuestion).getAnswerTwo());
            answerButtonThree.setText(questions.get(currentQuestion).getAnswerThree());
        }
        else
        {
            // All questions answered: go to the loading screen
            Intent intent = new Intent(this, LoadingActivity.class);
            // The finished test is closed, so back and further taps cannot bring it up again.
            startActivity(intent);
            finish();
        }

    }
    // onClick(View v) for every button:
    public void onClick(View v)
    {

        switch(v.getId())
        {
            case R.id.buttonOne:
                break;
            case R.id.buttonTwo:
                break;
            case R.id.buttonThree:
                break;
        }
        // Checked before position is incremented, so these are the indices being left: 9, 19 and
        // 28 are questions 10, 20 and 29. mInterstitial must already exist here. setContent(1)
        // runs on the first tap, well before position reaches 9.
        if(position==9||position==19||position==28)
        {
            // Shows the ad only if loading has finished. An ad still loading, or one that failed,
            // is skipped rather than waited for.
            if (mInterstitial.isLoaded())
                mInterstitial.show();
        }
        // The fade runs on the whole testLayout, which is filled with the next question's text
        // right after by setContent.
        animate();
        // Increment first, then setContent. On the tap at position 29 this becomes 30, and
        // setContent opens LoadingActivity.
        position += 1;
        setContent(position);

    }
    /**
     * Loads fade_in from resources on every call and starts it on the root layout, replacing any
     * fade still running.
     */
    private void animate()
    {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        ConstraintLayout cLayout = findViewById(R.id.testLayout);
        cLayout.startAnimation(anim);
    }

}
