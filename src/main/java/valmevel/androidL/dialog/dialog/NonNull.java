/*
 * Declares a marker annotation with no members, retention or target.
 */
package valmevel.androidL.dialog.dialog;

public @interface NonNull {
}
