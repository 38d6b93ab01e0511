// Stand-in for Smaato's AdDimension (com.smaato.soma): banner size classes.
package com.smaato.soma;

public enum AdDimension {
    DEFAULT, MEDIUMRECTANGLE, NOT_SET, LEADERBOARD, SKYSCRAPER
}
