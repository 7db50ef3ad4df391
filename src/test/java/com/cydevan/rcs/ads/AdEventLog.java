/*
 * Records every WebViewAdListener callback as a short string in events, in arrival order, so tests
 * compare the whole sequence with one list; with print set, each line is also echoed to standard
 * output. Arguments are joined with single spaces, so an empty URL leaves two spaces, as in "video
 * ended  100.0".
 */
package com.cydevan.rcs.ads;

import java.util.ArrayList;
import java.util.List;

/** A host listener that keeps (and may print) each callback of an ad, as one line each. */
class AdEventLog implements WebViewAd.WebViewAdListener
{
	final List<String> events = new ArrayList<String>();
	final boolean print;

	AdEventLog(boolean print)
	{
		this.print = print;
	}

	private void add(String event)
	{
		events.add(event);
		if (print)
		{
			System.out.println("  listener: " + event);
		}
	}

	public void onUrlLoaded(boolean success) { add("loaded " + success); }
	public void onViewExpanded() { add("expanded"); }
	public void onViewCollapsed() { add("collapsed"); }
	public void onLinkClicked(String url) { add("link " + url); }
	public void onCydevanTrackEvent(String trackingData, String trackUrl) { add("track " + trackingData + " " + trackUrl); }
	public void onViewHidden() { add("hidden"); }
	public void onViewVisible() { add("visible"); }
	public void onVideoStarted() { add("video started"); }
	public void onVideoEnded(String url, float playbackPercentage) { add("video ended " + url + " " + playbackPercentage); }
}
