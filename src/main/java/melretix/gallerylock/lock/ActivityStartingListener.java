package melretix.gallerylock.lock;

/**
 * This interface is called whenever an activity is about to start.
 */
public interface ActivityStartingListener {
	/**
	 * Called whenever an activity is about to start.
	 */
	 void onActivityStarting(String packageName, String activityName);

}
