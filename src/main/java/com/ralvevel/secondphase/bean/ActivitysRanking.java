package com.ralvevel.secondphase.bean;

/**
 * One entry of an activity ranking.
 */
public class ActivitysRanking {
}
