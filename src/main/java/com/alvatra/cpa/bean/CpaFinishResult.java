package com.alvatra.cpa.bean;

/**
 * Server data for a screen that is not part of this project yet.
 */
public class CpaFinishResult {
}
