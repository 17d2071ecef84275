/*
 * Callback through which the game is told whether a reward was earned.
 */
package com.dalnezo.ad;

/**
 * Reward result for the game. isFinish is true when the reward is earned.
 */
public interface IAdListener {

    void onReward(boolean isFinish);
}
