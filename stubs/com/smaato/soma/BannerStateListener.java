// Stand-in for Smaato's banner state listener (com.smaato.soma): banner state changes (landing page
// opened or closed). A banner without an ad never changes state, so it has no events.
package com.smaato.soma;

public interface BannerStateListener {
}
