/*
 * Turns an MraidEventType into a one-line mraid JavaScript call and hands it to Util.evalJsCode
 * for the given view.
 */
package com.nordenor.android.sdk.view.mraid;

import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;
import com.nordenor.android.sdk.view.AbstractAdClientView;

public class MraidEventFirer
{
	private AbstractAdClientView view;

	public MraidEventFirer(AbstractAdClientView view) {
		this.view = view;
	}

	public void fireEvent(MraidEventType eventAdServer)
    {
        AdClientLog.d("AdClientSDK", "Firing event: " + eventAdServer.getEventName());
        // ERROR goes to mraid.fireError and every other type to mraid.fireEvent, each with the
        // event name in single quotes.
        switch (eventAdServer)
        {
			case ERROR:
				Util.evalJsCode(String.format("mraid.fireError('%s');", eventAdServer.getEventName()), view);
				break;
			default:
				Util.evalJsCode(String.format("mraid.fireEvent('%s');", eventAdServer.getEventName()), view);
				break;
		}
	}
}
