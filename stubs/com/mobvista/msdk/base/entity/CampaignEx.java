// Stand-in for MobVista's CampaignEx (com.mobvista.msdk.base.entity): a campaign that may carry a video.
package com.mobvista.msdk.base.entity;

import com.mobvista.msdk.out.Campaign;

public class CampaignEx extends Campaign {

    private final String videoUrlEncode;

    public CampaignEx(String appName, String appDesc, String adCall, String iconUrl, String imageUrl, String videoUrlEncode) {
        super(appName, appDesc, adCall, iconUrl, imageUrl);
        this.videoUrlEncode = videoUrlEncode;
    }

    public String getVideoUrlEncode() {
        return videoUrlEncode;
    }
}
