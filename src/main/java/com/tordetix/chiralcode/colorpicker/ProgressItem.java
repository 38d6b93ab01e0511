package com.tordetix.chiralcode.colorpicker;

/**
 * Object to hold the information of a single progress item
 */
public class ProgressItem {
    /**
     * Share of the bar this item covers, kept as a float.
     */
    public float progressItemPercentage;
    public int color;
}
