/*
 * Shows the test outcome screen. onCreate wires a replay button back to MainActivity and a banner
 * that opens a store search. It then fills a list of eleven text-and-image results, shuffles it
 * and displays the first entry. The outcome is picked at random each time the activity is created,
 * and nothing is read from the intent that started it. setResultContent reads the shared results
 * list, so it must run only after the list is filled.
 */
package com.dalbemex.happytest.whatdino;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class ResultActivity extends AppCompatActivity {

    public ArrayList<Result> results = new ArrayList<Result>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

        // Replay starts a new MainActivity on top of this one. This screen is not finished here,
        // so it stays in the back stack.
        Button btn = findViewById(R.id.replayBtn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        View banner = findViewById(R.id.moreTestsBanner);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // First tries the store app's own URI scheme. With no app to handle it,
                // startActivity throws and the catch below takes over.
                intent.setData(Uri.parse("market://search?q=pub: Sampleworks"));

                try
                {
                    startActivity(intent);
                }

                catch (Exception e)
                {
                    // No store app: fall back to the store's web page
                    intent.setData(Uri.parse("https://play.google.com/store/search?q=com.sampleworks.happytest&c=apps"));
                    // The web fallback can fail as well, for example with no browser installed.
                    // That failure is swallowed, so the tap just does nothing.
                    try
                    {
                        startActivity(intent);
                    }
                    catch (Exception ignored)
                    {
                    }
                }

            }
        });

        // Possible results with their images:

        results.add(new Result(getResources().getString(R.string.result1), R.drawable.image1));
        results.add(new Result(getResources().getString(R.string.result2), R.drawable.image2));
        results.add(new Result(getResources().getString(R.string.result3), R.drawable.image3));
        results.add(new Result(getResources().getString(R.string.result4), R.drawable.image4));
        results.add(new Result(getResources().getString(R.string.result5), R.drawable.image5));
        results.add(new Result(getResources().getString(R.string.result6), R.drawable.image6));
        results.add(new Result(getResources().getString(R.string.result7), R.drawable.image7));
        results.add(new Result(getResources().getString(R.string.result8), R.drawable.image8));
        results.add(new Result(getResources().getString(R.string.result9), R.drawable.image9));
        results.add(new Result(getResources().getString(R.string.result10), R.drawable.image10));
        results.add(new Result(getResources().getString(R.string.result11), R.drawable.image11));

        // Shuffle() of ArrayList<> results:

        Collections.shuffle(results);

        // Show the first result of the shuffled list

        setResultContent(0);
    }

    /**
     * Reads entry position of the shuffled list, so position must be below results.size(), which
     * is 11 here. Passing 0 after the shuffle picks a random result.
     */
    private void setResultContent(int position)
    {
        TextView resultTextView = findViewById(R.id.resultText);
        ImageView resultImageView = findViewById(R.id.resultImage);
        // The text is the youR string, a space, the result text and an exclamation mark. With
        // prefix P and result R it reads "P R!".
        resultTextView.setText(getResources().getString(R.string.youR) + " " + results.get(position).getResultAnswer() + "!");
        resultImageView.setImageResource(results.get(position).getImageResourceId());
    }

    @Override
    public void onBackPressed()
    {
        // Back always lands on MainActivity.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish closes this screen so the result is not kept below the newly started
        // MainActivity.
        finish();
    }
}
