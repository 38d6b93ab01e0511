/*
 * Lists the ad placement types, each paired with a numeric code.
 */
package com.nordenor.android.sdk.view.mraid;

public enum PlacementType
{
    /**
     * Inline creative.
     */
    INLINE(0),

    /**
     * Interstitial creative.
     */
    INTERSTITIAL(1);

    private int typeCode;

    PlacementType(int value)
    {
        typeCode = value;
    }

    public int getTypeCode()
    {
        return typeCode;
    }

    /**
     * Scans values() in order; a code matching no constant, such as 2, yields null rather than an
     * exception.
     */
    public static PlacementType fromTypeCode(int typeCode)
    {
        for (PlacementType d : values())
        {
            if (d.getTypeCode() == typeCode)
            {
                return d;
            }
        }
        return null;
    }
}
