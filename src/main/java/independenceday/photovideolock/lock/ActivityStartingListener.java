/*
 * Callback that receives the package and activity name of a starting activity.
 */
package independenceday.photovideolock.lock;

public interface ActivityStartingListener {

    void onActivityStarting(String packageName, String activityName);
}
