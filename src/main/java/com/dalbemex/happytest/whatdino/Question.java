/*
 * Holds one test question and its three answer texts, all set once in the constructor and read
 * back through getters. TestActivity builds each one from string resources and shows one per
 * screen.
 */
package com.dalbemex.happytest.whatdino;

public class Question {
    private String mQuestion;
    private String mAnswerOne;
    private String mAnswerTwo;
    private String mAnswerThree;
    private int mAnswerValueOne;
    private int mAnswerValueTwo;
    private int mAnswerValueThree;

    /**
     * Stores the four texts in the order given. Answer one, two and three end up on answer buttons
     * one, two and three.
     */
    public Question(String question, String answerOne, String answerTwo, String answerThree)
    {
        mQuestion = question;
        mAnswerOne = answerOne;
        mAnswerTwo = answerTwo;
        mAnswerThree = answerThree;
    }


    public String getQuestion()
    {
        return mQuestion;
    }
    public String getAnswerOne()
    {
        return mAnswerOne;
    }
    public String getAnswerTwo()
    {
        return mAnswerTwo;
    }
    public String getAnswerThree()
    {
        return mAnswerThree;
    }
}
