/*
 * Pairs a result text with a drawable resource id, both fixed at construction. ResultActivity
 * shows one chosen pair as text and image.
 */
package com.dalbemex.happytest.whatdino;

public class Result {
    private String mResultAnswer;
    private int mImageResourceId;

    public Result(String resultAnswer, int imageResourceId)
    {
        mResultAnswer = resultAnswer;
        mImageResourceId = imageResourceId;
    }


    public String getResultAnswer() {
        return mResultAnswer;
    }
    public int getImageResourceId()
    {
        return mImageResourceId;
    }


}
